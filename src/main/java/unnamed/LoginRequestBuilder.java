/*
 * Fills a LoginRequest field by field: each setter stores its value under a fixed field number and
 * returns the builder for chaining, and build hands the collected values to a new LoginRequest.
 * The numbers must stay in step with the getters in LoginRequest, for example 11 for the session
 * key and 12 for the token.
 */
package unnamed;

/**
 * Builder of LoginRequest.
 */
public class LoginRequestBuilder extends WireBuilder<LoginRequest> {
	/**
	 * Package-private, so callers get an instance through LoginRequest.newBuilder().
	 */
	LoginRequestBuilder() {
	}

	public LoginRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public LoginRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public LoginRequestBuilder setImei(String value) {
		values.set(3, value);
		return this;
	}

	public LoginRequestBuilder setOsVersion(String value) {
		values.set(4, value);
		return this;
	}

	public LoginRequestBuilder setVersionCode(int value) {
		values.set(5, value);
		return this;
	}

	public LoginRequestBuilder setPlatform(Platform value) {
		values.set(6, value);
		return this;
	}

	public LoginRequestBuilder setModel(String value) {
		values.set(7, value);
		return this;
	}

	public LoginRequestBuilder setTag(String value) {
		values.set(8, value);
		return this;
	}

	/**
	 * Latitude and longitude are int fields (9 and 10), so a fractional coordinate has to be
	 * converted to an int by the caller before it is set.
	 */
	public LoginRequestBuilder setLatitude(int value) {
		values.set(9, value);
		return this;
	}

	public LoginRequestBuilder setLongitude(int value) {
		values.set(10, value);
		return this;
	}

	public LoginRequestBuilder setSessionKey(String value) {
		values.set(11, value);
		return this;
	}

	public LoginRequestBuilder setToken(String value) {
		values.set(12, value);
		return this;
	}

	public LoginRequestBuilder setStatus(int value) {
		values.set(13, value);
		return this;
	}

	public LoginRequestBuilder setAutoLogin(boolean value) {
		values.set(14, value);
		return this;
	}

	public LoginRequestBuilder setAccountType(AccountType value) {
		values.set(15, value);
		return this;
	}

	public LoginRequestBuilder setLoginType(int value) {
		values.set(16, value);
		return this;
	}

	/**
	 * A fresh LoginRequest is passed to WireBuilder.build each time, so repeated calls produce
	 * separate messages.
	 */
	public LoginRequest build() {
		return build(new LoginRequest());
	}
}
