/*
 * Collects the fields of a CheckNumResponse by field number (result 1, command 2, repeated type
 * entries 3) and hands them to build, which fills a fresh CheckNumResponse. Each setter returns
 * the builder so calls chain.
 */
package unnamed;

/**
 * Builder of CheckNumResponse.
 */
public class CheckNumResponseBuilder extends WireBuilder<CheckNumResponse> {
	CheckNumResponseBuilder() {
	}

	CheckNumResponseBuilder(CheckNumResponse prototype) {
		super(prototype);
	}

	public CheckNumResponseBuilder setResult(ErrorCode value) {
		values.set(1, value);
		return this;
	}

	public CheckNumResponseBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public CheckNumResponseBuilder setTip(int index, TypeInfo value) {
		values.setAt(3, index, value);
		return this;
	}

	/**
	 * Writes the same field 3 entry as setTip, at the given index.
	 */
	public CheckNumResponseBuilder setType(int index, TypeInfo value) {
		values.setAt(3, index, value);
		return this;
	}

	public CheckNumResponseBuilder addTip(TypeInfo value) {
		values.add(3, value);
		return this;
	}

	public CheckNumResponse build() {
		return build(new CheckNumResponse());
	}
}
