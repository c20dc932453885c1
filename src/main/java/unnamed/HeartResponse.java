/*
 * Reads and writes a heartbeat reply through WireMessage's numbered-field accessors: field 1 holds
 * the result code and field 2 an optional notification, checked with hasNotify.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to the heartbeat.
 */
public class HeartResponse extends WireMessage {
	public static HeartResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new HeartResponse(), data);
	}

	public ErrorCode getResult() {
		// Passes the first declared ErrorCode constant as the fallback argument.
		return getEnum(1, ErrorCode.values()[0]);
	}

	public NotifyMessage getNotify() {
		return getMessage(2, new NotifyMessage());
	}

	public boolean hasNotify() {
		return has(2);
	}

	// Set by the replacement server (stubs/server).
	public HeartResponse setResult(ErrorCode value) {
		set(1, value);
		// Each setter returns this, so calls chain.
		return this;
	}

	public HeartResponse setNotify(NotifyMessage value) {
		set(2, value);
		return this;
	}
}
