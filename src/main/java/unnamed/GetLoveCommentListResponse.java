package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class GetLoveCommentListResponse extends WireMessage {
	public static GetLoveCommentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetLoveCommentListResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
