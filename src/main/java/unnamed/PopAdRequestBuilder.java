/*
 * Collects seven PopAdRequest fields by number and passes them to a new request in build: user,
 * command, platform, version code, width, height and client type.
 */
package unnamed;

/**
 * Builder of PopAdRequest.
 */
public class PopAdRequestBuilder extends WireBuilder<PopAdRequest> {
	PopAdRequestBuilder() {
	}

	public PopAdRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public PopAdRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public PopAdRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public PopAdRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	/**
	 * Width and height are fields 5 and 6, and client type follows as field 7, unlike
	 * NewLoveAccountRequestBuilder, where client type is field 5.
	 */
	public PopAdRequestBuilder setWidth(int value) {
		values.set(5, value);
		return this;
	}

	public PopAdRequestBuilder setHeight(int value) {
		values.set(6, value);
		return this;
	}

	public PopAdRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public PopAdRequest build() {
		return build(new PopAdRequest());
	}
}
