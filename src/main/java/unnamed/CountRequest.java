package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 22.
 */
public class CountRequest extends WireMessage {
	public static CountRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new CountRequest(), data);
	}

	public static CountRequestBuilder newBuilder() {
		return new CountRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getCount() {
		return getInt(6);
	}
}
