package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 15.
 */
public class CheckRequest extends WireMessage {
	public static CheckRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CheckRequest(), data);
	}

	public static CheckRequestBuilder newBuilder() {
		return new CheckRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getResVersion() {
		return getInt(2);
	}
}
