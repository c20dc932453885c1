package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 2.
 */
public class SubmitRequest extends WireMessage {
	public static SubmitRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SubmitRequest(), data);
	}

	public static SubmitRequestBuilder newBuilder() {
		return new SubmitRequestBuilder();
	}
}
