/*
 * Builds a GetMyLoveAccountRequest with the user id in field 1, the command in field 2, the page
 * in field 3 and the client type in field 4. There are no platform or version code setters, so the
 * page moves up to field 3, where getPage reads it.
 */
package unnamed;

/**
 * Builder of GetMyLoveAccountRequest.
 */
public class GetMyLoveAccountRequestBuilder extends WireBuilder<GetMyLoveAccountRequest> {
	GetMyLoveAccountRequestBuilder() {
	}

	public GetMyLoveAccountRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetMyLoveAccountRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public GetMyLoveAccountRequestBuilder setPage(int value) {
		values.set(3, value);
		return this;
	}

	public GetMyLoveAccountRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public GetMyLoveAccountRequest build() {
		return build(new GetMyLoveAccountRequest());
	}
}
