/*
 * Wire message whose fields are filled by number through LoveActionRequestBuilder and read back
 * after parseFrom. Only user id (1), account id (5) and action (6) have getters.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 25.
 */
public class LoveActionRequest extends WireMessage {
	public static LoveActionRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoveActionRequest(), data);
	}

	public static LoveActionRequestBuilder newBuilder() {
		return new LoveActionRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getAccountId() {
		return getInt(5);
	}

	public LoveAction getAction() {
		// values()[0] is E_LoveAction_Good, the first declared constant, so reordering LoveAction
		// changes this argument.
		return getEnum(6, LoveAction.values()[0]);
	}
}
