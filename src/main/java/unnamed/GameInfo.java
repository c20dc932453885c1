package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A game of the floating bar.
 */
public class GameInfo extends WireMessage {
	public static GameInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new GameInfo(), data);
	}

	public String getIconUrl() {
		return getString(1);
	}

	public String getThumbUrl() {
		return getString(3);
	}

	/** Pattern searched in the package name of the app on top (floating window). */
	public String getPackageName() {
		return getString(4);
	}

	/** Guide column of the game; 0 when it has none. */
	public int getGuideColumn() {
		return getInt(5);
	}

	/** 1 when the game's guides are shown in the floating window. */
	public int getGuideFlag() {
		return getInt(6);
	}

	// Set by the replacement server (stubs/server).
	public GameInfo setIconUrl(String value) {
		set(1, value);
		return this;
	}

	public GameInfo setBannerUrl(String value) {
		set(2, value);
		return this;
	}

	public GameInfo setThumbUrl(String value) {
		set(3, value);
		return this;
	}

	public GameInfo setPackageName(String value) {
		set(4, value);
		return this;
	}

	public GameInfo setGuideColumn(int value) {
		set(5, value);
		return this;
	}

	public GameInfo setGuideFlag(int value) {
		set(6, value);
		return this;
	}
}
