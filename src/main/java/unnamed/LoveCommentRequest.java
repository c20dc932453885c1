/*
 * Wire message filled through LoveCommentRequestBuilder and read after parseFrom. Its getters read
 * user id (1), id (3) and a nested RecordParams message (4).
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 5.
 */
public class LoveCommentRequest extends WireMessage {
	public static LoveCommentRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoveCommentRequest(), data);
	}

	public static LoveCommentRequestBuilder newBuilder() {
		return new LoveCommentRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getId() {
		return getInt(3);
	}

	public RecordParams getRecord() {
		// Each call passes a new RecordParams as the second argument.
		return getMessage(4, new RecordParams());
	}
}
