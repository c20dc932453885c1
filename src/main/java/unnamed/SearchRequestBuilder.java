/*
 * Sets a SearchRequest's fields by number: command is 1, keywords 2, page 3 and client type 4.
 * build puts them into a new SearchRequest.
 */
package unnamed;

/**
 * Builder of SearchRequest.
 */
public class SearchRequestBuilder extends WireBuilder<SearchRequest> {
	SearchRequestBuilder() {
	}

	public SearchRequestBuilder setCommand(int value) {
		values.set(1, value);
		return this;
	}

	public SearchRequestBuilder setKeyWords(String value) {
		values.set(2, value);
		return this;
	}

	public SearchRequestBuilder setPage(int value) {
		values.set(3, value);
		return this;
	}

	public SearchRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public SearchRequest build() {
		return build(new SearchRequest());
	}
}
