package unnamed;

/**
 * Builder of CommentRequest.
 */
public class CommentRequestBuilder extends WireBuilder<CommentRequest> {
	CommentRequestBuilder() {
	}

	public CommentRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public CommentRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public CommentRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public CommentRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public CommentRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public CommentRequestBuilder setAccountType(LoveAccountType value) {
		values.set(6, value);
		return this;
	}

	public CommentRequestBuilder setContent(String value) {
		values.set(7, value);
		return this;
	}

	public CommentRequestBuilder setGender(Gender value) {
		values.set(8, value);
		return this;
	}

	public CommentRequestBuilder setName(String value) {
		values.set(9, value);
		return this;
	}

	public CommentRequestBuilder setNote(String value) {
		values.set(10, value);
		return this;
	}

	public CommentRequestBuilder setExtra(String value) {
		values.set(11, value);
		return this;
	}

	public CommentRequest build() {
		return build(new CommentRequest());
	}
}
