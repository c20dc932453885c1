package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The unsent "add love account" form, kept in SharedPreferences "love_draft" so that it comes back
 * the next time the page opens. Draft type 0 means there is no draft.
 */
public class DraftStore {
	private final SharedPreferences prefs;

	public DraftStore(Context context) {
		prefs = context.getSharedPreferences("love_draft", Context.MODE_PRIVATE);
	}

	public int getDraftType() {
		return prefs.getInt("type", 0);
	}

	public void setDraftType(int type) {
		prefs.edit().putInt("type", type).commit();
	}

	public String getDraftAccount() {
		return prefs.getString("account", "");
	}

	public void setDraftAccount(String account) {
		prefs.edit().putString("account", account).commit();
	}

	public int getDraftSex() {
		return prefs.getInt("sex", 0);
	}

	public void setDraftSex(int sex) {
		prefs.edit().putInt("sex", sex).commit();
	}

	public String getDraftNickName() {
		return prefs.getString("nick_name", "");
	}

	public void setDraftNickName(String nickName) {
		prefs.edit().putString("nick_name", nickName).commit();
	}

	public String getDraftInfo() {
		return prefs.getString("info", "");
	}

	public void setDraftInfo(String info) {
		prefs.edit().putString("info", info).commit();
	}
}
