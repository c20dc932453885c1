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

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getType() {
		return getInt(5);
	}

	public String getText() {
		return getString(6);
	}
}
