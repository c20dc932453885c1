package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 34.
 */
public class SizeRequest extends WireMessage {
	public static SizeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SizeRequest(), data);
	}

	public static SizeRequestBuilder newBuilder() {
		return new SizeRequestBuilder();
	}
}
