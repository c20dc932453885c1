package unnamed;

/**
 * Builder of QueryRequest.
 */
public class QueryRequestBuilder extends WireBuilder<QueryRequest> {
	QueryRequestBuilder() {
	}

	public QueryRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public QueryRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public QueryRequestBuilder setQueryType(int value) {
		values.set(3, value);
		return this;
	}

	public QueryRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public QueryRequest build() {
		return build(new QueryRequest());
	}
}
