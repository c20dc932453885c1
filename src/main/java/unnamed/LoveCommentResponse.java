package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class LoveCommentResponse extends WireMessage {
	public static LoveCommentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoveCommentResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public LoveCommentResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}
}
