package unnamed;

/**
 * Builder of CountRequest.
 */
public class CountRequestBuilder extends WireBuilder<CountRequest> {
	CountRequestBuilder() {
	}

	public CountRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public CountRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public CountRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public CountRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public CountRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public CountRequestBuilder setCount(int value) {
		values.set(6, value);
		return this;
	}

	public CountRequest build() {
		return build(new CountRequest());
	}
}
