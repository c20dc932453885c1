package unnamed;

/**
 * Builder of ThirdLoginRequest.
 */
public class ThirdLoginRequestBuilder extends WireBuilder<ThirdLoginRequest> {
	ThirdLoginRequestBuilder() {
	}

	public ThirdLoginRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public ThirdLoginRequestBuilder setAccountType(AccountType value) {
		values.set(2, value);
		return this;
	}

	public ThirdLoginRequestBuilder setToken(String value) {
		values.set(3, value);
		return this;
	}

	public ThirdLoginRequestBuilder setOpenId(String value) {
		values.set(4, value);
		return this;
	}

	public ThirdLoginRequestBuilder setLoginType(int value) {
		values.set(5, value);
		return this;
	}

	public ThirdLoginRequestBuilder setAutoLogin(boolean value) {
		values.set(6, value);
		return this;
	}

	public ThirdLoginRequest build() {
		return build(new ThirdLoginRequest());
	}
}
