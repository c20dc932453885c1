package unnamed;

/**
 * Builder of SelectionRequest.
 */
public class SelectionRequestBuilder extends WireBuilder<SelectionRequest> {
	SelectionRequestBuilder() {
	}

	public SelectionRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public SelectionRequestBuilder setCategory(int value) {
		values.set(2, value);
		return this;
	}

	public SelectionRequestBuilder setKeyword(String value) {
		values.set(3, value);
		return this;
	}

	public SelectionRequestBuilder setPage(int value) {
		values.set(4, value);
		return this;
	}

	public SelectionRequestBuilder setSize(int value) {
		values.set(5, value);
		return this;
	}

	public SelectionRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public SelectionRequest build() {
		return build(new SelectionRequest());
	}
}
