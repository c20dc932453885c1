package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply of the protocol.
 */
public class WallpaperResponse extends WireMessage {
	public static WallpaperResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new WallpaperResponse(), data);
	}

	public ErrorCode getResult() {
		return getEnum(1, ErrorCode.values()[0]);
	}
}
