/*
 * Collects four RefreshRequest fields by number and passes them to a new request in build.
 * RefreshRequest reads back only the user id in field 1.
 */
package unnamed;

/**
 * Builder of RefreshRequest.
 */
public class RefreshRequestBuilder extends WireBuilder<RefreshRequest> {
	RefreshRequestBuilder() {
	}

	public RefreshRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public RefreshRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public RefreshRequestBuilder setPlaceId(int value) {
		values.set(3, value);
		return this;
	}

	public RefreshRequestBuilder setPlatform(Platform value) {
		values.set(4, value);
		return this;
	}

	public RefreshRequest build() {
		return build(new RefreshRequest());
	}
}
