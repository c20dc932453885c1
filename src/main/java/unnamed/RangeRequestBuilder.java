package unnamed;

/**
 * Builder of RangeRequest.
 */
public class RangeRequestBuilder extends WireBuilder<RangeRequest> {
	RangeRequestBuilder() {
	}

	public RangeRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public RangeRequestBuilder setMin(int value) {
		values.set(2, value);
		return this;
	}

	public RangeRequestBuilder setMax(int value) {
		values.set(3, value);
		return this;
	}

	public RangeRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public RangeRequest build() {
		return build(new RangeRequest());
	}
}
