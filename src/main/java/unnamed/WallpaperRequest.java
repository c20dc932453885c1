package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 29.
 */
public class WallpaperRequest extends WireMessage {
	public static WallpaperRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new WallpaperRequest(), data);
	}

	public static WallpaperRequestBuilder newBuilder() {
		return new WallpaperRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public int getPage() {
		return getInt(5);
	}
}
