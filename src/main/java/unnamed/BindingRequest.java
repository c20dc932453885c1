package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 13.
 */
public class BindingRequest extends WireMessage {
	public static BindingRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BindingRequest(), data);
	}

	public static BindingRequestBuilder newBuilder() {
		return new BindingRequestBuilder();
	}
}
