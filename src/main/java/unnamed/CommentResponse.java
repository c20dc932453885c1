package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class CommentResponse extends WireMessage {
	public static CommentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CommentResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}

	// Set by the replacement server (stubs/server).
	public CommentResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}
}
