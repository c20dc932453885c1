/*
 * Stores each value under its field number and passes them to a new NewGongLueRequest in build.
 * setFirst and setSecond fill fields 2 and 3, which the request's getFirst and getSecond read
 * back.
 */
package unnamed;

/**
 * Builder of NewGongLueRequest.
 */
public class NewGongLueRequestBuilder extends WireBuilder<NewGongLueRequest> {
	NewGongLueRequestBuilder() {
	}

	public NewGongLueRequestBuilder setCommand(int value) {
		values.set(1, value);
		return this;
	}

	public NewGongLueRequestBuilder setFirst(int value) {
		values.set(2, value);
		return this;
	}

	public NewGongLueRequestBuilder setSecond(int value) {
		values.set(3, value);
		return this;
	}

	public NewGongLueRequestBuilder setClientType(int value) {
		values.set(4, value);
		return this;
	}

	public NewGongLueRequestBuilder setEnabled(boolean value) {
		values.set(5, value);
		return this;
	}

	public NewGongLueRequest build() {
		return build(new NewGongLueRequest());
	}
}
