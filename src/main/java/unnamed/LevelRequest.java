package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 21.
 */
public class LevelRequest extends WireMessage {
	public static LevelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LevelRequest(), data);
	}

	public static LevelRequestBuilder newBuilder() {
		return new LevelRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getLevel() {
		return getInt(6);
	}
}
