/*
 * Wire message for a pop-up ad: an id in field 1, image and link URLs in fields 2 and 3, and a
 * closable flag in field 4. parseFrom decodes bytes, and the chained setters build one.
 * hasClosable reports whether field 4 is present, apart from its value.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A pop-up ad.
 */
public class AdPageInfo extends WireMessage {
	public static AdPageInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new AdPageInfo(), data);
	}

	public int getAdId() {
		return getInt(1);
	}

	public String getImageUrl() {
		return getString(2);
	}

	public String getLinkUrl() {
		return getString(3);
	}

	public boolean isClosable() {
		return getBool(4);
	}

	public boolean hasClosable() {
		return has(4);
	}

	// Set by the replacement server (stubs/server).
	public AdPageInfo setAdId(int value) {
		set(1, value);
		return this;
	}

	public AdPageInfo setImageUrl(String value) {
		set(2, value);
		return this;
	}

	public AdPageInfo setLinkUrl(String value) {
		set(3, value);
		return this;
	}

	public AdPageInfo setClosable(boolean value) {
		set(4, value);
		return this;
	}
}
