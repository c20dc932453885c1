package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 17.
 */
public class SelectionRequest extends WireMessage {
	public static SelectionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SelectionRequest(), data);
	}

	public static SelectionRequestBuilder newBuilder() {
		return new SelectionRequestBuilder();
	}
}
