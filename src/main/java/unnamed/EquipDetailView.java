/*
 * Shows one equipment item from a GameItem: an icon, text lines, '#'-split attribute tags, an
 * optional grid of source icons with names, and an optional trade row. setData only stores the
 * item. onTransAnimEnd shows a loading dialog and posts an EquipDetailLoader 200 ms later, which
 * runs fillData and then removes the dialog. fillData empties the dynamic layouts before
 * rebuilding them, and the back icon returns the flipper to the previous view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * 详细界面<br>
 */
public class EquipDetailView extends BaseView implements
		View.OnClickListener {

	private int position = -1;
	private GameItem item;
	private final Context context;
	private TextView titleView, kindView, nameView,
			gradeView, qualityView;
	private LinearLayout attrLayout, fromLayout, sourceLayout,
			tradeLayout;
	private ImageView iconView;
	/**
	 * These are the rows addItemGrid is currently filling, and each new grid row replaces both, so
	 * an icon and its name with the same index land in matching columns.
	 */
	private LinearLayout iconRow, textRow;

	public EquipDetailView(Context context, ITOViewFlipper mFlipper) {
		super(context, mFlipper);
		mViewId = VIEW_DB_DETAIL_61_ZB;
		this.context = getContext();
		mInflater.inflate(R.layout.gamedb_detail_61_zb, this);
		initViews();
	}

	private void initViews() {
		iconView = (ImageView) findViewById(R.id.ivZBIcon);
		titleView = (TextView) findViewById(R.id.tvGLName);
		kindView = (TextView) findViewById(R.id.tvKind);
		nameView = (TextView) findViewById(R.id.tvName);
		gradeView = (TextView) findViewById(R.id.tvWQDJ);
		qualityView = (TextView) findViewById(R.id.tvWQQH);

		attrLayout = (LinearLayout) findViewById(R.id.llWQSX);
		fromLayout = (LinearLayout) findViewById(R.id.llFrom);
		sourceLayout = (LinearLayout) findViewById(R.id.llZBHQLY);

		tradeLayout = (LinearLayout) findViewById(R.id.llQHSXSC);

		findViewById(R.id.ivBack).setOnClickListener(this);
	}

	/**
	 * Turns a '#'-separated string into one full-width tag per piece, e.g. "a#b" gives two tags,
	 * and text without '#' becomes a single tag; String.split drops trailing empty pieces, so "a#"
	 * gives one tag.
	 */
	private void addTags(Context con, String txt, LinearLayout ll) {
		int index = txt.indexOf("#");
		if (index != -1) {
			String[] tagStrings = txt.split("#");
			for (int i = 0; i < tagStrings.length; i++) {
				addTag(con, tagStrings[i], ll);
			}
		} else {
			addTag(con, txt, ll);
		}
	}

	private void addItemGrid(Context context, String iconStrs,
			String nameStrs, int itemWidth, int textSize,
			LinearLayout linearLayout, int leftPadding, int itemPadding) {
		if (!TextUtils.isEmpty(iconStrs)
				&& !TextUtils.isEmpty(nameStrs)) {
			// '|' is escaped because split takes a regex; icons are '|'-separated while names are
			// '#'-separated, and if the two counts differ nothing is added.
			String[] iconAry = iconStrs.split("\\|");
			String[] nameAry = nameStrs.split("#");
			if (iconAry.length != nameAry.length) {
				return;
			}
			int width = CommonUtils.getWidth() - CommonUtils.dpToPx(context, 2 * leftPadding);
			int cellWidth = CommonUtils.dpToPx(context, textSize * 2 + itemWidth);
			int column = width / cellWidth;
			int sideMargin = width % cellWidth;
			// Example, with CommonUtils.getWidth() at 480, dpToPx returning its argument, and the
			// arguments passed from fillData: width is 480 - 34 = 446, the cell is 12 * 2 + 45 =
			// 69, giving 6 columns with a remainder of 32. Rows number (n - 1) / column + 1, so
			// four items make one row centred with margin (446 - 276) / 2 = 85, while eight items
			// make two rows with 32 / 2 = 16 per side.
			if (((iconAry.length - 1) / column + 1) == 1) {
				sideMargin = (width - CommonUtils.dpToPx(context, iconAry.length
						* (textSize * 2 + itemWidth))) / 2;
			} else {
				sideMargin = sideMargin / 2;
			}
			linearLayout.setPadding(sideMargin, 0, sideMargin, 0);
			int row = -1;
			for (int i = 0; i < iconAry.length; i++) {
				// 动态创建一行
				if (row != ((i / column + 1))) {
					row = (i / column + 1);
					iconRow = new LinearLayout(context);
					iconRow.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.addView(iconRow);
					textRow = new LinearLayout(context);
					textRow.setOrientation(LinearLayout.HORIZONTAL);
					linearLayout.addView(textRow);
					// getLayoutParams is read only after addView, because until the child is added
					// it has no params; addView gives it default LinearLayout.LayoutParams, which
					// makes the cast valid.
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconRow
							.getLayoutParams();
					layoutParams.width = LinearLayout.LayoutParams.FILL_PARENT;
					layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					layoutParams.bottomMargin = 2;
					layoutParams.gravity = Gravity.CENTER;
					iconRow.setLayoutParams(layoutParams);
					LinearLayout.LayoutParams layoutParamsT = (LinearLayout.LayoutParams) textRow
							.getLayoutParams();
					layoutParamsT.width = LinearLayout.LayoutParams.FILL_PARENT;
					layoutParamsT.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					layoutParamsT.bottomMargin = 2;
					layoutParamsT.gravity = Gravity.CENTER;
					textRow.setLayoutParams(layoutParamsT);
				}
				ItemViews.addItemSlot(context, iconAry[i], textSize,
						iconRow, itemPadding);
				ItemViews.addNameLabel(context, nameAry[i], textSize,
						textRow);
			}
		}

	}

	final void fillData() {
		if (item != null) {
			Bitmap bitmap = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getIconUrl()));
			if (bitmap != null) {
				iconView.setImageBitmap(bitmap);
				iconView.setScaleType(ImageView.ScaleType.CENTER);
				iconView.setBackgroundResource(R.drawable.iv_sc_mask);
			} else {
				// The layout's default picture, so an earlier item's icon does not stay.
				iconView.setImageResource(R.drawable.wallpaper_default);
			}
			// Emptied first, so a later fill does not add to the earlier item's tags and rows.
			attrLayout.removeAllViews();
			sourceLayout.removeAllViews();
			tradeLayout.removeAllViews();
			
			// Generic getters are reused for this page: the title and kind line come from getKind,
			// the R.string.db_61_name line from getStar, and the R.string.db_61_qhdj line from
			// getPhysicalAttack.
			titleView.setText(item.getKind());
			kindView.setText(String.format(
					getResources().getString(R.string.db_61_kind), item.getKind()));
			nameView.setText(String.format(
					getResources().getString(R.string.db_61_name), item.getStar()));
			qualityView.setText(String.format(
					getResources().getString(R.string.db_61_qhdj), item.getPhysicalAttack()));
			addTags(context, item.getAttributes(), attrLayout);
			gradeView.setText("等级:" + item.getLevel());
			
			// The source section appears only when getMagicAttack is non-empty; that value
			// supplies the '|'-separated icons, while getMagicDefense supplies the '#'-separated
			// names.
			if (!TextUtils.isEmpty(item.getMagicAttack())) {
				findViewById(R.id.tvZBHQLY).setVisibility(View.VISIBLE);
				sourceLayout.setVisibility(View.VISIBLE);
				addItemGrid(context, item.getMagicAttack(), item.getMagicDefense(),
						45, 12, sourceLayout, 17, 3);
			}
			// The trade row appears only when getHp is non-empty, and ItemViews.addItemSlotWithBar
			// builds it.
			if (!TextUtils.isEmpty(item.getHp())) {
				findViewById(R.id.tvQHSXSC).setVisibility(View.VISIBLE);
				tradeLayout.setVisibility(View.VISIBLE);
				ItemViews.addItemSlotWithBar(context, item.getHp(), 3, tradeLayout, 3);
			}
			
		}
	}

	/**
	 * 添加栏目
	 */
	private void addTag(Context con, String textString, LinearLayout ll) {
		// Text size 10 is in scale-independent pixels; the padding goes through dpToPx, while the
		// top margin of 12 below is in raw pixels.
		TextView tag = new TextView(con);
		tag.setText(textString);
		tag.setTextSize(10);
		tag.setTextColor(0xffffffff);
		tag.setGravity(Gravity.CENTER_VERTICAL);
		tag.setBackgroundResource(R.drawable.iv_title_bg_db_61);
		tag.setPadding(CommonUtils.dpToPx(con, 6), CommonUtils.dpToPx(con, 3),
				CommonUtils.dpToPx(con, 6), CommonUtils.dpToPx(con, 3));
		ll.addView(tag);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag
				.getLayoutParams();
		layoutParams.width = LinearLayout.LayoutParams.FILL_PARENT;
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		layoutParams.topMargin = 12;
		tag.setLayoutParams(layoutParams);
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		// Runs after a 200 ms delay on this view's queue, and the loader removes the dialog once
		// fillData returns.
		postDelayed(new EquipDetailLoader(this), 200);
	}

	public void setData(GameItem itemInfo, int position) {
		this.item = itemInfo;
		this.position = position;
	}

	@Override
	public void onViewResume() {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void handleMessage(Message msg) {
	}

	@Override
	public void onClick(View v) {
		// Only ivBack is registered with this listener, in initViews.
		switch (v.getId()) {
		case R.id.ivBack:
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		}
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
