package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 24.
 */
public class PageRequest extends WireMessage {
	public static PageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new PageRequest(), data);
	}

	public static PageRequestBuilder newBuilder() {
		return new PageRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(5);
	}
}
