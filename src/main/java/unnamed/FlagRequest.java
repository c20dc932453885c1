package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 9.
 */
public class FlagRequest extends WireMessage {
	public static FlagRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FlagRequest(), data);
	}

	public static FlagRequestBuilder newBuilder() {
		return new FlagRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getFirst() {
		return getInt(2);
	}

	public int getSecond() {
		return getInt(3);
	}
}
