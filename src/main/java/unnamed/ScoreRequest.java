package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 25.
 */
public class ScoreRequest extends WireMessage {
	public static ScoreRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new ScoreRequest(), data);
	}

	public static ScoreRequestBuilder newBuilder() {
		return new ScoreRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getAccountId() {
		return getInt(5);
	}

	public LoveAction getAction() {
		return getEnum(6, LoveAction.values()[0]);
	}
}
