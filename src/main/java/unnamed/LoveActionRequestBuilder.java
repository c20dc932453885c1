/*
 * Stores field values by number and copies them into a new LoveActionRequest in build. Each setter
 * returns this for chaining.
 */
package unnamed;

/**
 * Builder of LoveActionRequest.
 */
public class LoveActionRequestBuilder extends WireBuilder<LoveActionRequest> {
	LoveActionRequestBuilder() {
	}

	/**
	 * Setter numbers must match the getters in LoveActionRequest: 1 user id, 5 account id, 6
	 * action. Fields 2, 3, 4 and 7 are set here but have no getter there.
	 */
	public LoveActionRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public LoveActionRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public LoveActionRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public LoveActionRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public LoveActionRequestBuilder setAccountId(int value) {
		values.set(5, value);
		return this;
	}

	public LoveActionRequestBuilder setAction(LoveAction value) {
		values.set(6, value);
		return this;
	}

	public LoveActionRequestBuilder setClientType(int value) {
		values.set(7, value);
		return this;
	}

	public LoveActionRequest build() {
		return build(new LoveActionRequest());
	}
}
