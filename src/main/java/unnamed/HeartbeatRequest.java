package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 16.
 */
public class HeartbeatRequest extends WireMessage {
	public static HeartbeatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new HeartbeatRequest(), data);
	}

	public static HeartbeatRequestBuilder newBuilder() {
		return new HeartbeatRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}
}
