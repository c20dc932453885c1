/*
 * Adapter for FbDetailView's list that reads the owner's items list directly, so the owner must
 * call notifyDataSetChanged after changing it. Each row hides the icon and shows the item name
 * centred in the F095 font. A click listener bound to the row's item opens that item as a local
 * article.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class FbDetailAdapter extends BaseAdapter {
	final FbDetailView owner;

	FbDetailAdapter(FbDetailView view) {
		super();
		owner = view;
	}

	public int getCount() {
		return owner.items.size();
	}

	public Object getItem(int position) {
		return owner.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final GameItem item = owner.items.get(position);

		if (null == convertView) {
			convertView = owner.mInflater.inflate(R.layout.gamedb_fb_list_item,
					null);

		}

		ImageView iv = (ImageView) convertView.findViewById(R.id.ivIcon);
		TextView tv = (TextView) convertView.findViewById(R.id.tvFbName);

		iv.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);

		owner.getContext().getAssets();
		// The font is loaded from assets again each time a row is bound.
		Typeface typeface = Typeface.createFromAsset(owner.getContext()
				.getAssets(), "fonts/F095.TTF");
		if (typeface != null) {
			tv.setTypeface(typeface);
			tv.setText(item.getName());
			tv.setGravity(Gravity.CENTER);
		}

		// Rows are recycled, so a new listener is made on each bind to tie the row to the item now
		// at this position.
		convertView.setOnClickListener(new FbDetailItemClickListener(this,
				item));
		return convertView;
	}
}
