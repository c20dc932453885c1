/*
 * Collects the eleven fields of a NewLoveAccountRequest under their numbers and hands them to a
 * new request in build. The request class reads back fields 1 and 6 to 11. Command, platform,
 * version code and client type (2 to 5) are only written here.
 */
package unnamed;

/**
 * Builder of NewLoveAccountRequest.
 */
public class NewLoveAccountRequestBuilder extends WireBuilder<NewLoveAccountRequest> {
	/**
	 * Package-private, so callers outside the package get builders from
	 * NewLoveAccountRequest.newBuilder.
	 */
	NewLoveAccountRequestBuilder() {
	}

	public NewLoveAccountRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	/**
	 * Field 6 holds the account type that getAccountType reads back.
	 */
	public NewLoveAccountRequestBuilder setAccountType(LoveAccountType value) {
		values.set(6, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setContent(String value) {
		values.set(7, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setGender(Gender value) {
		values.set(8, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setName(String value) {
		values.set(9, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setNote(String value) {
		values.set(10, value);
		return this;
	}

	public NewLoveAccountRequestBuilder setExtra(String value) {
		values.set(11, value);
		return this;
	}

	public NewLoveAccountRequest build() {
		return build(new NewLoveAccountRequest());
	}
}
