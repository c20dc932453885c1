/*
 * Uses the same field layout as the home feed request builder: user id, command, platform and
 * version code in fields 1 to 4, page in 5 and client type in 6. build() returns a
 * GetLoveAccountListRequest whose getUserId and getPage read fields 1 and 5.
 */
package unnamed;

/**
 * Builder of GetLoveAccountListRequest.
 */
public class GetLoveAccountListRequestBuilder extends WireBuilder<GetLoveAccountListRequest> {
	/**
	 * Package-private, so callers get a builder through GetLoveAccountListRequest.newBuilder().
	 */
	GetLoveAccountListRequestBuilder() {
	}

	public GetLoveAccountListRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetLoveAccountListRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetLoveAccountListRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetLoveAccountListRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetLoveAccountListRequestBuilder setPage(int value) {
		values.set(5, value);
		return this;
	}

	public GetLoveAccountListRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public GetLoveAccountListRequest build() {
		return build(new GetLoveAccountListRequest());
	}
}
