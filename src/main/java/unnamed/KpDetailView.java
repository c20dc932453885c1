/*
 * Shows the detail page for one GameItem: setKpData stores the item, and when the page's
 * transition animation ends a loading dialog is shown and ProgressRefreshTask runs bindData 200 ms
 * later, then removes the dialog. bindData fills images, texts and star rows, and reveals each
 * optional section only when its source field is non-empty. fillItemChain lays out id lists as
 * items joined by arrows, and fillItemRows lays them out as item icons with a label row beneath.
 * Both write the row they are building through the shared rowLayout and subRowLayout fields. The
 * voice icon is driven by VoiceClickListener and VoiceCompletionListener, which share mediaPlayer,
 * playing and voiceImage with this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Clicks on the compare button and the back image arrive at onClick below; the voice icon has its
 * own listener.
 */
public class KpDetailView extends BaseView implements View.OnClickListener {
	private final Context context;
	private Button compareButton;

	private TextView xsjsText;
	private RelativeLayout xsjsLayout;
	private LinearLayout getLayout;

	private LinearLayout jhlxLayout;
	private LinearLayout jhscLayout;
	private LinearLayout wqjhLayout;

	private LinearLayout fjjhLayout;
	private ImageView xsjsImage;
	private LinearLayout rowLayout; // 当前行容器
	private LinearLayout subRowLayout; // 当前数量行容器

	private ImageView backImage;

	private ImageView smallKpImage;

	/**
	 * Package-private so the voice listeners can swap its playing and stopped backgrounds.
	 */
	ImageView voiceImage;

	private ImageView maskImage;

	/**
	 * Mask drawable id chosen from the item's element in bindData; fillItemChain hands it to every
	 * selectable slot in check mode.
	 */
	private int starBgRes;

	private ImageView starImage;

	private ImageView xyImage;

	private ImageView bigKpImage;

	private TextView kpText1;
	private TextView kpText2;
	private TextView kpText3;
	private TextView kpText4;
	private TextView kpText5;
	private TextView kpText6;
	private TextView kpText7;
	private TextView kpText8;
	private TextView kpText9;
	private TextView kpText10;

	private TextView dj70Text;
	private TextView dj90Text;

	private LinearLayout infoLayout3;
	private LinearLayout infoLayout4;
	private LinearLayout infoLayout5;
	private LinearLayout infoLayout6;

	private TextView infoText1;
	private TextView infoText2;
	private TextView infoText3;
	private TextView infoText4;
	private TextView infoText5;
	private TextView infoText6;
	private TextView infoText7;
	private TextView infoText8;
	private TextView infoText9;
	private TextView infoText10;
	private TextView infoText11;
	private TextView infoText12;

	private LinearLayout dzLayout;
	private LinearLayout tfLayout;
	private LinearLayout bsLayout;

	private LinearLayout xydLayout;

	private LinearLayout starLayout; // 星级

	/**
	 * Read by bindData and by VoiceClickListener for the voice path; while it is null, bindData
	 * does nothing.
	 */
	GameItem kpData;
	private int position;
	/**
	 * Created for each play by VoiceClickListener and released by VoiceCompletionListener; playing
	 * stays true while paused, so a tap resumes instead of reopening the asset.
	 */
	MediaPlayer mediaPlayer;
	boolean playing = false;

	/**
	 * The layout is inflated into this view before initViews, because every findViewById there
	 * searches inside it.
	 */
	public KpDetailView(Context context, ITOViewFlipper flipView) {
		super(context, flipView);
		this.mViewId = VIEW_DB_DETAIL_61_KP;
		mInflater.inflate(R.layout.gamedb_detail_61_kp, this);

		this.context = getContext();
		initViews();
	}

	/**
	 * Tries the bundled asset first and falls back to ImageCache only when that returns null; only
	 * the large image uses this, while the small image is read from assets alone.
	 */
	private Bitmap loadBitmap(String fileName) {
		Bitmap bitmap = CommonUtils.loadAssetBitmap(fileName);
		if (bitmap == null) {
			bitmap = ImageCache.getBitmap(fileName, 12);
		}
		return bitmap;
	}

	private void initViews() {
		compareButton = (Button) findViewById(R.id.btnCompare);
		backImage = (ImageView) findViewById(R.id.ivBack);

		smallKpImage = (ImageView) findViewById(R.id.ivKpSmall);
		voiceImage = (ImageView) findViewById(R.id.ivLaBa);

		maskImage = (ImageView) findViewById(R.id.ivKpMask);
		starImage = (ImageView) findViewById(R.id.ivKpStar);
		xyImage = (ImageView) findViewById(R.id.ivKpXY);

		bigKpImage = (ImageView) findViewById(R.id.ivKpBig);

		dj70Text = (TextView) findViewById(R.id.tvDj70);
		dj90Text = (TextView) findViewById(R.id.tvDj90);

		infoLayout3 = (LinearLayout) findViewById(R.id.llInfo3);
		infoLayout4 = (LinearLayout) findViewById(R.id.llInfo4);
		infoLayout5 = (LinearLayout) findViewById(R.id.llInfo5);
		infoLayout6 = (LinearLayout) findViewById(R.id.llInfo6);

		kpText1 = (TextView) findViewById(R.id.tvKp1);
		kpText2 = (TextView) findViewById(R.id.tvKp2);
		kpText3 = (TextView) findViewById(R.id.tvKp3);
		kpText4 = (TextView) findViewById(R.id.tvKp4);
		kpText5 = (TextView) findViewById(R.id.tvKp5);
		kpText6 = (TextView) findViewById(R.id.tvKp6);
		kpText7 = (TextView) findViewById(R.id.tvKp7);
		kpText8 = (TextView) findViewById(R.id.tvKp8);
		kpText9 = (TextView) findViewById(R.id.tvKp9);
		kpText10 = (TextView) findViewById(R.id.tvKp10);

		infoText1 = (TextView) findViewById(R.id.tvInfo1);
		infoText2 = (TextView) findViewById(R.id.tvInfo2);
		infoText3 = (TextView) findViewById(R.id.tvInfo3);
		infoText4 = (TextView) findViewById(R.id.tvInfo4);
		infoText5 = (TextView) findViewById(R.id.tvInfo5);
		infoText6 = (TextView) findViewById(R.id.tvInfo6);
		infoText7 = (TextView) findViewById(R.id.tvInfo7);
		infoText8 = (TextView) findViewById(R.id.tvInfo8);
		infoText9 = (TextView) findViewById(R.id.tvInfo9);
		infoText10 = (TextView) findViewById(R.id.tvInfo10);
		infoText11 = (TextView) findViewById(R.id.tvInfo11);
		infoText12 = (TextView) findViewById(R.id.tvInfo12);

		xsjsText = (TextView) findViewById(R.id.tvXSJS);
		xsjsLayout = (RelativeLayout) findViewById(R.id.rlXSJS);

		getLayout = (LinearLayout) findViewById(R.id.llGet);

		jhlxLayout = (LinearLayout) findViewById(R.id.llJHLX);
		jhscLayout = (LinearLayout) findViewById(R.id.llJHSC);
		wqjhLayout = (LinearLayout) findViewById(R.id.llWQJH);
		fjjhLayout = (LinearLayout) findViewById(R.id.llFJJH);

		xsjsImage = (ImageView) findViewById(R.id.ivXSJS);
		starLayout = (LinearLayout) findViewById(R.id.llstar);
		xydLayout = (LinearLayout) findViewById(R.id.llXYD);
		dzLayout = (LinearLayout) findViewById(R.id.llDZ);
		tfLayout = (LinearLayout) findViewById(R.id.llTF);
		bsLayout = (LinearLayout) findViewById(R.id.llBS);

		compareButton.setOnClickListener(this);
		backImage.setOnClickListener(this);

		voiceImage.setOnClickListener(new VoiceClickListener(this));
	}

	/**
	 * 
	 * @param ctx
	 *            上下文
	 * @param ids
	 *            以|分隔的项目ID
	 * @param container
	 *            填充容器
	 * @param width
	 *            单位dp [容器左右各留出的距离]
	 * @param height
	 *            单位dp [单个项目的尺寸]
	 * @param space
	 *            单位dp [填充星级之间的间距]
	 * @param margin
	 *            单位dp [填充星级的左右margin]
	 * @param bg
	 *            非选中模式下使用的背景类型
	 * @param check
	 *            是否按当前项目ID显示选中状态
	 */
	private void fillItemChain(Context ctx, String ids, LinearLayout container,
			int width, int height, int space, int margin, int bg, boolean check) {
		// An empty id string leaves the container untouched. w is the screen width minus width dp
		// on each side, and the pitch m is the item size plus the gap plus both margins; count is
		// how many pitches fit in w.
		if (!TextUtils.isEmpty(ids)) {
			container.setGravity(Gravity.CENTER_VERTICAL);
			String[] itemIds = ids.split("\\|");

			int w = CommonUtils.getWidth()
					- CommonUtils.dpToPx(ctx, width * 2);

			int m = height + space + (margin * 2);
			// Example with the evolve route arguments: m = 58 + 18 + 3*2 = 82 dp; if w is 600 px
			// and dpToPx gives 150 px for 82 dp, count is 4, so 6 ids need (6 - 1) / 4 + 1 = 2
			// rows.
			int count = w / CommonUtils.dpToPx(ctx, m);
			int r = w % CommonUtils.dpToPx(ctx, m);

			int len = 0;
			int x = 0;
			// A single row is centered on its real width: n - 1 full pitches plus one item with
			// its margins, since the last item has no gap after it. With several rows the padding
			// centers count full pitches and is pulled in by 2 px when it exceeds 2.
			if ((len = (itemIds.length - 1) / count + 1) == 1) {
				x = (w - CommonUtils.dpToPx(ctx, m * (itemIds.length - 1)
						+ height + (margin * 2))) / 2;
			} else {
				x = (w - CommonUtils.dpToPx(ctx, m * count)) / 2;
				if (x > 2) {
					x -= 2;
				}
			}

			container.setPadding(x, 0, x, 0);

			// row holds the 1-based row of the previous item; a new row container starts whenever
			// i / count + 1 changes.
			int row = -1;
			for (int i = 0, len2 = itemIds.length; i < len2; i++) {
				int r2 = i / count + 1;
				if (row != r2) {
					rowLayout = new LinearLayout(ctx);
					rowLayout.setGravity(Gravity.CENTER);
					rowLayout.setOrientation(LinearLayout.HORIZONTAL);
					container.addView(rowLayout);

					// The cast works because addView has already given the row the container's
					// default LinearLayout.LayoutParams; bottomMargin 8 is in raw px.
					LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) rowLayout
							.getLayoutParams();
					rlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
					rlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
					rlp.bottomMargin = 8;
					rlp.gravity = Gravity.CENTER;
					rowLayout.setLayoutParams(rlp);
					row = r2;
				}

				// 尾行
				if (r2 == len) {
					if (check) {
						// In check mode each id is parsed as an int and compared with the item's
						// own id to mark the current one; a non-numeric id makes parseInt throw.
						ItemViews.addSelectableItemSlot(ctx, itemIds[i],
								rowLayout, starBgRes,
								Integer.parseInt(itemIds[i]) == kpData.getId());
					} else {
						ItemViews.addDefaultItemSlot(ctx, itemIds[i], rowLayout,
								bg);
					}

					// 如果不是显示完了，后面就要显示箭头
					if (i != len2 - 1) {
						ItemViews.addArrowIcon(ctx, rowLayout);
					}
				} else {
					if (check) {
						ItemViews.addSelectableItemSlot(ctx, itemIds[i],
								rowLayout, starBgRes,
								Integer.parseInt(itemIds[i]) == kpData.getId());
					} else {
						ItemViews.addDefaultItemSlot(ctx, itemIds[i], rowLayout,
								bg);
					}
					ItemViews.addArrowIcon(ctx, rowLayout);
				}
			}
		}
	}

	/** 填充材料及其数量行 */
	private void fillItemRows(Context ctx, String level, String ids,
			String num, int mode, int width, int space, LinearLayout pitemLayout,
			int rMargin) {
		// Returns at once if either list is empty or if the container already holds rows, so a
		// repeated bindData does not append a second copy.
		if (pitemLayout.getChildCount() > 0
				|| TextUtils.isEmpty(ids)
				|| TextUtils.isEmpty(num)) {
			return;
		}

		pitemLayout.setGravity(Gravity.CENTER_VERTICAL);
		String[] cids = ids.split("\\|");
		String[] cnums = num.split("#");
		// Ids split on | and counts on #; the two lists must pair one to one, otherwise nothing is
		// drawn.
		if (cids.length != cnums.length) {
			return;
		}

		// rMargin is subtracted once in total, not per side as in fillItemChain.
		int w = CommonUtils.getWidth()
				- CommonUtils.dpToPx(ctx, rMargin);

		// Each slot pitch cW is the icon width plus space on both sides.
		int cW = width + space * 2;
		int count = w / CommonUtils.dpToPx(ctx, cW);
		int r = w % CommonUtils.dpToPx(ctx, cW);

		int len = 0;
		boolean hasMoney = false;
		// A non-empty level adds a coin slot before the first item, giving n + 1 slots, so the row
		// count is n / count + 1 instead of (n - 1) / count + 1.
		if (!TextUtils.isEmpty(level)) {
			len = cids.length / count + 1;
			hasMoney = true;
		} else {
			len = (cids.length - 1) / count + 1;
		}

		int x = 0;
		// Single-row padding centers the row's pitches, n+1 with the coin slot. With several rows,
		// the leftover pixels of a full row are split evenly.
		if (len == 1) {
			x = (w - CommonUtils.dpToPx(ctx, (cids.length + (hasMoney ? 1 : 0)) * cW)) / 2;
		} else {
			x = r / 2;
		}

		pitemLayout.setPadding(x, 0, x, 0);

		int row = -1;
		for (int i = 0, len2 = cids.length; i < len2; i++) {
			int r2 = 0;
			// With the coin in slot 0, item i sits in slot i + 1. Example with count 4 and 4
			// items: items 0 to 2 share row 1 with the coin, and item 3 starts row 2, matching len
			// = 4 / 4 + 1 = 2.
			if (hasMoney) {
				r2 = (i + 1) / count + 1;
			} else {
				r2 = i / count + 1;
			}

			// Each row is a pair, an icon row and then a label row, added back to back so every
			// label row comes right after its icons.
			if (row != r2) {
				rowLayout = new LinearLayout(ctx);
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				pitemLayout.addView(rowLayout);
				LinearLayout.LayoutParams rlp = (LinearLayout.LayoutParams) rowLayout
						.getLayoutParams();
				rlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
				rlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				rlp.bottomMargin = 8;
				rlp.gravity = Gravity.CENTER;
				rowLayout.setLayoutParams(rlp);

				subRowLayout = new LinearLayout(ctx);
				subRowLayout.setOrientation(LinearLayout.HORIZONTAL);
				pitemLayout.addView(subRowLayout);
				LinearLayout.LayoutParams rlp2 = (LinearLayout.LayoutParams) subRowLayout
						.getLayoutParams();
				rlp2.width = LinearLayout.LayoutParams.MATCH_PARENT;
				rlp2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
				rlp2.bottomMargin = 8;
				rlp2.gravity = Gravity.CENTER;
				subRowLayout.setLayoutParams(rlp2);

				row = r2;
			}

			// 财富统一加载第一个了
			if (hasMoney && i == 0) {
				ItemViews.addCoinIcon(ctx, space, rowLayout);
				ItemViews.addNameLabel(ctx, level, space, subRowLayout);
			}

			// Each item's icon goes in the icon row and its count string in the label row at the
			// same index, so icons and counts line up.
			ItemViews.addItemSlotWithBar(ctx, cids[i], space, rowLayout, mode);
			ItemViews.addNameLabel(ctx, cnums[i], space, subRowLayout);
		}
	}

	/**
	 * Sizes the view to twice the bitmap's pixel size and centers it. It edits the existing
	 * RelativeLayout params in place without calling setLayoutParams, so the view must sit in a
	 * RelativeLayout.
	 */
	private void scaleImageView(Bitmap bitmap, ImageView view) {
		float w = bitmap.getWidth();
		float h = bitmap.getHeight();
		RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) view
				.getLayoutParams();
		llp.width = (int) (w * 2);
		llp.height = (int) (h * 2);
		llp.addRule(RelativeLayout.CENTER_IN_PARENT);
	}

	/**
	 * Only ProgressRefreshTask, through refreshData, calls this. A section's header and container
	 * become visible only when its source field is non-empty, and the skill and evolve-material
	 * sections are hidden otherwise.
	 */
	private void bindData() {
		if (kpData == null) {
			return;
		}

		Bitmap smallBitmap = CommonUtils.loadAssetBitmap(CommonUtils
				.getFileNameFromPath(kpData.getSmallPicUrl()));

		if (smallBitmap != null) {
			smallKpImage.setImageBitmap(smallBitmap);

			// starBgRes is set only when the small image loads, and fillItemChain reads it later in
			// check mode. A value of -1 leaves the mask unset.
			starBgRes = ItemViews.getElementMask(kpData.getElement());
			if (starBgRes != -1) {
				maskImage.setBackgroundResource(starBgRes);
			}
			starLayout.setVisibility(View.VISIBLE);
			ItemViews.addStars(context, kpData.getStar(), 7, 7, 1, starLayout);
		}

		Bitmap bigKpBitmap = loadBitmap(CommonUtils.getFileNameFromPath(kpData
				.getDetailPicUrl()));
		if (bigKpBitmap != null) {
			bigKpImage.setImageBitmap(bigKpBitmap);
		}

		kpText2.setText(kpData.getKp2());
		kpText1.setText(kpData.getElement());

		// 判断语音文件
		if (ItemViews.assetExists(CommonUtils.getFileNameFromPath(kpData
				.getVoicePath()))) {
			voiceImage.setVisibility(View.VISIBLE);
		}

		ItemViews.addStars(context, kpData.getStar(), 12, 12, 2, xydLayout);

		kpText3.setText(kpData.getKp3());
		kpText4.setText(kpData.getKp4());
		kpText5.setText(kpData.getKp5());
		kpText6.setText(kpData.getKp6());

		fillTitleTags(kpData.getObtainInfo());

		infoText1.setText(ItemViews.formatInteger(kpData.getInfo1()));
		infoText2.setText(ItemViews.formatInteger(kpData.getInfo2()));
		infoText3.setText(ItemViews.formatInteger(kpData.getInfo3()));
		infoText4.setText(ItemViews.formatInteger(kpData.getInfo4()));

		// The info5 to info8 block and its level label appear only when info5 is non-empty, with
		// the label reading as the max level followed by 级. The info9 block follows the same
		// pattern with the break max level.
		if (!TextUtils.isEmpty(kpData.getInfo5())) {
			dj70Text.setVisibility(View.VISIBLE);
			findViewById(R.id.llInfo3).setVisibility(View.VISIBLE);
			findViewById(R.id.llInfo4).setVisibility(View.VISIBLE);

			dj70Text.setText(new StringBuilder(String.valueOf(kpData.getMaxLevel()))
					.toString()
					+ "级");
			infoText5.setText(ItemViews.formatInteger(kpData.getInfo5()));
			infoText6.setText(ItemViews.formatInteger(kpData.getInfo6()));
			infoText7.setText(ItemViews.formatInteger(kpData.getInfo7()));
			infoText8.setText(ItemViews.formatInteger(kpData.getInfo8()));
		}

		if (!TextUtils.isEmpty(kpData.getInfo9())) {
			dj90Text.setVisibility(View.VISIBLE);
			findViewById(R.id.llInfo5).setVisibility(View.VISIBLE);
			findViewById(R.id.llInfo6).setVisibility(View.VISIBLE);

			dj90Text.setText("突破满级:" + kpData.getBreakMaxLevel() + "级");
			infoText9.setText(ItemViews.formatInteger(kpData.getInfo9()));
			infoText10.setText(ItemViews.formatInteger(kpData.getInfo10()));
			infoText11.setText(ItemViews.formatInteger(kpData.getInfo11()));
			infoText12.setText(ItemViews.formatInteger(kpData.getInfo12()));
		}

		// Whichever skill is present shows the shared skill header tvJN; each skill's own layout
		// is hidden when its name is empty.
		if (!TextUtils.isEmpty(kpData.getSkill1Name())) {
			findViewById(R.id.tvJN).setVisibility(View.VISIBLE);
			dzLayout.setVisibility(View.VISIBLE);
			kpText7.setText(Html.fromHtml(getResources().getString(
					R.string.db_61_jninfo, kpData.getSkill1Name(), kpData.getSkill1Desc())));
		} else {
			dzLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(kpData.getSkill2Name())) {
			findViewById(R.id.tvJN).setVisibility(View.VISIBLE);
			tfLayout.setVisibility(View.VISIBLE);
			kpText8.setText(Html.fromHtml(getResources().getString(
					R.string.db_61_jninfo, kpData.getSkill2Name(), kpData.getSkill2Desc())));
		} else {
			tfLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(kpData.getSkill3Name())) {
			findViewById(R.id.tvJN).setVisibility(View.VISIBLE);
			bsLayout.setVisibility(View.VISIBLE);
			kpText9.setText(Html.fromHtml(getResources().getString(
					R.string.db_61_jninfo, kpData.getSkill3Name(), kpData.getSkill3Desc())));
		} else {
			bsLayout.setVisibility(View.GONE);
		}

		kpText10.setText(kpData.getKp10());

		// The image section is revealed only when the path is set and its asset bitmap loads;
		// scaleImageView then sizes it.
		if (!TextUtils.isEmpty(kpData.getXsjsImagePath())) {
			Bitmap xsiBitmap = ItemViews.loadAssetBitmap(CommonUtils
					.getFileNameFromPath(kpData.getXsjsImagePath()));
			if (xsiBitmap != null) {
				xsjsText.setVisibility(View.VISIBLE);
				xsjsLayout.setVisibility(View.VISIBLE);
				xsjsImage.setImageBitmap(xsiBitmap);
				scaleImageView(xsiBitmap, xsjsImage);
			}
		}

		if (!TextUtils.isEmpty(kpData.getEvolveRoute())) {
			findViewById(R.id.tvJHLX).setVisibility(View.VISIBLE);
			jhlxLayout.setVisibility(View.VISIBLE);

			// 尺寸 : 58X58
			// 单位 dp:填充星级之间的间距 18/个
			// 单位 dp:填充星级的左右margin 3*2/个
			fillItemChain(context, kpData.getEvolveRoute(), jhlxLayout, 17, 58, 18, 3, 1,
					true);
		}

		if (!TextUtils.isEmpty(kpData.getEvolveMaterialIds())) {
			findViewById(R.id.tvJHSC).setVisibility(View.VISIBLE);
			jhscLayout.setVisibility(View.VISIBLE);

			// 尺寸 : 45X45
			// 单位 dp:填充星级之间的间距 15/个
			// 单位 dp:右边不要的距离 34
			fillItemRows(context, kpData.getEvolveCoin(), kpData.getEvolveMaterialIds(),
					kpData.getEvolveMaterialCounts(), 2, 45, 15, jhscLayout, 34);
		} else {
			findViewById(R.id.tvJHSC).setVisibility(View.GONE);
			jhscLayout.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(kpData.getWeaponEvolve())) {
			findViewById(R.id.tvWQJH).setVisibility(View.VISIBLE);
			wqjhLayout.setVisibility(View.VISIBLE);

			// 尺寸 : 45X45
			// 单位 dp:填充星级之间的间距 18/个
			// 单位 dp:填充星级的左右margin 3*2/个
			fillItemChain(context, kpData.getWeaponEvolve(), wqjhLayout, 17, 45, 18, 3, 3,
					false);
		}

		if (!TextUtils.isEmpty(kpData.getArmorEvolve())) {
			findViewById(R.id.tvFJJH).setVisibility(View.VISIBLE);
			fjjhLayout.setVisibility(View.VISIBLE);

			// 尺寸 : 45X45
			// 单位 dp:填充星级之间的间距 18/个
			// 单位 dp:填充星级的左右margin 3*2/个
			fillItemChain(context, kpData.getArmorEvolve(), fjjhLayout, 17, 45, 18, 3, 3,
					false);
		}
	}

	/**
	 * Splits on #: more than one part gives one tag per part, otherwise the whole string becomes a
	 * single tag. The title must not be null, since split is called on it directly.
	 */
	private void fillTitleTags(String title) {
		String[] titles = title.split("#");
		if (titles.length > 1) {
			for (int i = 0; i < titles.length; i++) {
				addTitleView(titles[i]);
			}
		} else {
			addTitleView(title);
		}
	}

	/**
	 * Package-private entry that ProgressRefreshTask calls after the transition delay.
	 */
	final void refreshData() {
		bindData();
	}

	/**
	 * Appends one tag to getLayout. Text size 10 is in sp, padding is in dp and topMargin 12 is in
	 * raw px. Params are read after addView, as in fillItemChain.
	 */
	private void addTitleView(String title) {
		TextView titleText = new TextView(context);
		titleText.setText(title);
		titleText.setTextSize(10);
		titleText.setTextColor(0xffffffff);
		titleText.setGravity(Gravity.CENTER_VERTICAL);
		titleText.setBackgroundResource(R.drawable.iv_title_bg_db_61);

		titleText.setPadding(CommonUtils.dpToPx(context, 6),
				CommonUtils.dpToPx(context, 3),
				CommonUtils.dpToPx(context, 6),
				CommonUtils.dpToPx(context, 3));

		getLayout.addView(titleText);

		LinearLayout.LayoutParams tlp = (LinearLayout.LayoutParams) titleText
				.getLayoutParams();
		tlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
		tlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		tlp.topMargin = 12;
		titleText.setLayoutParams(tlp);
	}

	/**
	 * The rotation, message, pause and resume hooks below do nothing for this page.
	 */
	@Override
	public void onOrientationChanged(int newOrientation) {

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

	/**
	 * Must be called before the transition ends, because the delayed bindData returns early while
	 * kpData is null; position is only passed on to the compare page.
	 */
	public void setKpData(GameItem gameItem, int pos) {
		this.kpData = gameItem;
		this.position = pos;
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCompare:
			// The view that showPage returns is type-checked before the current item is handed
			// over.
			BaseView view = AppContext.getInstance().getFlipper()
					.showPage(VIEW_DB_DETAIL_33_COMPARE);
			if (view instanceof KpCompareView) {
				KpCompareView kpCompareView = (KpCompareView) view;
				kpCompareView.setData(kpData, position, true);
			}
			break;

		// The back image returns the flipper to the previous page.
		case R.id.ivBack:
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		}
	}

	/**
	 * Shows the loading dialog first, then posts the bind 200 ms later to this view's queue, so
	 * binding runs on the UI thread after the dialog is up; ProgressRefreshTask removes the dialog
	 * when binding ends.
	 */
	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		postDelayed(new ProgressRefreshTask(this), 200);
	}
}
