package unnamed;

/**
 * Builder of FamilyRequest.
 */
public class FamilyRequestBuilder extends WireBuilder<FamilyRequest> {
	FamilyRequestBuilder() {
	}

	public FamilyRequestBuilder setImei(String value) {
		values.set(1, value);
		return this;
	}

	public FamilyRequestBuilder setUserId(int value) {
		values.set(2, value);
		return this;
	}

	public FamilyRequestBuilder setCommand(int value) {
		values.set(3, value);
		return this;
	}

	public FamilyRequestBuilder setPlatform(Platform value) {
		values.set(4, value);
		return this;
	}

	public FamilyRequestBuilder setVersionCode(int value) {
		values.set(5, value);
		return this;
	}

	public FamilyRequestBuilder setEnabled(boolean value) {
		values.set(6, value);
		return this;
	}

	public FamilyRequestBuilder setTip(int index, TypeInfo value) {
		values.setAt(7, index, value);
		return this;
	}

	public FamilyRequest build() {
		return build(new FamilyRequest());
	}
}
