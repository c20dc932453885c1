package unnamed;

/**
 * Builder of PriorityRequest.
 */
public class PriorityRequestBuilder extends WireBuilder<PriorityRequest> {
	PriorityRequestBuilder() {
	}

	public PriorityRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public PriorityRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public PriorityRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public PriorityRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public PriorityRequestBuilder setFirst(int value) {
		values.set(5, value);
		return this;
	}

	public PriorityRequestBuilder setSecond(int value) {
		values.set(6, value);
		return this;
	}

	public PriorityRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public PriorityRequest build() {
		return build(new PriorityRequest());
	}
}
