package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 27.
 */
public class PriorityRequest extends WireMessage {
	public static PriorityRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new PriorityRequest(), data);
	}

	public static PriorityRequestBuilder newBuilder() {
		return new PriorityRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getFirst() {
		return getInt(5);
	}

	public int getSecond() {
		return getInt(6);
	}
}
