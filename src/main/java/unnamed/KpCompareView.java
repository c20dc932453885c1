/*
 * Shows two items side by side: the current item in the left column, the compared item in the
 * right, and row labels in the centre. setData or a message with arg1 1 fills the left column
 * through refreshData. A message with arg1 2 stores compareData and fills the right column. Both
 * paths choose rows and labels from mode, so mode must be set before either side is bound. After a
 * side is bound, colorizeStats turns the larger numeric value of each compared row green. Tapping
 * an icon opens the search page with the side to fill.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

public class KpCompareView extends BaseView implements View.OnClickListener {

	private NormalTitleBar titleBar;
	private ImageView leftIcon, rightIcon;

	private TextView leftText1, leftText2, leftText3, leftText4, leftText5,
			leftText6, leftText7, leftText8, leftText9, leftText11, leftText10;
	private TextView rightText1, rightText2, rightText3, rightText4, rightText5,
			rightText6, rightText7, rightText8, rightText9, rightText10;

	private TextView rightText11;

	private TextView centerText1, centerText2, centerText3, centerText4,
			centerText5, centerText6, centerText7, centerText8, centerText9;

	private TextView centerText10;

	private TextView centerText11;

	private RelativeLayout sxPanel5;
	private RelativeLayout sxPanel6;
	private RelativeLayout sxPanel7;
	private RelativeLayout sxPanel8;
	private RelativeLayout sxPanel9;
	private LinearLayout sxLayout10;
	private LinearLayout sxLayout11;
	private ImageView leftIconBg;
	private ImageView rightIconBg;
	private ScrollView mainScroll;
	/**
	 * Item in the left column; refreshData dereferences it in every branch, so it must be set
	 * before a refresh runs.
	 */
	private GameItem currentData;
	private boolean swapped = false;
	/**
	 * Item in the right column, null until a message with arg1 2 carries one; colouring waits for
	 * it.
	 */
	private GameItem compareData;
	/**
	 * Selects the row set: 1 fills rows 1 to 11, 2 fills rows 1 to 6, 3 fills rows 1 to 4.
	 */
	private int mode;

	/**
	 * Only stores the mode; nothing is redrawn until the next refreshData or right-column bind.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setData(GameItem data, int mode, boolean swapped) {
		this.currentData = data;
		this.mode = mode;
		this.swapped = swapped;
		// The fields are assigned first so the posted task reads them when the view's message
		// queue runs it, after setData returns.
		this.post(new ViewRefreshTask(this));
	}

	public KpCompareView(Context context, ITOViewFlipper flip) {
		super(context, flip);
		mViewId = VIEW_DB_DETAIL_33_COMPARE;
		// The layout must be inflated into this view before initViews, because every lookup there
		// searches it.
		mInflater.inflate(R.layout.data_kp_compare, this);
		this.initViews();
	}

	private void initViews() {
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		leftIcon = (ImageView) findViewById(R.id.ivIconLeft);
		rightIcon = (ImageView) findViewById(R.id.ivIconRight);

		leftText1 = (TextView) findViewById(R.id.tvLeft1);
		leftText2 = (TextView) findViewById(R.id.tvLeft2);
		leftText3 = (TextView) findViewById(R.id.tvLeft3);
		leftText4 = (TextView) findViewById(R.id.tvLeft4);
		leftText5 = (TextView) findViewById(R.id.tvLeft5);
		leftText6 = (TextView) findViewById(R.id.tvLeft6);
		leftText7 = (TextView) findViewById(R.id.tvLeft7);
		leftText8 = (TextView) findViewById(R.id.tvLeft8);
		leftText9 = (TextView) findViewById(R.id.tvLeft9);
		leftText11 = (TextView) findViewById(R.id.tvLeft11);

		leftText10 = (TextView) findViewById(R.id.tvLeft10);

		rightText1 = (TextView) findViewById(R.id.tvRight1);
		rightText2 = (TextView) findViewById(R.id.tvRight2);
		rightText3 = (TextView) findViewById(R.id.tvRight3);
		rightText4 = (TextView) findViewById(R.id.tvRight4);
		rightText5 = (TextView) findViewById(R.id.tvRight5);
		rightText6 = (TextView) findViewById(R.id.tvRight6);
		rightText7 = (TextView) findViewById(R.id.tvRight7);
		rightText8 = (TextView) findViewById(R.id.tvRight8);
		rightText9 = (TextView) findViewById(R.id.tvRight9);
		rightText10 = (TextView) findViewById(R.id.tvRight10);
		rightText11 = (TextView) findViewById(R.id.tvRight11);

		centerText1 = (TextView) findViewById(R.id.tvCenter1);
		centerText2 = (TextView) findViewById(R.id.tvCenter2);
		centerText3 = (TextView) findViewById(R.id.tvCenter3);
		centerText4 = (TextView) findViewById(R.id.tvCenter4);
		centerText5 = (TextView) findViewById(R.id.tvCenter5);
		centerText6 = (TextView) findViewById(R.id.tvCenter6);
		centerText7 = (TextView) findViewById(R.id.tvCenter7);
		centerText8 = (TextView) findViewById(R.id.tvCenter8);
		centerText9 = (TextView) findViewById(R.id.tvCenter9);
		centerText10 = (TextView) findViewById(R.id.tvCenter10);
		centerText11 = (TextView) findViewById(R.id.tvCenter11);

		sxPanel5 = (RelativeLayout) findViewById(R.id.rlSX5);
		sxPanel6 = (RelativeLayout) findViewById(R.id.rlSX6);
		sxPanel7 = (RelativeLayout) findViewById(R.id.rlSX7);
		sxPanel8 = (RelativeLayout) findViewById(R.id.rlSX8);
		sxPanel9 = (RelativeLayout) findViewById(R.id.rlSX9);
		sxLayout10 = (LinearLayout) findViewById(R.id.llSX10);
		sxLayout11 = (LinearLayout) findViewById(R.id.llSX11);

		leftIconBg = (ImageView) findViewById(R.id.ivIconLeftBg);
		rightIconBg = (ImageView) findViewById(R.id.ivIconRightBg);

		mainScroll = (ScrollView) findViewById(R.id.svMain);

		// Only these two views get this listener, so onClick sees no other ids.
		leftIcon.setOnClickListener(this);
		rightIcon.setOnClickListener(this);

		// switches on the game code this build was made for
		switch (59) {
		// With the constant 59, none of these cases run, so no title or labels are set here; the
		// labels come from the bindType methods during refresh.
		case 41:
			titleBar.setTitle(R.string.db_41_compare);
			centerText1.setText(R.string.db_33_kp);
			centerText2.setText(R.string.db_zizhi);
			centerText3.setText(R.string.db_tongshuai);
			centerText4.setText(R.string.db_wuli);
			centerText5.setText(R.string.db_zhihui);
			centerText6.setText(R.string.db_hp_start);
			centerText7.setText(R.string.db_at_start);
			centerText8.setText(R.string.db_wufang_start);
			centerText9.setText(R.string.db_fafang_start);
			centerText10.setText(R.string.db_putong);
			centerText11.setText(R.string.db_nuqi);
			leftIconBg.setVisibility(View.VISIBLE);
			rightIconBg.setVisibility(View.VISIBLE);
			break;
		case 33:
			hideExtraRows();
			titleBar.setTitle(R.string.db_33_compare);
			break;
		case 61:
			bindSpecial();
			break;
		}
	}

	private void setTextIfNotEmpty(TextView targetText, String sourceText) {
		// Empty or null values leave the old text in place, so a row keeps an earlier item's value
		// when the new item has none.
		if (!TextUtils.isEmpty(sourceText) && targetText != null) {
			targetText.setText(sourceText);
		}
	}

	/**
	 * If either side is empty or not a number (a partner's text next to a card's value), the
	 * colours are left unchanged.
	 */
	private void colorCompare(TextView left, TextView right) {
		if (TextUtils.isEmpty(left.getText().toString())
				|| TextUtils.isEmpty(right.getText().toString())) {
			return;
		}
		// Values are parsed as doubles and truncated, so "12.7" against "12.2" compares 12 with 12
		// and both stay white.
		int leftVal, rightVal;
		try {
			leftVal = (int) Double.parseDouble(left.getText().toString());
			rightVal = (int) Double.parseDouble(right.getText().toString());
		} catch (NumberFormatException e) {
			return;
		}
		// Only the larger side turns green; a tie or the smaller side is reset to white, which
		// clears an earlier highlight.
		if (leftVal > rightVal) {
			left.setTextColor(Color.GREEN);
			right.setTextColor(Color.WHITE);
		} else if (leftVal == rightVal) {
			left.setTextColor(Color.WHITE);
			right.setTextColor(Color.WHITE);
		} else {
			left.setTextColor(Color.WHITE);
			right.setTextColor(Color.GREEN);
		}
	}

	/**
	 * Hides rows 9, 10 and 11.
	 */
	private void hideExtraRows() {
		sxPanel9.setVisibility(View.GONE);
		sxLayout10.setVisibility(View.GONE);
		sxLayout11.setVisibility(View.GONE);
	}

	/**
	 * Sets the title, all eleven labels and the scroll background used under code 61.
	 */
	private void bindSpecial() {
		titleBar.setTitle(R.string.db_61_kpdb);
		centerText1.setText(R.string.db_61_js);
		centerText2.setText(R.string.db_61_xyd);
		centerText3.setText(R.string.db_61_zy);
		centerText4.setText(R.string.db_61_cost);
		centerText5.setText(R.string.db_61_mjxl);
		centerText6.setText(R.string.db_61_mjgj);
		centerText7.setText(R.string.db_61_mjfy);
		centerText8.setText(R.string.db_61_mjhf);
		centerText9.setText(R.string.db_61_dzjn);
		centerText10.setText(R.string.db_61_tfjn);
		centerText11.setText(R.string.db_61_bsjn);
		mainScroll.setBackgroundResource(R.drawable.home_bg);
	}

	/**
	 * Rows 1 to 4 are never touched here, so they stay visible in every mode; a mode other than 1,
	 * 2 or 3 leaves all visibility as it was.
	 */
	private void setSxVisibility(int mode) {
		switch (mode) {
		case 2:
			sxPanel5.setVisibility(View.VISIBLE);
			sxPanel6.setVisibility(View.VISIBLE);
			sxPanel7.setVisibility(View.GONE);
			sxPanel8.setVisibility(View.GONE);
			sxPanel9.setVisibility(View.GONE);
			sxLayout10.setVisibility(View.GONE);
			sxLayout11.setVisibility(View.GONE);
			break;
		case 3:
			hideAllSx();
			break;
		case 1:
			sxPanel5.setVisibility(View.VISIBLE);
			sxPanel6.setVisibility(View.VISIBLE);
			sxPanel7.setVisibility(View.VISIBLE);
			sxPanel8.setVisibility(View.VISIBLE);
			sxPanel9.setVisibility(View.VISIBLE);
			sxLayout10.setVisibility(View.VISIBLE);
			sxLayout11.setVisibility(View.VISIBLE);
			break;
		}
	}

	private void hideAllSx() {
		sxPanel5.setVisibility(View.GONE);
		sxPanel6.setVisibility(View.GONE);
		sxPanel7.setVisibility(View.GONE);
		sxPanel8.setVisibility(View.GONE);
		sxPanel9.setVisibility(View.GONE);
		sxLayout10.setVisibility(View.GONE);
		sxLayout11.setVisibility(View.GONE);
	}

	/**
	 * Rewrites all eleven centre labels on every call, then fills one column; with a null item
	 * only the labels change.
	 */
	private void bindTypeOne(GameItem data, boolean isCurrentPanel) {
		centerText1.setText(R.string.db_33_kp);
		centerText2.setText(R.string.db_zizhi);
		centerText3.setText(R.string.db_tongshuai);
		centerText4.setText(R.string.db_wuli);
		centerText5.setText(R.string.db_zhihui);
		centerText6.setText(R.string.db_hp_start);
		centerText7.setText(R.string.db_at_start);
		centerText8.setText(R.string.db_wufang_start);
		centerText9.setText(R.string.db_fafang_start);
		centerText10.setText(R.string.db_putong);
		centerText11.setText(R.string.db_nuqi);
		if (data != null) {
			if (isCurrentPanel) {
				setTextIfNotEmpty(leftText1, data.getName());
				setTextIfNotEmpty(leftText2, data.getElement());
				setTextIfNotEmpty(leftText3, data.getStar());
				setTextIfNotEmpty(leftText4, data.getProfession());
				setTextIfNotEmpty(leftText5, data.getCost());
				setTextIfNotEmpty(leftText6, data.getHp());
				setTextIfNotEmpty(leftText7, data.getAttack());
				setTextIfNotEmpty(leftText8, data.getPhysicalDefense());
				setTextIfNotEmpty(leftText9, data.getMagicDefense());
				setTextIfNotEmpty(leftText10, data.getNormalSkill());
				setTextIfNotEmpty(leftText11, data.getRageSkill());
			} else {
				setTextIfNotEmpty(rightText1, data.getName());
				setTextIfNotEmpty(rightText2, data.getElement());
				setTextIfNotEmpty(rightText3, data.getStar());
				setTextIfNotEmpty(rightText4, data.getProfession());
				setTextIfNotEmpty(rightText5, data.getCost());
				setTextIfNotEmpty(rightText6, data.getHp());
				setTextIfNotEmpty(rightText7, data.getAttack());
				setTextIfNotEmpty(rightText8, data.getPhysicalDefense());
				setTextIfNotEmpty(rightText9, data.getMagicDefense());
				setTextIfNotEmpty(rightText10, data.getNormalSkill());
				setTextIfNotEmpty(rightText11, data.getRageSkill());
			}
		}
	}

	/**
	 * Fills rows 1 to 6, the ones setSxVisibility leaves visible for mode 2; rows 7 to 11 keep any
	 * earlier text but are hidden.
	 */
	private void bindTypeTwo(GameItem data, boolean isCurrentPanel) {
		centerText1.setText(R.string.db_33_xj);
		centerText2.setText(R.string.db_pinji);
		centerText3.setText(R.string.db_jiacheng_per);
		centerText4.setText(R.string.db_js_20);
		centerText5.setText(R.string.db_js_40);
		centerText6.setText(R.string.db_sx_start);
		if (data != null) {
			if (isCurrentPanel) {
				setTextIfNotEmpty(leftText1, data.getCost());
				setTextIfNotEmpty(leftText2, data.getHp());
				setTextIfNotEmpty(leftText3, data.getPhysicalDefense());
				setTextIfNotEmpty(leftText4, data.getMagicDefense());
				setTextIfNotEmpty(leftText5, data.getNormalSkill());
				setTextIfNotEmpty(leftText6, data.getAttack());
			} else {
				setTextIfNotEmpty(rightText1, data.getCost());
				setTextIfNotEmpty(rightText2, data.getHp());
				setTextIfNotEmpty(rightText3, data.getPhysicalDefense());
				setTextIfNotEmpty(rightText4, data.getMagicDefense());
				setTextIfNotEmpty(rightText5, data.getNormalSkill());
				setTextIfNotEmpty(rightText6, data.getAttack());
			}
		}
	}

	/**
	 * Fills rows 1 to 4, the rows that stay visible for mode 3.
	 */
	private void bindTypeThree(GameItem data, boolean isCurrentPanel) {
		centerText1.setText(R.string.db_33_xj);
		centerText2.setText(R.string.db_pinji);
		centerText3.setText(R.string.db_sx_start);
		centerText4.setText(R.string.db_jiacheng_per);
		if (data != null) {
			if (isCurrentPanel) {
				setTextIfNotEmpty(leftText1, data.getCost());
				setTextIfNotEmpty(leftText2, data.getHp());
				setTextIfNotEmpty(leftText3, data.getPhysicalDefense());
				setTextIfNotEmpty(leftText4, data.getMagicDefense());
			} else {
				setTextIfNotEmpty(rightText1, data.getCost());
				setTextIfNotEmpty(rightText2, data.getHp());
				setTextIfNotEmpty(rightText3, data.getPhysicalDefense());
				setTextIfNotEmpty(rightText4, data.getMagicDefense());
			}
		}
	}

	/**
	 * Recolours after each side is bound; colorizeStats does nothing until both items are present,
	 * so the first side bound stays uncoloured. Modes other than 1, 2 or 3 bind nothing.
	 */
	private void dispatchBind(int mode, GameItem data, boolean isCurrentPanel) {
		switch (mode) {
		case 1:
			bindTypeOne(data, isCurrentPanel);
			this.colorizeStats();
			break;
		case 2:
			bindTypeTwo(data, isCurrentPanel);
			this.colorizeStats();
			break;
		case 3:
			bindTypeThree(data, isCurrentPanel);
			this.colorizeStats();
			break;
		}
	}

	/**
	 * Package-private so ViewRefreshTask can call it; every branch reads currentData without a
	 * null check.
	 */
	final void refreshData() {
		Bitmap bitmap = null;
		switch (59) {
		case 61:
			// Uses the bundled asset when it exists, otherwise asks ImageCache for the image.
			String qmIcon = CommonUtils.getFileNameFromPath(currentData.getIconUrl());
			if (CommonUtils.assetExists(qmIcon)) {
				bitmap = CommonUtils.loadAssetBitmap(qmIcon);
			} else {
				bitmap = ImageCache.getBitmap(qmIcon, 12);
			}
			leftText1.setText(currentData.getName());
			leftText2.setVisibility(View.GONE);
			LinearLayout matrix = (LinearLayout) findViewById(R.id.llLeft2);
			matrix.setVisibility(View.VISIBLE);
			// The same star row is built twice, once into each container, both made visible.
			ItemViews.addAlignedStars(getContext(), currentData.getStar(), 13, 13, 3,
					matrix, Gravity.CENTER);
			LinearLayout starContainer = (LinearLayout) findViewById(R.id.llLeftStar);
			starContainer.setVisibility(View.VISIBLE);
			ItemViews.addAlignedStars(getContext(), currentData.getStar(), 13, 13, 3,
					starContainer, Gravity.CENTER);

			int ico = ItemViews.getElementMask(currentData.getElement());
			// -1 means no mask for this element, so the icon background is left as it was.
			if (ico != -1) {
				leftIcon.setBackgroundResource(ico);
			}
			leftText1.setText(currentData.getName());

			leftText3.setText(currentData.getProfession());
			leftText4.setText(ItemViews.formatInteger(currentData.getCost()));
			leftText5.setText(ItemViews.formatInteger(currentData.getMaxLevelHp()));
			leftText6.setText(ItemViews.formatInteger(currentData.getMaxLevelAttack()));
			leftText7.setText(ItemViews.formatInteger(currentData.getMaxLevelDefense()));
			leftText8.setText(ItemViews.formatInteger(currentData.getMaxLevelRecovery()));
			leftText9.setText(currentData.getUltimateSkill());

			leftText10.setText(currentData.getTalentSkill());
			leftText11.setText(currentData.getBsSkill());
			if (compareData != null) {
				colorizeStats();
			}
			break;
		// 59 matches neither 61 nor 33, so this branch is the one that runs; the order of cases in
		// a switch does not affect matching.
		default:
			String assetName = CommonUtils.getFileNameFromPath(currentData
					.getIconUrl());
			bitmap = CommonUtils.loadAssetBitmap(assetName);
			// Visibility is set before binding so rows the mode does not use are hidden before
			// their text is written.
			setSxVisibility(mode);
			dispatchBind(mode, currentData, true);
			break;
		case 33:
			String jxIcon = CommonUtils.getFileNameFromPath(currentData.getIconUrl());
			if (CommonUtils.assetExists(jxIcon)) {
				bitmap = CommonUtils.loadAssetBitmap(jxIcon);
			} else {
				bitmap = ImageCache.getBitmap(jxIcon, 12);
			}
			leftText1.setText(currentData.getName());
			leftText2.setText(currentData.getHp());
			leftText3.setText(currentData.getBonusStat());
			leftText4.setText(currentData.getBaseStat());
			leftText5.setText(currentData.getMaxLevelHp());
			leftText6.setText(currentData.getExtraInfo());
			leftText7.setText(currentData.getMaxLevelDefense());
			leftText8.setText(currentData.getTotalStat());
			break;
		}
		// With no bitmap the left icon keeps its previous image, unlike the right column, which
		// falls back to a default drawable.
		if (bitmap != null) {
			leftIcon.setImageBitmap(bitmap);
		}
	}

	/**
	 * Cases 41 and 33 colour only when both items are present. Case 61 has no such check and
	 * relies on colorCompare skipping empty texts. This build binds as 41 does (refreshData's
	 * default), so it colours as 41 does.
	 */
	private void colorizeStats() {
		switch (59) {
		default:
		case 41:
			// Mode 1 compares rows 2 to 9, leaving out rows 1, 10 and 11; modes 2 and 3 compare
			// rows 1 and 2 only.
			if (compareData != null && currentData != null) {
				switch (mode) {
				case 1:
					colorCompare(leftText2, rightText2);
					colorCompare(leftText3, rightText3);
					colorCompare(leftText4, rightText4);
					colorCompare(leftText5, rightText5);
					colorCompare(leftText6, rightText6);
					colorCompare(leftText7, rightText7);
					colorCompare(leftText8, rightText8);
					colorCompare(leftText9, rightText9);
					break;
				case 2:
					colorCompare(leftText1, rightText1);
					colorCompare(leftText2, rightText2);
					break;
				case 3:
					colorCompare(leftText1, rightText1);
					colorCompare(leftText2, rightText2);
					break;
				}
			}
			break;
		case 61:
			// No both-items check here; rows whose right text is still empty are skipped inside
			// colorCompare.
			colorCompare(leftText4, rightText4);
			colorCompare(leftText5, rightText5);
			colorCompare(leftText6, rightText6);
			colorCompare(leftText7, rightText7);
			colorCompare(leftText8, rightText8);
			break;
		case 33:
			if (compareData != null && currentData != null) {
				colorCompare(leftText2, rightText2);
				colorCompare(leftText3, rightText3);
				colorCompare(leftText4, rightText4);
				colorCompare(leftText5, rightText5);
				colorCompare(leftText8, rightText8);
			}
			break;
		}
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
	}

	/**
	 * Only what 512 is handled: arg1 1 replaces the left item and refreshes, arg1 2 fills the
	 * right column. obj must be a GameItem, and for arg1 1 a non-null one, since refreshData reads
	 * it at once.
	 */
	@Override
	public void handleMessage(Message msg) {
		String assetKey = null;
		Bitmap img = null;
		switch (msg.what) {
		case 512:
			switch (msg.arg1) {
			case 1:
				this.currentData = (GameItem) msg.obj;
				refreshData();
				break;
			case 2:
				if (msg.obj != null) {
					// Stored before binding so that colorizeStats, called from the bind, sees both
					// items.
					compareData = (GameItem) msg.obj;
					switch (59) {
					case 61:
						assetKey = CommonUtils.getFileNameFromPath(compareData
								.getIconUrl());
						if (CommonUtils.assetExists(assetKey)) {
							img = CommonUtils.loadAssetBitmap(assetKey);
						} else {
							img = ImageCache.getBitmap(assetKey, 12);
						}
						rightText1.setText(compareData.getName());
						rightText2.setVisibility(View.GONE);
						LinearLayout rightMatrix = (LinearLayout) findViewById(R.id.llRight2);
						rightMatrix.setVisibility(View.VISIBLE);
						ItemViews.addAlignedStars(getContext(), compareData.getStar(), 13, 13, 3,
								rightMatrix, Gravity.CENTER);
						LinearLayout rightStarContainer = (LinearLayout) findViewById(R.id.llRightStar);
						rightStarContainer.setVisibility(View.VISIBLE);
						ItemViews.addAlignedStars(getContext(), compareData.getStar(), 13, 13, 3,
								rightStarContainer, Gravity.CENTER);

						int rightIco = ItemViews.getElementMask(compareData.getElement());
						if (rightIco != -1) {
							rightIcon.setBackgroundResource(rightIco);
						}
						rightText1.setText(compareData.getName());
						rightText3.setText(compareData.getProfession());
						rightText4.setText(ItemViews.formatInteger(compareData.getCost()));
						rightText5.setText(ItemViews.formatInteger(compareData.getMaxLevelHp()));
						rightText6.setText(ItemViews.formatInteger(compareData.getMaxLevelAttack()));
						rightText7.setText(ItemViews.formatInteger(compareData.getMaxLevelDefense()));
						rightText8.setText(ItemViews.formatInteger(compareData.getMaxLevelRecovery()));
						rightText9.setText(compareData.getUltimateSkill());
						rightText10.setText(compareData.getTalentSkill());
						rightText11.setText(compareData.getBsSkill());
						this.colorizeStats();
						break;
					// this build binds the right column as 41 does, like refreshData's default
					default:
					// Binds the right column the same way refreshData's default binds the left,
					// with the mode as it stands now.
					case 41:
						assetKey = CommonUtils.getFileNameFromPath(compareData
								.getIconUrl());
						img = CommonUtils.loadAssetBitmap(assetKey);
						setSxVisibility(mode);
						dispatchBind(mode, compareData, false);
						break;
					case 33:
						assetKey = CommonUtils.getFileNameFromPath(compareData
								.getIconUrl());
						if (CommonUtils.assetExists(assetKey)) {
							img = CommonUtils.loadAssetBitmap(assetKey);
						} else {
							img = ImageCache.getBitmap(assetKey, 12);
						}
						rightText1.setText(compareData.getName());
						rightText2.setText(compareData.getHp());
						rightText3.setText(compareData.getBonusStat());
						rightText4.setText(compareData.getBaseStat());
						rightText5.setText(compareData.getMaxLevelHp());
						rightText6.setText(compareData.getExtraInfo());
						rightText7.setText(compareData.getMaxLevelDefense());
						rightText8.setText(compareData.getTotalStat());
						this.colorizeStats();
						break;
					}
					// A missing image falls back to a default drawable, so the previous compared
					// item's icon does not linger.
					if (img != null) {
						rightIcon.setImageBitmap(img);
					} else {
						rightIcon.setImageResource(R.drawable.wallpaper_default);
					}
				}
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void onClick(View v) {
		// The search page is shown for every tap before the id is checked; tabMode is cleared here
		// and set back in onKeyBackPressed.
		BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_DATA);
		SearchPageView.tabMode = false;
		switch (v.getId()) {
		// The left icon passes 1 as the last argument, the right icon passes 2; mode and 5 are
		// passed unchanged.
		case R.id.ivIconLeft:
			if (page instanceof SearchPageView) {
				((SearchPageView) page).setCategoryAndSubType(mode, 5, 1);
			}
			break;
		case R.id.ivIconRight:
			if (page instanceof SearchPageView) {
				((SearchPageView) page).setCategoryAndSubType(mode, 5, 2);
			}
			break;
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		// Restores the flag that onClick cleared before the search page opened.
		SearchPageView.tabMode = true;
		return false;
	}

}
