package unnamed;

/**
 * Builder of FlagRequest.
 */
public class FlagRequestBuilder extends WireBuilder<FlagRequest> {
	FlagRequestBuilder() {
	}

	public FlagRequestBuilder setCommand(int value) {
		values.set(1, value);
		return this;
	}

	public FlagRequestBuilder setFirst(int value) {
		values.set(2, value);
		return this;
	}

	public FlagRequestBuilder setSecond(int value) {
		values.set(3, value);
		return this;
	}

	public FlagRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public FlagRequestBuilder setEnabled(boolean value) {
		values.set(5, value);
		return this;
	}

	public FlagRequest build() {
		return build(new FlagRequest());
	}
}
