package unnamed;

/**
 * Builder of DetailNameRequest.
 */
public class DetailNameRequestBuilder extends WireBuilder<DetailNameRequest> {
	DetailNameRequestBuilder() {
	}

	public DetailNameRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public DetailNameRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public DetailNameRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public DetailNameRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public DetailNameRequestBuilder setImei(String value) {
		values.set(5, value);
		return this;
	}

	public DetailNameRequestBuilder setType(int value) {
		values.set(6, value);
		return this;
	}

	public DetailNameRequestBuilder setFilter(FilterParams value) {
		values.set(7, value);
		return this;
	}

	public DetailNameRequest build() {
		return build(new DetailNameRequest());
	}
}
