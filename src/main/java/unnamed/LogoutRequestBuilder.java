/*
 * Sets logout fields by number: 1 user id, 2 command, 3 platform, 4 version code, 5 client type.
 * This numbering differs from LoginRequest, where 3 holds the IMEI and 6 the platform.
 */
package unnamed;

/**
 * Builder of LogoutRequest.
 */
public class LogoutRequestBuilder extends WireBuilder<LogoutRequest> {
	LogoutRequestBuilder() {
	}

	public LogoutRequestBuilder setUserId(int value) {
		values.set(1, value);
		return this;
	}

	public LogoutRequestBuilder setCommand(int value) {
		values.set(2, value);
		return this;
	}

	public LogoutRequestBuilder setPlatform(Platform value) {
		values.set(3, value);
		return this;
	}

	public LogoutRequestBuilder setVersionCode(int value) {
		values.set(4, value);
		return this;
	}

	public LogoutRequestBuilder setClientType(int value) {
		values.set(5, value);
		return this;
	}

	public LogoutRequest build() {
		return build(new LogoutRequest());
	}
}
