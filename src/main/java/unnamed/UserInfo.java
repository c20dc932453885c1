/*
 * A user record read and written by field number: 1 user id (int), 2 account id (string), 3 update
 * time (int), 4 token (string), 5 nick name (string). Getters and setters use the same numbers, so
 * renumbering one side means renumbering the other. Each setter returns this, so a reply can be
 * filled in one chained expression.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Stored user of a login reply.
 */
public class UserInfo extends WireMessage {
	public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UserInfo(), data);
	}

	public int getUserId() {
		return getInt(1);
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

	public String getNickName() {
		return getString(5);
	}

	// Set by the replacement server (stubs/server).
	public UserInfo setUserId(int value) {
		set(1, value);
		return this;
	}

	public UserInfo setAccountId(String value) {
		set(2, value);
		return this;
	}

	public UserInfo setUpdateTime(int value) {
		set(3, value);
		return this;
	}

	public UserInfo setToken(String value) {
		set(4, value);
		return this;
	}

	public UserInfo setNickName(String value) {
		set(5, value);
		return this;
	}
}
