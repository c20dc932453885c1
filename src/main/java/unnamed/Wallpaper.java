package unnamed;

/**
 * A wallpaper (pages 17 and 18): its thumbnail and its full picture.
 */
public class Wallpaper extends WireMessage {
	public String getThumbUrl() {
		return getString(1);
	}

	public String getImageUrl() {
		return getString(2);
	}

	// Set by the replacement server (stubs/server).
	public Wallpaper setThumbUrl(String value) {
		set(1, value);
		return this;
	}

	public Wallpaper setImageUrl(String value) {
		set(2, value);
		return this;
	}
}
