/*
 * Collects the fields of a GetGiftRequest by field number and turns them into one with build().
 * Each setter returns the builder, so calls chain. The field numbers match the request's getters:
 * 1 is the user id, 6 the type and 7 the filter.
 */
package unnamed;

/**
 * Builder of GetGiftRequest.
 */
public class GetGiftRequestBuilder extends WireBuilder<GetGiftRequest> {
	/**
	 * Package-private, so callers outside this package get a builder through
	 * GetGiftRequest.newBuilder().
	 */
	GetGiftRequestBuilder() {
	}

	public GetGiftRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetGiftRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetGiftRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetGiftRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetGiftRequestBuilder setImei(String value) {
		values.set(5, value);
		return this;
	}

	public GetGiftRequestBuilder setType(int value) {
		values.set(6, value);
		return this;
	}

	public GetGiftRequestBuilder setFilter(FilterParams value) {
		values.set(7, value);
		return this;
	}

	public GetGiftRequest build() {
		return build(new GetGiftRequest());
	}
}
