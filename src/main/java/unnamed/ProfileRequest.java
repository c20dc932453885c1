package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 26.
 */
public class ProfileRequest extends WireMessage {
	public static ProfileRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ProfileRequest(), data);
	}

	public static ProfileRequestBuilder newBuilder() {
		return new ProfileRequestBuilder();
	}
}
