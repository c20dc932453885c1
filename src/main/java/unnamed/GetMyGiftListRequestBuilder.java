/*
 * Builds a GetMyGiftListRequest with the user id, command, platform and version code in fields 1
 * to 4. Unlike the home feed and love account builders, client type comes before the page. Client
 * type is field 5, and the page is field 6, which GetMyGiftListRequest.getPage reads.
 */
package unnamed;

/**
 * Builder of GetMyGiftListRequest.
 */
public class GetMyGiftListRequestBuilder extends WireBuilder<GetMyGiftListRequest> {
	GetMyGiftListRequestBuilder() {
	}

	public GetMyGiftListRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetMyGiftListRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetMyGiftListRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetMyGiftListRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetMyGiftListRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	/**
	 * The page is field 6 here, not 5.
	 */
	public GetMyGiftListRequestBuilder setPage(int value) {
		values.set(6, value);
		return this;
	}

	public GetMyGiftListRequest build() {
		return build(new GetMyGiftListRequest());
	}
}
