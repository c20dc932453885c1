package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 8.
 */
public class SettingsRequest extends WireMessage {
	public static SettingsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new SettingsRequest(), data);
	}

	public static SettingsRequestBuilder newBuilder() {
		return new SettingsRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getVersionCode() {
		return getInt(4);
	}
}
