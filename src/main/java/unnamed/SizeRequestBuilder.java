package unnamed;

/**
 * Builder of SizeRequest.
 */
public class SizeRequestBuilder extends WireBuilder<SizeRequest> {
	SizeRequestBuilder() {
	}

	public SizeRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public SizeRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public SizeRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public SizeRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public SizeRequestBuilder setWidth(int value) {
		values.set(5, value);
		return this;
	}

	public SizeRequestBuilder setHeight(int value) {
		values.set(6, value);
		return this;
	}

	public SizeRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public SizeRequest build() {
		return build(new SizeRequest());
	}
}
