/*
 * Shows one item from a GameItem as a title, an icon and five text lines. setData stores the item.
 * onTransAnimEnd shows a loading dialog and posts an ItemDetailLoader, which runs fillData and
 * then removes the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * 道具view<br>
 */
public class ItemDetailView extends BaseView implements
		View.OnClickListener {

	private GameItem item;
	private int position;
	private TextView titleView;
	private ImageView iconView;
	private TextView nameView;
	private TextView colorView;
	private TextView effectDescView;
	private TextView djInfoDescView;
	private TextView getWayDescView;

	public ItemDetailView(Context context, ITOViewFlipper mFlipper) {
		super(context, mFlipper);
		mViewId = VIEW_DB_DETAIL_66_DJ;
		mInflater.inflate(R.layout.gamedb_detail_66_dj, this);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tvTitle);
		iconView = (ImageView) findViewById(R.id.ivIcon);
		nameView = (TextView) findViewById(R.id.tvName);
		colorView = (TextView) findViewById(R.id.tvColor);
		effectDescView = (TextView) findViewById(R.id.tvEffectDesc);
		djInfoDescView = (TextView) findViewById(R.id.tvDjInfoDesc);
		getWayDescView = (TextView) findViewById(R.id.tvGetWayDesc);
	}

	final void fillData() {
		// A null item, as when fillData runs before setData, leaves the page exactly as it was
		// inflated.
		if (item != null) {
			titleView.setText(item.getName());

			Bitmap bitmap = ItemViews
					.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getIconUrl()));
			if (bitmap != null) {
				iconView.setImageBitmap(bitmap);
			} else {
				// When no icon decodes, the default drawable is set as the background and an
				// earlier item's image is dropped, so the background shows.
				iconView.setImageDrawable(null);
				iconView.setBackgroundResource(R.drawable.wallpaper_default);
			}
			// Generic getters are reused here: the colour line shows getKind, the effect text
			// getStar, the info text getAttributes, and the get-way text getLevel.
			nameView.setText("名字:" + item.getName());
			colorView.setText("颜色:" + item.getKind());
			effectDescView.setText(item.getStar());
			djInfoDescView.setText(item.getAttributes());
			getWayDescView.setText(item.getLevel());
		}
	}

	/**
	 * Only stores the item; the title and fields change once fillData runs.
	 */
	public void setData(GameItem item, int position) {
		this.item = item;
		this.position = position;
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		// Uses post, not postDelayed, so filling starts on the next pass of the UI queue with no
		// added delay.
		post(new ItemDetailLoader(this));
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// do nothing
	}
}
