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

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public String getKey() {
		return getString(3);
	}

	public String getValue() {
		return getString(4);
	}
}
