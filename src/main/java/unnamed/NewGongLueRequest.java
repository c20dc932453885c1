package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 9.
 */
public class NewGongLueRequest extends WireMessage {
	public static NewGongLueRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new NewGongLueRequest(), data);
	}

	public static NewGongLueRequestBuilder newBuilder() {
		return new NewGongLueRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getFirst() {
		return getInt(2);
	}

	public int getSecond() {
		return getInt(3);
	}
}
