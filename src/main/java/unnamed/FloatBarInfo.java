package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Floating-bar data kept by the client.
 */
public class FloatBarInfo extends WireMessage {
	public static FloatBarInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new FloatBarInfo(), data);
	}

	public List<GameInfo> getGames() {
		return getMessages(1, GameInfo.class);
	}

	// Set by the replacement server (stubs/server).
	public FloatBarInfo addGame(GameInfo value) {
		add(1, value);
		return this;
	}
}
