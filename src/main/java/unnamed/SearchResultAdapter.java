/*
 * Adapter for the search result grid that holds whatever list setItems last gave it, either
 * allItems or a filtered list; the owner must notify after changes. Each cell shows the item's
 * name and its cached thumbnail, found by the file name of its thumb URL. The action button
 * carries the item as its tag for SearchResultClickListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import java.util.List;

class SearchResultAdapter extends BaseAdapter {
	final DbSearchView owner;
	private List items;

	SearchResultAdapter(DbSearchView dbSearchView) {
		super();
		this.owner = dbSearchView;
	}

	public void setItems(List list) {
		items = list;
	}

	public int getCount() {
		// A null or empty list gives zero cells.
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final GameItem item = (GameItem) items.get(position);

		if (convertView == null) {
			// DataDispatcher supplies the layout for key 1, used only when a new cell is inflated;
			// recycled cells keep theirs.
			int layoutId = DataDispatcher.getInstance().layoutFor(1);
			convertView = LayoutInflater.from(this.owner.getContext()).inflate(
					layoutId, parent, false);
		}

		ImageView iconView = (ImageView) convertView.findViewById(R.id.ivImg);
		final String name = CommonUtils.getFileNameFromPath(item.getThumbUrl());

		// If the image is not in the cache, the default picture is shown, also in a reused cell.
		final Bitmap bitmap = ImageCache.getBitmap(name, 12);
		if (bitmap != null) {
			iconView.setImageBitmap(bitmap);
		} else {
			iconView.setImageResource(R.drawable.wallpaper_default);
		}

		((TextView) convertView.findViewById(R.id.tvCenter1))
				.setText(item.getName());
		Button compareButton = (Button) convertView
				.findViewById(R.id.btnAction);
		// The tag is the list's item, which the click listener uses only for its id before
		// fetching the full record.
		compareButton.setTag(item);
		compareButton.setOnClickListener(new SearchResultClickListener(this));
		return convertView;
	}
}
