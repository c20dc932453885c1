package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetCommentResponse extends WireMessage {
	public static GetCommentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetCommentResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
