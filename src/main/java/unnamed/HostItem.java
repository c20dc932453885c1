/*
 * Wraps a parsed column record, reading its id from field 1 and its name from field 2; fields 3
 * and 4 have no getter here.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A column (tab) of the article lists.
 */
public class HostItem extends WireMessage {
	public static HostItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new HostItem(), data);
	}

	public static HostItemBuilder builder() {
		return new HostItemBuilder();
	}

	public int getId() {
		return getInt(1);
	}

	public String getName() {
		return getString(2);
	}
}
