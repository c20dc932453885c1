package unnamed;

/**
 * Builder of ModeRequest.
 */
public class ModeRequestBuilder extends WireBuilder<ModeRequest> {
	ModeRequestBuilder() {
	}

	public ModeRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public ModeRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public ModeRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public ModeRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public ModeRequestBuilder setMode(int value) {
		values.set(5, value);
		return this;
	}

	public ModeRequest build() {
		return build(new ModeRequest());
	}
}
