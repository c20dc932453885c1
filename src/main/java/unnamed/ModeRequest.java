package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 29.
 */
public class ModeRequest extends WireMessage {
	public static ModeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ModeRequest(), data);
	}

	public static ModeRequestBuilder newBuilder() {
		return new ModeRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getMode() {
		return getInt(5);
	}
}
