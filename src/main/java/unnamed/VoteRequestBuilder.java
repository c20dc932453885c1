package unnamed;

/**
 * Builder of VoteRequest.
 */
public class VoteRequestBuilder extends WireBuilder<VoteRequest> {
	VoteRequestBuilder() {
	}

	public VoteRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public VoteRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public VoteRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public VoteRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public VoteRequestBuilder setVote(int value) {
		values.set(5, value);
		return this;
	}

	public VoteRequestBuilder setClientType(int value) {
		values.set(6, value);
		return this;
	}

	public VoteRequestBuilder setImei(String value) {
		values.set(7, value);
		return this;
	}

	public VoteRequest build() {
		return build(new VoteRequest());
	}
}
