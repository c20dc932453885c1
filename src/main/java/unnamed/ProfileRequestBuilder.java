/*
 * Collects ten ProfileRequest fields by number and passes them to a new request in build. Of
 * these, the request class reads back only the user id (1), type (5) and text (6).
 */
package unnamed;

/**
 * Builder of ProfileRequest.
 */
public class ProfileRequestBuilder extends WireBuilder<ProfileRequest> {
	ProfileRequestBuilder() {
	}

	public ProfileRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public ProfileRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public ProfileRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public ProfileRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public ProfileRequestBuilder setType(int value) {
		values.set(5, value);
		return this;
	}

	public ProfileRequestBuilder setText(String value) {
		values.set(6, value);
		return this;
	}

	/**
	 * Page index, count and offset are fields 7, 9 and 10, with client type between them at 8.
	 */
	public ProfileRequestBuilder setPageIndex(int value) {
		values.set(7, value);
		return this;
	}

	public ProfileRequestBuilder setClientType(int value) {
		values.set(8, value);
		return this;
	}

	public ProfileRequestBuilder setCount(int value) {
		values.set(9, value);
		return this;
	}

	public ProfileRequestBuilder setOffset(int value) {
		values.set(10, value);
		return this;
	}

	public ProfileRequest build() {
		return build(new ProfileRequest());
	}
}
