/*
 * Collects six PairRequest fields by number and passes them to a new request in build. setFirst
 * and setSecond write fields 3 and 4, the ones PairRequest's getFirst and getSecond read back.
 */
package unnamed;

/**
 * Builder of PairRequest.
 */
public class PairRequestBuilder extends WireBuilder<PairRequest> {
	PairRequestBuilder() {
	}

	public PairRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public PairRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public PairRequestBuilder setFirst(int value) {
		values.set(3, value);
		return this;
	}

	public PairRequestBuilder setSecond(int value) {
		values.set(4, value);
		return this;
	}

	public PairRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public PairRequestBuilder setEnabled(boolean value) {
		values.set(6, value);
		return this;
	}

	public PairRequest build() {
		return build(new PairRequest());
	}
}
