package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 12.
 */
public class ThirdLoginRequest extends WireMessage {
	public static ThirdLoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ThirdLoginRequest(), data);
	}

	public static ThirdLoginRequestBuilder newBuilder() {
		return new ThirdLoginRequestBuilder();
	}
}
