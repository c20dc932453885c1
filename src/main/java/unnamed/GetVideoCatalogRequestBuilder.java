/*
 * Builds a GetVideoCatalogRequest with its own layout: user id in field 1, category in 2, keyword
 * string in 3, page in 4, size in 5 and client type in 6. It has no command, platform or version
 * code setter, so the category takes field 2, where other builders put the command.
 */
package unnamed;

/**
 * Builder of GetVideoCatalogRequest.
 */
public class GetVideoCatalogRequestBuilder extends WireBuilder<GetVideoCatalogRequest> {
	GetVideoCatalogRequestBuilder() {
	}

	public GetVideoCatalogRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public GetVideoCatalogRequestBuilder setCategory(int value) {
		values.set(2, value);
		return this;
	}

	public GetVideoCatalogRequestBuilder setKeyword(String value) {
		values.set(3, value);
		return this;
	}

	public GetVideoCatalogRequestBuilder setPage(int value) {
		values.set(4, value);
		return this;
	}

	public GetVideoCatalogRequestBuilder setSize(int value) {
		values.set(5, value);
		return this;
	}

	public GetVideoCatalogRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public GetVideoCatalogRequest build() {
		return build(new GetVideoCatalogRequest());
	}
}
