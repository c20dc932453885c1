/*
 * Gathers GetGiftListRequest fields under numbers 1 to 6, and each setter returns this; build
 * fills a fresh GetGiftListRequest.
 */
package unnamed;

/**
 * Builder of GetGiftListRequest.
 */
public class GetGiftListRequestBuilder extends WireBuilder<GetGiftListRequest> {
	GetGiftListRequestBuilder() {
	}

	public GetGiftListRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetGiftListRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetGiftListRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetGiftListRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetGiftListRequestBuilder setClientType(int value) {
		// Client type is field 5 here, not field 6 as in GetFamilyRequestBuilder and
		// GetFloatBarRequestBuilder.
		values.set(5, value);
		return this;
	}

	public GetGiftListRequestBuilder setPage(int value) {
		// Field 6 is the number GetGiftListRequest.getPage reads.
		values.set(6, value);
		return this;
	}

	public GetGiftListRequest build() {
		return build(new GetGiftListRequest());
	}
}
