/*
 * Login request whose values are read by field number through WireMessage. The getters cover
 * fields 1, 3, 5, 11, 12 and 15, and LoginRequestBuilder writes those and the remaining numbers.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Request sent by ServerRequestSender with flag 1.
 */
public class LoginRequest extends WireMessage {
	public static LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoginRequest(), data);
	}

	public static LoginRequestBuilder newBuilder() {
		return new LoginRequestBuilder();
	}

	// Read by the replacement server (stubs/server).
	public int getUserId() {
		return getInt(1);
	}

	public String getImei() {
		return getString(3);
	}

	public int getVersionCode() {
		return getInt(5);
	}

	public String getSessionKey() {
		return getString(11);
	}

	public String getToken() {
		return getString(12);
	}

	/**
	 * The first AccountType constant is passed as the fallback, so use hasAccountType to tell an
	 * absent field 15 from an explicit value.
	 */
	public AccountType getAccountType() {
		return getEnum(15, AccountType.values()[0]);
	}

	public boolean hasAccountType() {
		return has(15);
	}
}
