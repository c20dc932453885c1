package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Filters the DbSearchView grid as the search text is typed. Text the page set itself (a letter
 * tap or the clear button, which update the keyword first) is not filtered a second time.
 */
class SearchTextWatcher implements TextWatcher {
	final DbSearchView owner;

	SearchTextWatcher(DbSearchView dbSearchView) {
		owner = dbSearchView;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		String text = s.toString().toUpperCase();
		if (text.equals(owner.keyword)) {
			return;
		}
		owner.keyword = text;
		if (TextUtils.isEmpty(text)) {
			owner.showAllItems(text);
		} else {
			owner.filterByKeyword(text);
		}
	}
}
