/*
 * Shows one entry from a GameItem: a small icon with a mask, a large thumbnail, the star value
 * drawn in two layouts, seven kp text fields, an optional skill block, four info fields, and
 * '#'-split tags. setData stores the name, item and position and sets the title at once.
 * onTransAnimEnd shows a loading dialog and posts a ScrollDetailLoader 200 ms later, which runs
 * fillData and then removes the dialog. The back icon returns the flipper to the previous view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Html;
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
public class ScrollDetailView extends BaseView implements
		View.OnClickListener {

	private final Context context;
	private GameItem item;
	private int position;
	/**
	 * Title text; an empty name keeps whatever title the view already shows.
	 */
	private String name;

	private TextView titleView;

	private ImageView smallIcon;

	private ImageView maskIcon;
	private LinearLayout starLayout;

	private LinearLayout xyLayout;
	private ImageView xyIcon;

	private TextView kpView1;

	private TextView kpView2;

	private TextView kpView3;

	private TextView kpView4;

	private TextView kpView5;

	private TextView kpView6;

	private TextView kpView7;

	private TextView infoView1;

	private TextView infoView2;

	private TextView infoView3;

	private TextView infoView4;

	private ImageView bigIcon;

	private LinearLayout getWayLayout;

	private TextView djView1;

	public ScrollDetailView(Context context, ITOViewFlipper mFlipper) {
		super(context, mFlipper);
		mViewId = VIEW_DB_DETAIL_61_SCBK;
		mInflater.inflate(R.layout.gamedb_detail_61_scbk, this);
		this.context = getContext();
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tvGLName);
		smallIcon = (ImageView) findViewById(R.id.ivKpSmall);
		maskIcon = (ImageView) findViewById(R.id.ivKpMask);
		bigIcon = (ImageView) findViewById(R.id.ivBig);
		xyIcon = (ImageView) findViewById(R.id.ivKpXY);
		starLayout = (LinearLayout) findViewById(R.id.llstar);
		xyLayout = (LinearLayout) findViewById(R.id.llKpXY);
		kpView1 = (TextView) findViewById(R.id.tvKp1);
		kpView2 = (TextView) findViewById(R.id.tvKp2);
		kpView3 = (TextView) findViewById(R.id.tvKp3);
		kpView4 = (TextView) findViewById(R.id.tvKp4);
		kpView5 = (TextView) findViewById(R.id.tvKp5);
		kpView6 = (TextView) findViewById(R.id.tvKp6);
		kpView7 = (TextView) findViewById(R.id.tvKp7);
		
		infoView1 = (TextView) findViewById(R.id.tvInfo1);
		infoView2 = (TextView) findViewById(R.id.tvInfo2);
		infoView3 = (TextView) findViewById(R.id.tvInfo3);
		infoView4 = (TextView) findViewById(R.id.tvInfo4);
		
		djView1 = (TextView) findViewById(R.id.tvDj1);
		getWayLayout = (LinearLayout) findViewById(R.id.llHQFS);

		findViewById(R.id.ivBack).setOnClickListener(this);
	}

	/**
	 * Makes one tag per '#'-separated piece, or one tag for text without '#'; String.split drops
	 * trailing empty pieces.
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

	final void fillData() {
		if (item != null) {
			// The title is set here as well as in setData, in both places only for a non-empty
			// name.
			if (!TextUtils.isEmpty(name))
				titleView.setText(name);
			Bitmap bitmap = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getIconUrl()));
			// When no bitmap loads, the small icon and mask keep what they showed before, and the
			// same holds for the thumbnail below.
			if (bitmap != null) {
				smallIcon.setImageBitmap(bitmap);
				maskIcon.setBackgroundResource(R.drawable.iv_sc_mask_no);
			}
			
			bitmap = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getThumbUrl()));
			if (bitmap != null) {
				bigIcon.setImageBitmap(bitmap);
			}

			// The same star string goes to ItemViews.addStars twice, once for starLayout and once
			// for xyLayout, with different numeric arguments; an empty string draws neither.
			if (!TextUtils.isEmpty(item.getStar())) {
				ItemViews.addStars(context, item.getStar(),
						8, 8, 1,
						starLayout);
				ItemViews.addStars(context, item.getStar(),
						11, 11, 1,
						xyLayout);
			}
			
			// The kp fields map in order to getKind, getName, getAttributes, getLevel and
			// getPhysicalAttack, with kpView7 taken from getToughness.
			kpView1.setText(item.getKind());
			kpView2.setText(item.getName());
			kpView3.setText(item.getAttributes());
			kpView4.setText(item.getLevel());
			kpView5.setText(item.getPhysicalAttack());
			// tvJN and llJN are made visible only when getSkillResist is non-empty; kpView6 then
			// shows R.string.db_61_jninfo formatted with the resist and crit values and parsed as
			// HTML.
			if(!TextUtils.isEmpty(item.getSkillResist())){
				findViewById(R.id.tvJN).setVisibility(View.VISIBLE);
				findViewById(R.id.llJN).setVisibility(View.VISIBLE);
				kpView6.setText(Html.fromHtml(getResources().getString(R.string.db_61_jninfo,item.getSkillResist(), item.getCrit() )));
			}
			kpView7.setText(item.getToughness());

			// The four info fields are gated on getMagicAttack being non-empty, although they
			// display getMagicDefense, getHp, getHit and getDodge.
			if (!TextUtils.isEmpty(item.getMagicAttack())) {
				infoView1.setText(item.getMagicDefense());
				infoView2.setText(item.getHp());
				infoView3.setText(item.getHit());
				infoView4.setText(item.getDodge());
			}

			// Get-way tags come from getPhysicalDefense, split on '#'.
			addTags(context, item.getPhysicalDefense(), getWayLayout);
		}
	}

	/**
	 * 添加栏目
	 */
	private void addTag(Context con, String textString, LinearLayout ll) {
		// Layout params are changed only after addView, since the view has none before it is
		// added; the top margin of 12 is in raw pixels, while the padding goes through dpToPx.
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
		postDelayed(new ScrollDetailLoader(this), 200);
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
	 * Sets the title right away, before fillData runs, when the name is non-empty.
	 */
	public void setData(String name, GameItem itemInfo, int position) {
		this.name = name;
		this.position = position;
		this.item = itemInfo;
		if (!TextUtils.isEmpty(this.name))
			titleView.setText(this.name);
		
	}

	@Override
	public void onClick(View v) {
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
