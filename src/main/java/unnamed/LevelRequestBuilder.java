package unnamed;

/**
 * Builder of LevelRequest.
 */
public class LevelRequestBuilder extends WireBuilder<LevelRequest> {
	LevelRequestBuilder() {
	}

	public LevelRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public LevelRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public LevelRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public LevelRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public LevelRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public LevelRequestBuilder setLevel(int value) {
		values.set(6, value);
		return this;
	}

	public LevelRequest build() {
		return build(new LevelRequest());
	}
}
