package unnamed;

/**
 * Builder of SubmitRequest.
 */
public class SubmitRequestBuilder extends WireBuilder<SubmitRequest> {
	SubmitRequestBuilder() {
	}

	public SubmitRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public SubmitRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public SubmitRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public SubmitRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public SubmitRequestBuilder setTitle(String value) {
		values.set(5, value);
		return this;
	}

	public SubmitRequestBuilder setContent(String value) {
		values.set(6, value);
		return this;
	}

	public SubmitRequestBuilder setModel(String value) {
		values.set(7, value);
		return this;
	}

	public SubmitRequestBuilder setType(int value) {
		values.set(8, value);
		return this;
	}

	public SubmitRequest build() {
		return build(new SubmitRequest());
	}
}
