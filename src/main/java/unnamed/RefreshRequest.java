package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 7.
 */
public class RefreshRequest extends WireMessage {
	public static RefreshRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new RefreshRequest(), data);
	}

	public static RefreshRequestBuilder newBuilder() {
		return new RefreshRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}
}
