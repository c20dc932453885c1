package unnamed;

/**
 * Builder of BindingRequest.
 */
public class BindingRequestBuilder extends WireBuilder<BindingRequest> {
	BindingRequestBuilder() {
	}

	public BindingRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public BindingRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public BindingRequestBuilder setKey(String value) {
		values.set(3, value);
		return this;
	}

	public BindingRequestBuilder setValue(String value) {
		values.set(4, value);
		return this;
	}

	public BindingRequest build() {
		return build(new BindingRequest());
	}
}
