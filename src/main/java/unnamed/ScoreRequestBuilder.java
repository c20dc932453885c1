package unnamed;

/**
 * Builder of ScoreRequest.
 */
public class ScoreRequestBuilder extends WireBuilder<ScoreRequest> {
	ScoreRequestBuilder() {
	}

	public ScoreRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public ScoreRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public ScoreRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public ScoreRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public ScoreRequestBuilder setAccountId(int value) {
		values.set(5, value);
		return this;
	}

	public ScoreRequestBuilder setAction(LoveAction value) {
		values.set(6, value);
		return this;
	}

	public ScoreRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public ScoreRequest build() {
		return build(new ScoreRequest());
	}
}
