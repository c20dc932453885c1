/*
 * Adapter for FbTabView's category list that reads the owner's items directly. Each row hides ivFb
 * and shows the category name centred in the F095 font. It also shows an icon loaded from assets
 * by the file name of the category's picture path. Tapping a row opens FbDetailView for that
 * category.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class FbTabAdapter extends BaseAdapter {
	final FbTabView owner;

	FbTabAdapter(FbTabView view) {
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
		final Category item = owner.items.get(position);

		if (null == convertView) {
			convertView = owner.mInflater.inflate(R.layout.gamedb_fb_list_item,
					null);

		}

		ImageView iv = (ImageView) convertView.findViewById(R.id.ivIcon);
		ImageView ivFb = (ImageView) convertView.findViewById(R.id.ivFb);
		TextView tv = (TextView) convertView.findViewById(R.id.tvFbName);

		ivFb.setVisibility(View.GONE);
		tv.setVisibility(View.VISIBLE);

		owner.getContext().getAssets();
		// The font is read from assets again each time a row is bound.
		Typeface typeface = Typeface.createFromAsset(owner.getContext()
				.getAssets(), "fonts/F095.TTF");
		if (typeface != null) {
			tv.setTypeface(typeface);
			tv.setText(item.getName());
			tv.setGravity(Gravity.CENTER);
		}
		// The asset is looked up by the file name of the icon URL. If no bitmap loads, the
		// ImageView is emptied, so a recycled row does not keep another category's icon.
		Bitmap bitmap = CommonUtils.loadAssetBitmap(CommonUtils
				.getFileNameFromPath(item.getPicName()));
		if (bitmap != null) {
			iv.setImageBitmap(bitmap);
		} else {
			iv.setImageDrawable(null);
		}

		// Rows are recycled, so a new listener on each bind ties the row to the category now at
		// this position.
		convertView.setOnClickListener(new FbTabItemClickListener(this, item));
		return convertView;
	}
}
