/*
 * Static helpers that build the small views of an item database screen inside a caller's
 * LinearLayout: item slots, coin and arrow icons, name labels and star rows, plus asset bitmap
 * loading and number formatting. Each slot builder looks the item up by its decimal id in
 * AppContext's database and adds a RelativeLayout to the container. It stacks the icon, a mask
 * overlay and in some builders a star row inside that slot, then attaches a click listener.
 * addItemSlot and addItemSlotWithBar attach MaterialClickListener with the caller's mode, while
 * addSelectableItemSlot attaches ItemSelectListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import java.io.IOException;
import java.io.InputStream;

public class ItemViews {

	// 获取属性图标
	public static int getElementMask(String element) {
		// Starts at -1, so a null, empty or unmatched name yields -1, the same value
		// addSelectableItemSlot checks before setting a mask background; each of the six exact
		// names maps to one mask drawable.
		int resId = -1;
		if (!TextUtils.isEmpty(element)) {
			if (element.equals("水属性")) {
				resId = R.drawable.mask_shui;
			} else if (element.equals("火属性")) {
				resId = R.drawable.mask_huo;
			} else if (element.equals("光属性")) {
				resId = R.drawable.mask_guang;
			} else if (element.equals("雷属性")) {
				resId = R.drawable.mask_lei;
			} else if (element.equals("树属性")) {
				resId = R.drawable.mask_shu;
			} else if (element.equals("暗属性")) {
				resId = R.drawable.mask_an;
			}
		}
		return resId;
	}

	/**
	 * 添加金币图标
	 */
	public static ImageView addCoinIcon(Context context, int padding,
			LinearLayout container) {

		container.setGravity(Gravity.CENTER_VERTICAL);

		ImageView coinIcon = new ImageView(context);
		coinIcon.setImageBitmap(CommonUtils.loadAssetBitmap("jinbi.png"));
		coinIcon.setScaleType(ScaleType.CENTER);
		coinIcon.setBackgroundResource(R.drawable.iv_sc_mask);
		coinIcon.setScaleType(ScaleType.FIT_XY);
		container.addView(coinIcon);

		// getLayoutParams is null until addView runs, when the LinearLayout supplies default
		// LinearLayout.LayoutParams; that is why each builder here adds the view first, then casts
		// and resizes its params.
		LayoutParams lp = (LayoutParams) coinIcon.getLayoutParams();
		// Same 45dp square and padding-based side margins as the item slots, so a coin can sit in
		// a row of slots; padding is in dp, while topMargin 6 is in raw pixels.
		lp.width = CommonUtils.dpToPx(context, 45.0F);
		lp.height = CommonUtils.dpToPx(context, 45.0F);
		lp.leftMargin = CommonUtils.dpToPx(context, padding);
		lp.rightMargin = lp.leftMargin;
		lp.topMargin = 6;
		coinIcon.setLayoutParams(lp);

		return coinIcon;
	}

	public static ImageView addArrowIcon(Context context, LinearLayout container) {
		container.setGravity(Gravity.CENTER_VERTICAL);

		ImageView arrowIcon = new ImageView(context);
		arrowIcon.setImageResource(R.drawable.iv_jt_db_61);
		container.addView(arrowIcon);
		
		LayoutParams params = (LayoutParams) arrowIcon.getLayoutParams();
		// An 18x13dp arrow nudged down 3dp; it sets no side margins, so its spacing comes from the
		// neighbouring views.
		params.width = CommonUtils.dpToPx(context, 18.0F);
		params.height = CommonUtils.dpToPx(context, 13.0F);
		params.topMargin = CommonUtils.dpToPx(context, 3.0F);
		arrowIcon.setLayoutParams(params);		
		
		return arrowIcon;
	}

	/**
	 * 添加道具槽
	 */
	public static RelativeLayout addItemSlot(Context context, String itemId,
			int padding, LinearLayout container, int mode) {

		// Centers on both axes, unlike the other slot builders, which only center vertically.
		container.setGravity(Gravity.CENTER);

		// itemId must be a decimal number; anything else throws NumberFormatException here,
		// before any view is added.
		GameItem item = AppContext.getInstance().getDatabase()
				.getItemById(Integer.parseInt(itemId));

		// item slot
		RelativeLayout rlItem = new RelativeLayout(context);
		container.addView(rlItem);

		LayoutParams lp = (LayoutParams) rlItem.getLayoutParams();
		lp.width = CommonUtils.dpToPx(context, 45.0F);
		lp.height = CommonUtils.dpToPx(context, 45.0F);
		// padding is dp on each side, so two neighbouring slots with padding 3 sit 6dp apart.
		lp.leftMargin = CommonUtils.dpToPx(context, padding);
		lp.rightMargin = lp.leftMargin;
		lp.topMargin = 6;
		rlItem.setLayoutParams(lp);

		ImageView ivIcon = new ImageView(context);

		ivIcon.setImageBitmap(CommonUtils.loadAssetBitmap(CommonUtils
				.getFileNameFromPath(item.getIconUrl())));

		rlItem.addView(ivIcon);
		RelativeLayout.LayoutParams rlLP = (RelativeLayout.LayoutParams) ivIcon
				.getLayoutParams();
		// The 42dp icon centered in the 45dp slot leaves a 1.5dp rim on each side for the mask
		// frame.
		rlLP.width = CommonUtils.dpToPx(context, 42.0F);
		rlLP.height = CommonUtils.dpToPx(context, 42.0F);
		rlLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		ivIcon.setLayoutParams(rlLP);

		// Added after the icon, so as the later RelativeLayout child it is drawn on top;
		// MATCH_PARENT makes it cover the whole slot.
		ImageView ivMask = new ImageView(context);
		ivMask.setBackgroundResource(R.drawable.iv_sc_mask_no);
		rlItem.addView(ivMask);
		rlLP = (RelativeLayout.LayoutParams) ivMask.getLayoutParams();
		rlLP.width = LayoutParams.MATCH_PARENT;
		rlLP.height = LayoutParams.MATCH_PARENT;
		ivMask.setLayoutParams(rlLP);

		// The caller's mode decides what the tap dispatches, as MaterialClickListener shows.
		rlItem.setOnClickListener(new MaterialClickListener(mode, item));

		return rlItem;
	}

	public static RelativeLayout addDefaultItemSlot(Context context,
			String itemId, LinearLayout container, int mode) {
		// Built by addItemSlotWithBar with a fixed 3dp side padding, so it also gets the fallback
		// picture and star row.
		return addItemSlotWithBar(context, itemId, 3, container, mode);
	}

	/**
	 * 添加可选择槽
	 */
	public static RelativeLayout addSelectableItemSlot(Context context,
			String itemId, LinearLayout container, int mask,
			boolean selected) {

		container.setGravity(Gravity.CENTER_VERTICAL);

		GameItem item = AppContext.getInstance().getDatabase()
				.getItemById(Integer.parseInt(itemId));
		item.getType();

		// item slot
		RelativeLayout rlItem = new RelativeLayout(context);
		container.addView(rlItem);

		// Only a selected slot gets the highlight background; the 1dp mask inset below lets it
		// show around the edge.
		if (selected)
			rlItem.setBackgroundResource(R.drawable.db_61_kp_seleted_bg);

		LayoutParams lp = (LayoutParams) rlItem.getLayoutParams();
		// Larger 58dp slot with fixed 3dp side margins and no top margin; padding is not a
		// parameter here.
		lp.width = CommonUtils.dpToPx(context, 58.0F);
		lp.height = CommonUtils.dpToPx(context, 58.0F);
		lp.leftMargin = CommonUtils.dpToPx(context, 3.0F);
		lp.rightMargin = lp.leftMargin;
		rlItem.setLayoutParams(lp);

		ImageView ivIcon = new ImageView(context);

		ivIcon.setImageBitmap(CommonUtils.loadAssetBitmap(CommonUtils
				.getFileNameFromPath(item.getIconUrl())));

		rlItem.addView(ivIcon);
		RelativeLayout.LayoutParams rlLP = (RelativeLayout.LayoutParams) ivIcon
				.getLayoutParams();
		rlLP.width = CommonUtils.dpToPx(context, 42.0F);
		rlLP.height = CommonUtils.dpToPx(context, 42.0F);
		rlLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		ivIcon.setLayoutParams(rlLP);

		ImageView ivMask = new ImageView(context);
		// mask -1, the value getElementMask returns for an unknown element, leaves the overlay
		// without a background.
		if (mask != -1)
			ivMask.setBackgroundResource(mask);
		rlItem.addView(ivMask);
		rlLP = (RelativeLayout.LayoutParams) ivMask.getLayoutParams();
		rlLP.width = LayoutParams.MATCH_PARENT;
		rlLP.height = LayoutParams.MATCH_PARENT;
		rlLP.leftMargin = CommonUtils.dpToPx(context, 1.0F);
		rlLP.rightMargin = rlLP.leftMargin;
		rlLP.topMargin = rlLP.leftMargin;
		rlLP.bottomMargin = rlLP.leftMargin;
		ivMask.setLayoutParams(rlLP);

		LinearLayout llItemStars = new LinearLayout(context);
		rlItem.addView(llItemStars);

		rlLP = (RelativeLayout.LayoutParams) llItemStars.getLayoutParams();
		// The icon's width was already converted to pixels, so the star row is exactly as wide as
		// the icon; it is 8dp tall and sits 10dp above the slot bottom.
		rlLP.width = ivIcon.getLayoutParams().width;
		rlLP.height = CommonUtils.dpToPx(context, 8.0F);
		rlLP.bottomMargin = CommonUtils.dpToPx(context, 10.0F);
		rlLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rlLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		llItemStars.setLayoutParams(rlLP);

		// item.getStar() is not checked here, so it must be non-null; addAlignedStars reads its
		// length first.
		addStars(context, item.getStar(), 7, 7, 0, llItemStars);

		// Taps go to ItemSelectListener, which dispatches event 1 with this item.
		rlItem.setOnClickListener(new ItemSelectListener(item));

		return rlItem;
	}

	public static TextView addNameLabel(Context context, String label,
			int padding, LinearLayout container) {

		container.setGravity(Gravity.CENTER_VERTICAL);

		// A single-line white label ellipsized at the end, 45dp wide to match an item slot, so
		// long names are cut rather than widening the row.
		TextView tvInfo = new TextView(context);
		tvInfo.setGravity(Gravity.CENTER);
		tvInfo.setTextSize(12);
		tvInfo.setText(label);
		tvInfo.setMaxLines(1);
		tvInfo.setEllipsize(TruncateAt.END);
		tvInfo.setTextColor(Color.WHITE);
		container.addView(tvInfo);

		LayoutParams lp = (LayoutParams) tvInfo.getLayoutParams();
		lp.width = CommonUtils.dpToPx(context, 45.0F);
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.leftMargin = CommonUtils.dpToPx(context, padding);
		lp.rightMargin = lp.leftMargin;
		tvInfo.setLayoutParams(lp);

		return tvInfo;
	}

	public static void addStars(Context context, String stars, int starWidth,
			int starHeight, int endMargin, LinearLayout container) {
		// Vertical centering is the default; addAlignedStars takes an explicit gravity.
		addAlignedStars(context, stars, starWidth, starHeight, endMargin,
				container, Gravity.CENTER_VERTICAL);
	}

	/**
	 * 添加星级
	 */
	public static void addAlignedStars(Context context, String stars,
			int starWidth, int starHeight, int endMargin,
			LinearLayout container, int gravity) {

		// A container that already has children is left untouched, gravity included, so calling
		// this again never appends a second row of stars.
		if (container.getChildCount() > 0)
			return;

		container.setGravity(gravity);

		// Only the first three characters are kept, so counts must be single digits: "3-5"
		// survives, but "12-5" becomes "12-", which splits into one part and draws nothing.
		if (stars.length() > 3)
			stars = stars.substring(0, 3);

		String[] counts = stars.split("-");

		if (counts != null && counts.length > 1) {

			try {
				// Both counts are parsed before any star is created, so a non-numeric part adds
				// nothing and only prints the stack trace.
				int closeStars = Integer.parseInt(counts[0]);
				int openStars = Integer.parseInt(counts[1]);

				// openStars is the total drawn and the first closeStars of them use left_star; for
				// "3-5" that is five stars, indices 0 to 2 left_star and 3 to 4 right_star, and
				// when closeStars exceeds openStars all are left_star.
				for (int i = 0; i < openStars; i++) {
					ImageView iv = new ImageView(context);
					iv.setScaleType(ScaleType.FIT_XY);
					if (i < closeStars) {
						iv.setBackgroundResource(R.drawable.left_star);
					} else {
						iv.setBackgroundResource(R.drawable.right_star);
					}
					container.addView(iv);

					LayoutParams lp = (LayoutParams) iv.getLayoutParams();
					lp.width = CommonUtils.dpToPx(context, starWidth);
					lp.height = CommonUtils.dpToPx(context, starHeight);
					// Star size goes through dpToPx, but endMargin is applied as raw pixels.
					lp.rightMargin = endMargin;
					iv.setLayoutParams(lp);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static RelativeLayout addItemSlotWithBar(Context context,
			String itemId, int padding, LinearLayout container, int mode) {

		container.setGravity(Gravity.CENTER_VERTICAL);

		GameItem item = AppContext.getInstance().getDatabase()
				.getItemById(Integer.parseInt(itemId));

		// item slot
		RelativeLayout rlItem = new RelativeLayout(context);
		container.addView(rlItem);

		LayoutParams lp = (LayoutParams) rlItem.getLayoutParams();
		lp.width = CommonUtils.dpToPx(context, 45.0F);
		lp.height = CommonUtils.dpToPx(context, 45.0F);
		lp.leftMargin = CommonUtils.dpToPx(context, padding);
		lp.rightMargin = lp.leftMargin;
		lp.topMargin = 6;
		rlItem.setLayoutParams(lp);

		ImageView ivIcon = new ImageView(context);
		Bitmap bitmap = CommonUtils.loadAssetBitmap(CommonUtils
				.getFileNameFromPath(item.getIconUrl()));

		// Unlike addItemSlot, a missing or undecodable icon falls back to the wallpaper_default
		// drawable.
		if (bitmap != null) {
			ivIcon.setImageBitmap(bitmap);
		} else {
			ivIcon.setImageResource(R.drawable.wallpaper_default);
		}
		rlItem.addView(ivIcon);
		RelativeLayout.LayoutParams rlLP = (RelativeLayout.LayoutParams) ivIcon
				.getLayoutParams();
		rlLP.width = CommonUtils.dpToPx(context, 42.0F);
		rlLP.height = CommonUtils.dpToPx(context, 42.0F);
		rlLP.addRule(RelativeLayout.CENTER_IN_PARENT);
		ivIcon.setLayoutParams(rlLP);

		ImageView ivMask = new ImageView(context);
		ivMask.setBackgroundResource(R.drawable.iv_sc_mask_no);
		rlItem.addView(ivMask);
		rlLP = (RelativeLayout.LayoutParams) ivMask.getLayoutParams();
		rlLP.width = LayoutParams.MATCH_PARENT;
		rlLP.height = LayoutParams.MATCH_PARENT;
		ivMask.setLayoutParams(rlLP);

		// The star row exists only when the star text is non-empty, so addAlignedStars never sees
		// null here.
		if (!TextUtils.isEmpty(item.getStar())) {
			LinearLayout llItemStars = new LinearLayout(context);
			rlItem.addView(llItemStars);

			rlLP = (RelativeLayout.LayoutParams) llItemStars.getLayoutParams();
			rlLP.width = ivIcon.getLayoutParams().width;
			rlLP.height = CommonUtils.dpToPx(context, 8.0F);
			// Pinned 3dp from the left and 4dp above the bottom, not centered as in
			// addSelectableItemSlot.
			rlLP.leftMargin = CommonUtils.dpToPx(context, 3.0F);
			rlLP.bottomMargin = CommonUtils.dpToPx(context, 4.0F);
			rlLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			llItemStars.setLayoutParams(rlLP);

			addStars(context, item.getStar(), 7, 7, 0, llItemStars);
		}
		rlItem.setOnClickListener(new MaterialClickListener(mode, item));

		return rlItem;
	}

	/**
	 * 格式化整型
	 */
	public static String formatInteger(String intValue) {
		String v = "";
		if (!TextUtils.isEmpty(intValue)) {
			try {
				// Parsing as double then casting truncates toward zero: "12.7" gives "12", "-3.9"
				// gives "-3", and "1e10" clamps to "2147483647"; empty or unparsable input returns
				// "".
				int val = (int) Double.parseDouble(intValue);
				v = "" + val;
			} catch (Exception e) {
			}
		}
		return v;
	}

	public static boolean assetExists(String fileName) {
		// Tests existence by opening the asset and closing it at once; an empty name, an
		// IOException or an OutOfMemoryError all give false, the last after asking AppContext to
		// release memory.
		boolean exists = false;
		if (!TextUtils.isEmpty(fileName)) {
			AssetManager asset = AppContext.getInstance().getContext()
					.getResources().getAssets();
			try {
				InputStream isTemp = asset.open(fileName);
				if (isTemp != null) {
					exists = true;
					isTemp.close();
				}
			} catch (OutOfMemoryError err) {
				CommonUtils.logDebug("!!!getBitmapFromBytes, oom");
				AppContext.getInstance().releaseMemory();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return exists;
	}

	public static Bitmap loadAssetBitmap(String iconName) {
		Bitmap bitmap = null;
		if (!TextUtils.isEmpty(iconName)) {
			AssetManager asset = AppContext.getInstance().getContext()
					.getResources().getAssets();
			// Returns null for an empty name, a missing asset, or data BitmapFactory cannot
			// decode; the stream is closed on every path, as in CommonUtils.loadAssetBitmap.
			try (InputStream isTemp = asset.open(iconName)) {
				bitmap = BitmapFactory.decodeStream(isTemp);
			} catch (OutOfMemoryError err) {
				CommonUtils.logDebug("!!!getBitmapFromBytes, oom");
				AppContext.getInstance().releaseMemory();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public static Bitmap loadBitmapWithFallback(String iconName) {
		Bitmap bitmap = null;

		if (!TextUtils.isEmpty(iconName)) {
			// The bundled asset is tried first and ImageCache only when that yields null; an empty
			// name skips both and returns null.
			bitmap = CommonUtils.loadAssetBitmap(iconName);
			if (bitmap == null) {
				bitmap = ImageCache.getBitmap(iconName, 12);
			}
		}

		return bitmap;
	}

	/**
	 * Fills a page inflated from gamedb_detail_28: the name as title, the picture, the name and
	 * type (p1) lines, and one attribute line for each other filled column.
	 */
	public static void fillItemPage(View page, GameItem item) {
		Context context = page.getContext();
		((TextView) page.findViewById(R.id.tvTitle)).setText(item.getName());
		ImageView icon = (ImageView) page.findViewById(R.id.ivIcon);
		// Uses the asset-then-cache lookup, and wallpaper_default when neither finds the icon's
		// file name.
		Bitmap bitmap = loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getIconUrl()));
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		} else {
			icon.setImageResource(R.drawable.wallpaper_default);
		}
		((TextView) page.findViewById(R.id.tvName)).setText(context.getString(
				R.string.db_66_format_name, item.getName()));
		((TextView) page.findViewById(R.id.tvType)).setText(context.getString(
				R.string.db_66_format_type, item.getKind()));
		LinearLayout lines = (LinearLayout) page.findViewById(R.id.llAttr);
		// Indices 0 and 1 are skipped and each later non-empty getP(i) becomes its own 14sp line,
		// so an item whose p has length 5 with only index 3 filled adds one line.
		for (int i = 2; i < item.p.length; i++) {
			if (!TextUtils.isEmpty(item.getP(i))) {
				TextView line = new TextView(context);
				line.setText(item.getP(i));
				line.setTextColor(context.getResources().getColor(R.color.data_text_color));
				line.setTextSize(14);
				// Lines are appended without clearing llAttr, so filling the same page twice shows
				// them twice.
				lines.addView(line);
			}
		}
	}

}
