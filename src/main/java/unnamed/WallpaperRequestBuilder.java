/*
 * Fills WallpaperRequest fields by number: 1 user id, 2 command, 3 platform, 4 version code, 5
 * page. Every setter returns the builder so calls chain, and build() passes a new WallpaperRequest
 * to the inherited build.
 */
package unnamed;

/**
 * Builder of WallpaperRequest.
 */
public class WallpaperRequestBuilder extends WireBuilder<WallpaperRequest> {
	/**
	 * Package-private, so outside code starts from WallpaperRequest.newBuilder.
	 */
	WallpaperRequestBuilder() {
	}

	public WallpaperRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public WallpaperRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public WallpaperRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public WallpaperRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public WallpaperRequestBuilder setPage(int value) {
		values.set(5, value);
		return this;
	}

	public WallpaperRequest build() {
		return build(new WallpaperRequest());
	}
}
