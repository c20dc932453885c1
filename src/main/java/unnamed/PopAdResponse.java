/*
 * Reply holding a result code (field 1) and an optional nested AdPageInfo (field 2), parsed from
 * bytes. Its setters write the same numbers and chain.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to Cmd_PopAd.
 */
public class PopAdResponse extends WireMessage {
	public static PopAdResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new PopAdResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	public AdPageInfo getAdPageInfo() {
		return getMessage(2, new AdPageInfo());
	}

	/**
	 * Lets a caller tell a missing AdPageInfo apart from the object getAdPageInfo returns in any
	 * case.
	 */
	public boolean hasAdPageInfo() {
		return has(2);
	}

	// Set by the replacement server (stubs/server).
	public PopAdResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public PopAdResponse setAdPageInfo(AdPageInfo value) {
		set(2, value);
		return this;
	}
}
