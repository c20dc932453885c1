package unnamed;

/**
 * Builder of CheckRequest.
 */
public class CheckRequestBuilder extends WireBuilder<CheckRequest> {
	CheckRequestBuilder() {
	}

	public CheckRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public CheckRequestBuilder setResVersion(int value) {
		values.set(2, value);
		return this;
	}

	public CheckRequest build() {
		return build(new CheckRequest());
	}
}
