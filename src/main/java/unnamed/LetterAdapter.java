/*
 * Feeds DbSearchView's letter grid from the shared SearchPageView.letters array, one cell per
 * entry. Each bind sets the cell's text and attaches a new LetterClickListener holding that
 * TextView. A tap then appends the label shown at click time to the search keyword.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class LetterAdapter extends BaseAdapter {
	final DbSearchView owner;

	LetterAdapter(DbSearchView view) {
		super();
		owner = view;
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
		if (convertView == null) {
			convertView = LayoutInflater.from(owner.getContext()).inflate(
					R.layout.data_kp_search_letter_list_item, parent, false);
		}

		TextView letter = (TextView) convertView.findViewById(R.id.tvLetter);
		letter.setText(SearchPageView.letters[position]);
		convertView.findViewById(R.id.rlItem).setOnClickListener(
				new LetterClickListener(this, letter));
		return convertView;
	}
}
