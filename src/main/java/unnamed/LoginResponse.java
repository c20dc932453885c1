/*
 * Login reply read and written by field number. Scalars come from fields 1 to 6, 9, 11 and 13,
 * nested messages from 7 and 14, and repeated lists from 8, 10 and 12, each list paired with a
 * count helper. The setters and add methods return this, so a reply can be built in one chained
 * expression.
 */
package unnamed;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Reply to the login (Cmd_DefaultLogin).
 */
public class LoginResponse extends WireMessage {
	public static LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
		return parse(new LoginResponse(), data);
	}

	public LoginResult getResult() {
		// E_LoginSuccNormally, the first LoginResult constant, is passed as the fallback value for
		// field 1.
		return getEnum(1, LoginResult.values()[0]);
	}

	public int getUserId() {
		return getInt(2);
	}

	public String getUpdateUrl() {
		return getString(3);
	}

	public String getRecommendVersion() {
		return getString(4);
	}

	public String getTicket() {
		return getString(5);
	}

	public boolean getLoginFlag() {
		return getBool(6);
	}

	public boolean hasLoginFlag() {
		return has(6);
	}

	public UserDataResponse getUserData() {
		// A fresh UserDataResponse is passed for the nested field; use hasUserData to tell an
		// absent field 7 from an empty one.
		return getMessage(7, new UserDataResponse());
	}

	public boolean hasUserData() {
		return has(7);
	}

	public List<BannerInfo> getBannerList() {
		// Field 8 is repeated, so it is read as a list of BannerInfo, and getBannerCount reports
		// its size through count(8).
		return getMessages(8, BannerInfo.class);
	}

	public int getBannerCount() {
		return count(8);
	}

	public int getBannerVersion() {
		return getInt(9);
	}

	public List<ArticleItem> getFriendList() {
		return getMessages(10, ArticleItem.class);
	}

	public int getFriendCount() {
		return count(10);
	}

	public int getFriendVersion() {
		return getInt(11);
	}

	public List<HostItem> getNavigationsList() {
		return getMessages(12, HostItem.class);
	}

	public int getNavigationsCount() {
		return count(12);
	}

	public int getNavigationsTime() {
		return getInt(13);
	}

	public NotifyMessage getNotify() {
		return getMessage(14, new NotifyMessage());
	}

	public boolean hasNotify() {
		return has(14);
	}

	// Set by the replacement server (stubs/server).
	public LoginResponse setResult(LoginResult value) {
		set(1, value);
		return this;
	}

	public LoginResponse setUserId(int value) {
		set(2, value);
		return this;
	}

	public LoginResponse setUpdateUrl(String value) {
		set(3, value);
		return this;
	}

	public LoginResponse setRecommendVersion(String value) {
		set(4, value);
		return this;
	}

	public LoginResponse setTicket(String value) {
		set(5, value);
		return this;
	}

	public LoginResponse setUserData(UserDataResponse value) {
		set(7, value);
		return this;
	}

	public LoginResponse addBanner(BannerInfo value) {
		// Field 8 is read back through getMessages and count, so this method uses add rather than
		// set.
		add(8, value);
		return this;
	}

	public LoginResponse addTopic(ArticleItem value) {
		// Writes field 10, the same field that getFriendList reads back as ArticleItem entries.
		add(10, value);
		return this;
	}

	public LoginResponse addNavigation(HostItem value) {
		add(12, value);
		return this;
	}

	public LoginResponse setNotifyMsg(NotifyMessage value) {
		set(14, value);
		return this;
	}
}
