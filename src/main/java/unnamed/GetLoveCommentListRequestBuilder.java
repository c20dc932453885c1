/*
 * Builds a GetLoveCommentListRequest with a shorter layout than the other request builders, with
 * no command, platform or version code fields. Field 2 holds the account id and field 3 the page,
 * the two fields the request's getters read.
 */
package unnamed;

/**
 * Builder of GetLoveCommentListRequest.
 */
public class GetLoveCommentListRequestBuilder extends WireBuilder<GetLoveCommentListRequest> {
	GetLoveCommentListRequestBuilder() {
	}

	public GetLoveCommentListRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetLoveCommentListRequestBuilder setAccountId(int value) {
		values.set(2, value);
		return this;
	}

	public GetLoveCommentListRequestBuilder setPage(int value) {
		values.set(3, value);
		return this;
	}

	/**
	 * Client type sits in field 4 here, not in field 6.
	 */
	public GetLoveCommentListRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public GetLoveCommentListRequest build() {
		return build(new GetLoveCommentListRequest());
	}
}
