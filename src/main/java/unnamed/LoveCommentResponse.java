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
}
