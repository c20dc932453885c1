package unnamed;

/**
 * Builder of RecordRequest.
 */
public class RecordRequestBuilder extends WireBuilder<RecordRequest> {
	RecordRequestBuilder() {
	}

	public RecordRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public RecordRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public RecordRequestBuilder setId(int value) {
		values.set(3, value);
		return this;
	}

	public RecordRequestBuilder setRecord(RecordParams value) {
		values.set(4, value);
		return this;
	}

	public RecordRequest build() {
		return build(new RecordRequest());
	}
}
