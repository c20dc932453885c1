package unnamed;

/**
 * Builder of DetailRequest.
 */
public class DetailRequestBuilder extends WireBuilder<DetailRequest> {
	DetailRequestBuilder() {
	}

	public DetailRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public DetailRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public DetailRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public DetailRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public DetailRequestBuilder setImei(String value) {
		values.set(5, value);
		return this;
	}

	public DetailRequestBuilder setType(int value) {
		values.set(6, value);
		return this;
	}

	public DetailRequestBuilder setFilter(FilterParams value) {
		values.set(7, value);
		return this;
	}

	public DetailRequest build() {
		return build(new DetailRequest());
	}
}
