package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 15.
 */
public class CheckResVersionRequest extends WireMessage {
	public static CheckResVersionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CheckResVersionRequest(), data);
	}

	public static CheckResVersionRequestBuilder newBuilder() {
		return new CheckResVersionRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getResVersion() {
		return getInt(2);
	}
}
