package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 3.
 */
public class PairRequest extends WireMessage {
	public static PairRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new PairRequest(), data);
	}

	public static PairRequestBuilder newBuilder() {
		return new PairRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getFirst() {
		return getInt(3);
	}

	public int getSecond() {
		return getInt(4);
	}
}
