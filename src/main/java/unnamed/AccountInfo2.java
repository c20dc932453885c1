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
}
