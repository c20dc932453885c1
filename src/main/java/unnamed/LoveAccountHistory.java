package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * A local history of love accounts, newest first, kept in SharedPreferences under the given name
 * and capped at AppConfig.getMaxCount() rows: the accounts the user copied, or those the user
 * commented on. Each account is stored as its message bytes.
 */
public class LoveAccountHistory {
	private final SharedPreferences prefs;

	public LoveAccountHistory(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Puts the account first; an older entry with the same account text is dropped. */
	public synchronized void markCopied(LoveAccount account) {
		List<LoveAccount> all = load(0, Integer.MAX_VALUE);
		StringBuilder sb = new StringBuilder(Base64.encodeToString(account.toByteArray(), Base64.NO_WRAP));
		int kept = 1;
		int max = AppContext.getInstance().getConfig().getMaxCount();
		for (LoveAccount a : all) {
			if (kept >= max) {
				break;
			}
			if (a.getAccount().equals(account.getAccount())) {
				continue;
			}
			sb.append(',').append(Base64.encodeToString(a.toByteArray(), Base64.NO_WRAP));
			kept++;
		}
		prefs.edit().putString("accounts", sb.toString()).commit();
	}

	public List<LoveAccount> loadAccounts(int offset, int limit) {
		return load(offset, limit);
	}

	public List<LoveAccount> loadComments(int offset, int limit) {
		return load(offset, limit);
	}

	private synchronized List<LoveAccount> load(int offset, int limit) {
		List<LoveAccount> list = new ArrayList<LoveAccount>();
		String stored = prefs.getString("accounts", "");
		if (stored.length() == 0) {
			return list;
		}
		String[] rows = stored.split(",");
		for (int i = offset; i < rows.length && list.size() < limit; i++) {
			try {
				list.add(LoveAccount.parseFrom(Base64.decode(rows[i], Base64.NO_WRAP)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
