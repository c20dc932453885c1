/*
 * Gathers GetFamilyRequest fields under numbers 1 to 7 into the inherited values, and each setter
 * returns this for chaining. build fills a fresh GetFamilyRequest from these values.
 */
package unnamed;

/**
 * Builder of GetFamilyRequest.
 */
public class GetFamilyRequestBuilder extends WireBuilder<GetFamilyRequest> {
	/**
	 * Package-private, so code outside the package gets a builder only through
	 * GetFamilyRequest.newBuilder.
	 */
	GetFamilyRequestBuilder() {
	}

	public GetFamilyRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetFamilyRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetFamilyRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public GetFamilyRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public GetFamilyRequestBuilder setVote(int value) {
		values.set(5, value);
		return this;
	}

	public GetFamilyRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public GetFamilyRequestBuilder setImei(String value) {
		values.set(7, value);
		return this;
	}

	public GetFamilyRequest build() {
		return build(new GetFamilyRequest());
	}
}
