/*
 * Collects the six fields of a BindAccountRequest through chaining setters: user id, account type,
 * token, open id, login type and auto-login flag, in field order 1 to 6. build places the
 * collected values into a new BindAccountRequest.
 */
package unnamed;

/**
 * Builder of BindAccountRequest.
 */
public class BindAccountRequestBuilder extends WireBuilder<BindAccountRequest> {
	BindAccountRequestBuilder() {
	}

	public BindAccountRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	/**
	 * The account type is an AccountType enum value, the same type that BoundAccountInfo reads
	 * from its field 1.
	 */
	public BindAccountRequestBuilder setAccountType(AccountType value) {
		values.set(2, value);
		return this;
	}

	public BindAccountRequestBuilder setToken(String value) {
		values.set(3, value);
		return this;
	}

	public BindAccountRequestBuilder setOpenId(String value) {
		values.set(4, value);
		return this;
	}

	public BindAccountRequestBuilder setLoginType(int value) {
		values.set(5, value);
		return this;
	}

	public BindAccountRequestBuilder setAutoLogin(boolean value) {
		values.set(6, value);
		return this;
	}

	public BindAccountRequest build() {
		return build(new BindAccountRequest());
	}
}
