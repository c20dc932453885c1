/*
 * A wallpaper reply made of a result code in field 1 and a repeated list of Wallpaper in field 2.
 * getResult gives getEnum the first ErrorCode constant as its second argument. Each addWallpaper
 * call appends one more entry to field 2.
 */
package unnamed;

import java.util.List;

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

	public List<Wallpaper> getWallpapers() {
		return getMessages(2, Wallpaper.class);
	}

	// Set by the replacement server (stubs/server).
	public WallpaperResponse setResult(ErrorCode value) {
		set(1, value);
		return this;
	}

	public WallpaperResponse addWallpaper(Wallpaper value) {
		add(2, value);
		return this;
	}
}
