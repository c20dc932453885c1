package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 8.
 */
public class CheckVersionRequest extends WireMessage {
	public static CheckVersionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CheckVersionRequest(), data);
	}

	public static CheckVersionRequestBuilder newBuilder() {
		return new CheckVersionRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getVersionCode() {
		return getInt(4);
	}
}
