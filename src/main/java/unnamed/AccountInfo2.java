package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Third-party account bound to the user.
 */
public class AccountInfo2 extends WireMessage {
	public static AccountInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new AccountInfo2(), data);
	}

	public AccountType getAccountType() {
		return getEnum(1, AccountType.values()[0]);
	}

	public String getAccountId() {
		return getString(2);
	}

	public int getUpdateTime() {
		return getInt(3);
	}

	public String getToken() {
		return getString(4);
	}

	// Set by the replacement server (stubs/server).
	public AccountInfo2 setAccountType(AccountType value) {
		set(1, value);
		return this;
	}

	public AccountInfo2 setAccountId(String value) {
		set(2, value);
		return this;
	}

	public AccountInfo2 setUpdateTime(int value) {
		set(3, value);
		return this;
	}

	public AccountInfo2 setToken(String value) {
		set(4, value);
		return this;
	}
}
