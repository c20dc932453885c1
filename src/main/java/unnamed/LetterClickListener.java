/*
 * Appends the tapped letter to the search input's current text and stores the result as keyword.
 * It writes keyword back to the input and filters by it; all items are shown only when the result
 * is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class LetterClickListener implements View.OnClickListener {
	final LetterAdapter adapter;
	private final TextView label;

	LetterClickListener(LetterAdapter letterAdapter, TextView label) {
		adapter = letterAdapter;
		this.label = label;
	}

	public void onClick(View v) {
		adapter.owner.keyword = adapter.owner.searchInput.getText().toString()
				+ label.getText().toString();
		adapter.owner.searchInput.setText(adapter.owner.keyword);

		if (TextUtils.isEmpty(adapter.owner.keyword)) {
			adapter.owner.showAllItems(adapter.owner.keyword);
		} else {
			adapter.owner.filterByKeyword(adapter.owner.keyword);
		}
	}
}
