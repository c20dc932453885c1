/*
 * Login-reply data made of two fields. Field 1 is one UserInfo and field 2 is a repeated list of
 * BoundAccountInfo. hasUserInfo reports whether field 1 is set. addAccount appends one entry per
 * call, so calling it twice with the same account lists that account twice.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * User data carried by a login reply.
 */
public class UserDataResponse extends WireMessage {
	public static UserDataResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new UserDataResponse(), data);
	}

	public UserInfo getUserInfo() {
		// Each call passes a fresh UserInfo to getMessage.
		return getMessage(1, new UserInfo());
	}

	public boolean hasUserInfo() {
		return has(1);
	}

	public List<BoundAccountInfo> getAccountList() {
		return getMessages(2, BoundAccountInfo.class);
	}

	// Set by the replacement server (stubs/server).
	public UserDataResponse setUserInfo(UserInfo value) {
		set(1, value);
		return this;
	}

	public UserDataResponse addAccount(BoundAccountInfo value) {
		add(2, value);
		return this;
	}
}
