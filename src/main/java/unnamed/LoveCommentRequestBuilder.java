/*
 * Fills fields 1 to 4 by number and copies them into a new LoveCommentRequest in build. Each
 * setter returns this.
 */
package unnamed;

/**
 * Builder of LoveCommentRequest.
 */
public class LoveCommentRequestBuilder extends WireBuilder<LoveCommentRequest> {
	LoveCommentRequestBuilder() {
	}

	public LoveCommentRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	/**
	 * Field 2 has no getter in LoveCommentRequest.
	 */
	public LoveCommentRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public LoveCommentRequestBuilder setId(int value) {
		values.set(3, value);
		return this;
	}

	public LoveCommentRequestBuilder setRecord(RecordParams value) {
		values.set(4, value);
		return this;
	}

	public LoveCommentRequest build() {
		return build(new LoveCommentRequest());
	}
}
