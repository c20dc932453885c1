/*
 * A request message decoded by parseFrom or started with newBuilder. Its getters read the user id
 * (field 1), title (5), content (6) and type (8). The fields the builder also sets (command 2,
 * platform 3, version code 4, model 7) have no getter here.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 2.
 */
public class UserActionRequest extends WireMessage {
	public static UserActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UserActionRequest(), data);
	}

	public static UserActionRequestBuilder newBuilder() {
		return new UserActionRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public String getTitle() {
		return getString(5);
	}

	public String getContent() {
		return getString(6);
	}

	public int getType() {
		return getInt(8);
	}
}
