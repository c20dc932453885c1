/*
 * Builds a GetHomeDynamicDataRequest through chained setters that each store one value under a
 * fixed field number, and finishes with build(). Fields 1 to 4 carry the user id, command,
 * platform and version code. The page goes in field 5, which GetHomeDynamicDataRequest.getPage
 * reads back.
 */
package unnamed;

/**
 * Builder of GetHomeDynamicDataRequest.
 */
public class GetHomeDynamicDataRequestBuilder extends WireBuilder<GetHomeDynamicDataRequest> {
	GetHomeDynamicDataRequestBuilder() {
	}

	public GetHomeDynamicDataRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetHomeDynamicDataRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetHomeDynamicDataRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetHomeDynamicDataRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetHomeDynamicDataRequestBuilder setPage(int value) {
		values.set(5, value);
		return this;
	}

	/**
	 * Client type goes in field 6, and the request class has no getter for that field.
	 */
	public GetHomeDynamicDataRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public GetHomeDynamicDataRequest build() {
		return build(new GetHomeDynamicDataRequest());
	}
}
