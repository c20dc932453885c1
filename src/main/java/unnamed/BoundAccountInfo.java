/*
 * A third-party account bound to the user, as a message. Each getter reads a numbered field, and
 * each setter writes the same number and returns this for chaining. getAccountType passes the
 * first AccountType constant as the default.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Third-party account bound to the user.
 */
public class BoundAccountInfo extends WireMessage {
	public static BoundAccountInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new BoundAccountInfo(), data);
	}

	public AccountType getAccountType() {
		return getEnum(1, AccountType.values()[0]);
	}

	public String getAccountId() {
		return getString(2);
	}

	/**
	 * The update time is an int, just as Article and ArticleItem store their times as ints.
	 */
	public int getUpdateTime() {
		return getInt(3);
	}

	public String getToken() {
		return getString(4);
	}

	// Set by the replacement server (stubs/server).
	public BoundAccountInfo setAccountType(AccountType value) {
		set(1, value);
		return this;
	}

	public BoundAccountInfo setAccountId(String value) {
		set(2, value);
		return this;
	}

	public BoundAccountInfo setUpdateTime(int value) {
		set(3, value);
		return this;
	}

	public BoundAccountInfo setToken(String value) {
		set(4, value);
		return this;
	}
}
