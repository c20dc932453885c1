package unnamed;

/**
 * Builder of FeedbackRequest.
 */
public class FeedbackRequestBuilder extends WireBuilder<FeedbackRequest> {
	FeedbackRequestBuilder() {
	}

	public FeedbackRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public FeedbackRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public FeedbackRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public FeedbackRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public FeedbackRequestBuilder setType(int value) {
		values.set(5, value);
		return this;
	}

	public FeedbackRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public FeedbackRequestBuilder setImei(String value) {
		values.set(7, value);
		return this;
	}

	public FeedbackRequestBuilder setEnabled(boolean value) {
		values.set(8, value);
		return this;
	}

	public FeedbackRequest build() {
		return build(new FeedbackRequest());
	}
}
