package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class UserActionResponse extends WireMessage {
	public static UserActionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UserActionResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public UserActionResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}
}
