package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 18.
 */
public class RangeRequest extends WireMessage {
	public static RangeRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RangeRequest(), data);
	}

	public static RangeRequestBuilder newBuilder() {
		return new RangeRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getMin() {
		return getInt(2);
	}

	public int getMax() {
		return getInt(3);
	}
}
