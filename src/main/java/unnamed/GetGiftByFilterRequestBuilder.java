/*
 * Gathers GetGiftByFilterRequest fields under numbers 1 to 7, and each setter returns this; build
 * fills a fresh GetGiftByFilterRequest.
 */
package unnamed;

/**
 * Builder of GetGiftByFilterRequest.
 */
public class GetGiftByFilterRequestBuilder extends WireBuilder<GetGiftByFilterRequest> {
	GetGiftByFilterRequestBuilder() {
	}

	public GetGiftByFilterRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setImei(String value) {
		// Field numbers are per message: imei is field 5 here but field 7 in
		// GetFamilyRequestBuilder and GetFloatBarRequestBuilder.
		values.set(5, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setType(int value) {
		values.set(6, value);
		return this;
	}

	public GetGiftByFilterRequestBuilder setFilter(FilterParams value) {
		// The filter is field 7, the number GetGiftByFilterRequest.getFilter reads.
		values.set(7, value);
		return this;
	}

	public GetGiftByFilterRequest build() {
		return build(new GetGiftByFilterRequest());
	}
}
