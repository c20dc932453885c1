/*
 * Backs the data page's letter grid with the shared SearchPageView.letters array. A tap appends
 * that letter to the owner's search text, shows it in the input, reveals the clear button and
 * filters the selected list page. The clickable item of each cell carries its letter as a tag, so
 * this one listener serves every cell.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

/**
 * Letter grid of the data page. A letter is added to the search text, and the selected list
 * shows the items whose name initials contain it.
 */
class SearchPageLetterAdapter extends BaseAdapter implements View.OnClickListener {
	final SearchPageView owner;

	SearchPageLetterAdapter(SearchPageView owner) {
		super();
		this.owner = owner;
	}

	public int getCount() {
		return SearchPageView.letters.length;
	}

	public Object getItem(int position) {
		return SearchPageView.letters[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell is reused as it is, and only its text, tag and listener are bound again
		// below.
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getContext()).inflate(
					R.layout.data_kp_search_letter_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tvLetter)).setText(SearchPageView.letters[position]);
		View item = convertView.findViewById(R.id.rlItem);
		// onClick reads the letter from this tag, not from a position.
		item.setTag(SearchPageView.letters[position]);
		item.setOnClickListener(this);
		return convertView;
	}

	public void onClick(View v) {
		// Taps are ignored while no valid list page is selected, for example when selectedIndex is
		// -1 or past the end of pages.
		if (owner.selectedIndex < 0 || owner.selectedIndex >= owner.pages.size())
			return;
		// A null search text starts out as empty, so tapping A and then B gives "AB".
		owner.searchText = (owner.searchText != null ? owner.searchText : "") + v.getTag();
		owner.searchInput.setText(owner.searchText);
		owner.findViewById(R.id.rlClear).setVisibility(View.VISIBLE);
		((ItemListPage) owner.pages.get(owner.selectedIndex)).applySearch(owner.searchText);
	}
}
