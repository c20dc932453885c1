package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 30.
 */
public class FeedbackRequest extends WireMessage {
	public static FeedbackRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FeedbackRequest(), data);
	}

	public static FeedbackRequestBuilder newBuilder() {
		return new FeedbackRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(5);
	}
}
