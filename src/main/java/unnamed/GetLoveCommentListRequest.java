package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 18.
 */
public class GetLoveCommentListRequest extends WireMessage {
	public static GetLoveCommentListRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GetLoveCommentListRequest(), data);
	}

	public static GetLoveCommentListRequestBuilder newBuilder() {
		return new GetLoveCommentListRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getAccountId() {
		return getInt(2);
	}

	public int getPage() {
		return getInt(3);
	}
}
