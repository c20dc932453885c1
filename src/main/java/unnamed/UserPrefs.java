/*
 * Wraps one SharedPreferences file with typed getters and setters over fixed string keys. Every
 * setter writes through one shared editor and commits at once. Every getter reads the file with a
 * default of 0, "" or true. The ad page and float-bar replies are held only in fields. The tool
 * reply is cached in a field and also stored as Base64 text of its bytes. Several UserPrefs
 * instances share the file but not the in-memory fields.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one preferences store (SharedPreferences "user_prefs"): the server user id and login
 * identity, the push ids, third-party tokens and share keys, cache versions and the pop-ad state.
 * The reply objects it holds (ad page, float-bar info) live in memory only; the tools' user data
 * (badge times) is stored too.
 */
public class UserPrefs {
	/**
	 * Opened in MODE_PRIVATE. Any other UserPrefs instance reads and writes the same "user_prefs"
	 * file.
	 */
	private final SharedPreferences prefs;
	/**
	 * Created once and reused by every setter. A commit writes all edits pending on this editor,
	 * including any left by an earlier call.
	 */
	private final SharedPreferences.Editor editor;
	/**
	 * adPageInfo and floatBarInfo are never written to the file. A new UserPrefs starts with both
	 * null.
	 */
	private AdPageInfo adPageInfo;
	/**
	 * In-memory copy of the stored "check_num". Once loaded, this instance does not see later
	 * writes to the file made by another instance.
	 */
	private CheckNumResponse checkNumResponse;
	private FloatBarInfo floatBarInfo;

	public UserPrefs(Context context) {
		prefs = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Every setter already commits. This commits the shared editor once more, synchronously, and
	 * drops commit's boolean result.
	 */
	public void flush() {
		editor.commit();
	}

	/** Forgets the stored login ticket and third-party tokens. */
	public void clearAuthInfo() {
		// Keeps user_id, account_id, login_type, the push ids, the app keys and secrets, and the
		// versions. The removed keys read back as 0 or "".
		editor.remove("ticket").remove("token").remove("session_token").remove("session_secret")
				.remove("sina_account_id").remove("sina_token").remove("sina_update_time")
				.remove("tencent_account_id").remove("tencent_token").remove("tencent_update_time");
		editor.commit();
	}

	/** True until a banner version has been stored: the built-in banner is shown. */
	public boolean useDefaultBanner() {
		// A stored version of 0, for example after setBannerVersion(0), also counts as no version.
		return getBannerVersion() == 0;
	}

	public boolean isFirstCopy() {
		// Reads true until setFirstCopy(false) has been stored.
		return prefs.getBoolean("first_copy", true);
	}

	public void setFirstCopy(boolean value) {
		editor.putBoolean("first_copy", value);
		editor.commit();
	}

	public AdPageInfo getAdPageInfo() {
		return adPageInfo;
	}

	public void setAdPageInfo(AdPageInfo info) {
		adPageInfo = info;
	}

	/** The tools' last visit times are kept across starts, so a badge counts what came since. */
	public CheckNumResponse getCheckNumResponse() {
		// Decodes only when nothing is cached and the key exists, so an absent key returns null.
		// If the text cannot be decoded, the exception is logged, null is returned and the field
		// stays null, so the next call tries again.
		if (checkNumResponse == null && prefs.contains("check_num")) {
			try {
				checkNumResponse = CheckNumResponse.parseFrom(android.util.Base64.decode(prefs.getString("check_num", ""), android.util.Base64.DEFAULT));
			} catch (Exception e) {
				CommonUtils.logDebug("stored tool data unreadable: " + e);
			}
		}
		return checkNumResponse;
	}

	public void setCheckNumResponse(CheckNumResponse response) {
		checkNumResponse = response;
		// The same Base64.DEFAULT flags that getCheckNumResponse decodes with. The field is
		// assigned before encoding, so a null response sets it to null and then throws
		// NullPointerException at toByteArray.
		editor.putString("check_num", android.util.Base64.encodeToString(response.toByteArray(), android.util.Base64.DEFAULT));
		editor.commit();
	}

	public FloatBarInfo getFloatBarInfo() {
		return floatBarInfo;
	}

	public void setFloatBarInfo(FloatBarInfo info) {
		floatBarInfo = info;
	}

	public int getUserId() {
		// An absent key reads as 0, so a stored id of 0 cannot be told apart from no id.
		return prefs.getInt("user_id", 0);
	}

	public void setUserId(int value) {
		editor.putInt("user_id", value);
		editor.commit();
	}

	public int getUpdateTime() {
		return prefs.getInt("update_time", 0);
	}

	public void setUpdateTime(int value) {
		editor.putInt("update_time", value);
		editor.commit();
	}

	public int getLoginType() {
		return prefs.getInt("login_type", 0);
	}

	public void setLoginType(int value) {
		editor.putInt("login_type", value);
		editor.commit();
	}

	/**
	 * sina_update_time and tencent_update_time are among the keys clearAuthInfo removes, so both
	 * read 0 after it.
	 */
	public int getSinaUpdateTime() {
		return prefs.getInt("sina_update_time", 0);
	}

	public void setSinaUpdateTime(int value) {
		editor.putInt("sina_update_time", value);
		editor.commit();
	}

	public int getTencentUpdateTime() {
		return prefs.getInt("tencent_update_time", 0);
	}

	public void setTencentUpdateTime(int value) {
		editor.putInt("tencent_update_time", value);
		editor.commit();
	}

	public int getUpdatePromptCount() {
		return prefs.getInt("update_prompt_count", 0);
	}

	public void setUpdatePromptCount(int value) {
		editor.putInt("update_prompt_count", value);
		editor.commit();
	}

	public int getLastDynamicTime() {
		return prefs.getInt("last_dynamic_time", 0);
	}

	public void setLastDynamicTime(int value) {
		editor.putInt("last_dynamic_time", value);
		editor.commit();
	}

	/** The feed's "new" tags show on rows newer than this; nothing in the app sets it. */
	public int getLastReadTime() {
		return prefs.getInt("last_read_time", 0);
	}

	public int getBannerVersion() {
		return prefs.getInt("banner_version", 0);
	}

	public void setBannerVersion(int value) {
		editor.putInt("banner_version", value);
		editor.commit();
	}

	public int getFriendVersion() {
		return prefs.getInt("friend_version", 0);
	}

	public void setFriendVersion(int value) {
		editor.putInt("friend_version", value);
		editor.commit();
	}

	/**
	 * topic_time and navigation_time are written only. This class has no getter for either.
	 */
	public void setTopicTime(int value) {
		editor.putInt("topic_time", value);
		editor.commit();
	}

	public void setNavigationTime(int value) {
		editor.putInt("navigation_time", value);
		editor.commit();
	}

	public int getAdState() {
		return prefs.getInt("ad_state", 0);
	}

	public void setAdState(int value) {
		editor.putInt("ad_state", value);
		editor.commit();
	}

	public int getAdId() {
		return prefs.getInt("ad_id", 0);
	}

	public void setAdId(int value) {
		editor.putInt("ad_id", value);
		editor.commit();
	}

	public int getPlaceId() {
		return prefs.getInt("place_id", 0);
	}

	public void setPlaceId(int value) {
		editor.putInt("place_id", value);
		editor.commit();
	}

	public int getLevel() {
		return prefs.getInt("level", 0);
	}

	public void setLevel(int value) {
		editor.putInt("level", value);
		editor.commit();
	}

	public int getStatus() {
		return prefs.getInt("status", 0);
	}

	public void setStatus(int value) {
		editor.putInt("status", value);
		editor.commit();
	}

	public int getIconX() {
		return prefs.getInt("icon_x", 0);
	}

	/**
	 * X and Y are separate keys, each committed on its own. Setting a position therefore takes two
	 * commits.
	 */
	public void setIconX(int value) {
		editor.putInt("icon_x", value);
		editor.commit();
	}

	public int getIconY() {
		return prefs.getInt("icon_y", 0);
	}

	public void setIconY(int value) {
		editor.putInt("icon_y", value);
		editor.commit();
	}

	/**
	 * String getters default to "", so an empty value and an absent key read the same.
	 */
	public String getPushUserId() {
		return prefs.getString("push_user_id", "");
	}

	public void setPushUserId(String value) {
		editor.putString("push_user_id", value);
		editor.commit();
	}

	public String getPushChannelId() {
		return prefs.getString("push_channel_id", "");
	}

	public void setPushChannelId(String value) {
		editor.putString("push_channel_id", value);
		editor.commit();
	}

	public String getAccountId() {
		return prefs.getString("account_id", "");
	}

	public void setAccountId(String value) {
		editor.putString("account_id", value);
		editor.commit();
	}

	public String getToken() {
		return prefs.getString("token", "");
	}

	public void setToken(String value) {
		editor.putString("token", value);
		editor.commit();
	}

	public String getTicket() {
		return prefs.getString("ticket", "");
	}

	public void setTicket(String value) {
		editor.putString("ticket", value);
		editor.commit();
	}

	public String getSessionToken() {
		return prefs.getString("session_token", "");
	}

	public void setSessionToken(String value) {
		editor.putString("session_token", value);
		editor.commit();
	}

	public String getSessionSecret() {
		return prefs.getString("session_secret", "");
	}

	public void setSessionSecret(String value) {
		editor.putString("session_secret", value);
		editor.commit();
	}

	public String getSinaAccountId() {
		return prefs.getString("sina_account_id", "");
	}

	public void setSinaAccountId(String value) {
		editor.putString("sina_account_id", value);
		editor.commit();
	}

	public String getSinaToken() {
		return prefs.getString("sina_token", "");
	}

	public void setSinaToken(String value) {
		editor.putString("sina_token", value);
		editor.commit();
	}

	public String getTencentAccountId() {
		return prefs.getString("tencent_account_id", "");
	}

	public void setTencentAccountId(String value) {
		editor.putString("tencent_account_id", value);
		editor.commit();
	}

	public String getTencentToken() {
		return prefs.getString("tencent_token", "");
	}

	public void setTencentToken(String value) {
		editor.putString("tencent_token", value);
		editor.commit();
	}

	public String getSinaAppKey() {
		return prefs.getString("sina_app_key", "");
	}

	public void setSinaAppKey(String value) {
		editor.putString("sina_app_key", value);
		editor.commit();
	}

	public String getSinaAppSecret() {
		return prefs.getString("sina_app_secret", "");
	}

	public void setSinaAppSecret(String value) {
		editor.putString("sina_app_secret", value);
		editor.commit();
	}

	public String getSinaRedirectUrl() {
		return prefs.getString("sina_redirect_url", "");
	}

	public void setSinaRedirectUrl(String value) {
		editor.putString("sina_redirect_url", value);
		editor.commit();
	}

	public String getTencentAppKey() {
		return prefs.getString("tencent_app_key", "");
	}

	public void setTencentAppKey(String value) {
		editor.putString("tencent_app_key", value);
		editor.commit();
	}

	public String getTencentAppSecret() {
		return prefs.getString("tencent_app_secret", "");
	}

	public void setTencentAppSecret(String value) {
		editor.putString("tencent_app_secret", value);
		editor.commit();
	}

	public String getTencentRedirectUrl() {
		return prefs.getString("tencent_redirect_url", "");
	}

	public void setTencentRedirectUrl(String value) {
		editor.putString("tencent_redirect_url", value);
		editor.commit();
	}
}
