/*
 * Sets the four fields of a CheckVersionRequest by number (user id 1, command 2, platform 3,
 * version code 4) and builds a fresh request from them; setters return the builder for chaining.
 */
package unnamed;

/**
 * Builder of CheckVersionRequest.
 */
public class CheckVersionRequestBuilder extends WireBuilder<CheckVersionRequest> {
	CheckVersionRequestBuilder() {
	}

	public CheckVersionRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public CheckVersionRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public CheckVersionRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public CheckVersionRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public CheckVersionRequest build() {
		return build(new CheckVersionRequest());
	}
}
