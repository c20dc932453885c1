/*
 * Collects the fields of a CheckNumRequest through chaining setters. Scalar fields 1 to 6 take one
 * value each, and field 7 is a repeated list of TypeInfo entries set by position. build places the
 * collected values into a new CheckNumRequest, whose getTips reads field 7 back as a list.
 */
package unnamed;

/**
 * Builder of CheckNumRequest.
 */
public class CheckNumRequestBuilder extends WireBuilder<CheckNumRequest> {
	CheckNumRequestBuilder() {
	}

	public CheckNumRequestBuilder setImei(String value) {
		values.set(1, value);
		return this;
	}

	public CheckNumRequestBuilder setUserId(int value) {
		values.set(2, value);
		return this;
	}

	public CheckNumRequestBuilder setCommand(int value) {
		values.set(3, value);
		return this;
	}

	public CheckNumRequestBuilder setPlatform(Platform value) {
		values.set(4, value);
		return this;
	}

	public CheckNumRequestBuilder setVersionCode(int value) {
		values.set(5, value);
		return this;
	}

	public CheckNumRequestBuilder setEnabled(boolean value) {
		values.set(6, value);
		return this;
	}

	/**
	 * Writes the TypeInfo at the given position of the repeated field 7, so three tips are set
	 * with the indexes 0, 1 and 2.
	 */
	public CheckNumRequestBuilder setTip(int index, TypeInfo value) {
		values.setAt(7, index, value);
		return this;
	}

	public CheckNumRequest build() {
		return build(new CheckNumRequest());
	}
}
