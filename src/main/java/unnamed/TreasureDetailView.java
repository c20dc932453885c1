/*
 * Shows one treasure item from a GameItem: its name, icon, star rating, colour and level lines,
 * initial and max skill effects, two HTML columns of initial and max stats, get-way text, and a
 * grid of related items. setData stores the item. onTransAnimEnd shows a loading dialog and posts
 * a TreasureDetailLoader, which runs fillData and then removes the dialog. fillData has no null
 * check, so setData must be called before the transition ends.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.MyGridView;
import com.seldaro.qmnc.ui.widget.MyRatingBar;

public class TreasureDetailView extends BaseView{

	private TextView titleView;
	private ImageView headIcon;
	private TextView nameView;
	private MyRatingBar ratingBar;
	private TextView colorView;
	private TextView levelView;
	private TextView skillLeftView;
	private TextView skillRightView;
	private TextView propLeftView;
	private TextView propRightView;
	private TextView getWayView;
	private MyGridView gridView;
	private GameItem item;

	public TreasureDetailView(Context context, ITOViewFlipper mFlipper) {
		super(context, mFlipper);

		mViewId = VIEW_DB_DETAIL_66_FABAO;
		mInflater.inflate(R.layout.gamedb_detail_66_fabao, this);

		initViews();
	}
	
	private void initViews(){

		titleView = (TextView) findViewById(R.id.tvTitle);
		headIcon = (ImageView) findViewById(R.id.ivHead);
		nameView = (TextView) findViewById(R.id.tvName);
		ratingBar = (MyRatingBar) findViewById(R.id.rbStar);
		colorView = (TextView) findViewById(R.id.tvColor);
		levelView = (TextView) findViewById(R.id.tvLevel);
		skillLeftView = (TextView) findViewById(R.id.tvJiNengLeft);
		skillRightView = (TextView) findViewById(R.id.tvJiNengRight);
		propLeftView = (TextView) findViewById(R.id.tvPropertyContentLeft);
		propRightView = (TextView) findViewById(R.id.tvPropertyContentRight);
		getWayView = (TextView) findViewById(R.id.tvGetWayContent);
		gridView=(MyGridView) findViewById(R.id.gridView);
	}
	
	/**
	 * The annotation covers the single-argument Html.fromHtml, which is deprecated in newer
	 * Android versions.
	 */
	@SuppressWarnings("deprecation")
	public void fillData() {
		titleView.setText(item.getName());
		Bitmap iconbitmap = ItemViews
				.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item.getIconUrl()));
		if (iconbitmap != null) {
			headIcon.setImageBitmap(iconbitmap);
		} else {
			headIcon.setBackgroundResource(R.drawable.wallpaper_default);
		}
		nameView.setText("名字："+item.getName());
		String star=item.getStar();
		// Removes the star character before parsing, e.g. "3星" gives 3; any other non-digit text
		// makes parseInt throw NumberFormatException, and a null star throws before that.
		if(star.contains("星")){
			star = star.replaceAll("星", "");
		}
		ratingBar.setRating(Integer.parseInt(star));
		// The colour line reads getAttributes here, unlike ItemDetailView, which uses getKind.
		colorView.setText("颜色："+item.getAttributes());
		levelView.setText("最高等级："+item.getLevel());
		// Each text block starts with an orange (#f49a25) heading followed by <br/>, then the
		// value or stat lines.
		skillLeftView.setText(Html.fromHtml("<font color=\"#f49a25\">初始效果</font>"+"<br/>"+item.getInitialEffect()));
		String skill=item.getMaxEffect();
		// Max-effect text is shown only when non-empty; otherwise skillRightView keeps the
		// visibility it has from the layout.
		if (!TextUtils.isEmpty(skill)) {
			skillRightView.setVisibility(View.VISIBLE);
			skillRightView.setText(Html.fromHtml("<font color=\"#f49a25\">满级效果</font>"+"<br/>"+skill));
		}
		// Thirteen stat lines separated by <br/>, the last without one so the column does not end
		// on a blank line; the right column repeats the same labels using the getMax getters.
		StringBuffer sb=new StringBuffer();
		sb.append("<font color=\"#f49a25\">初始属性</font>"+"<br/>")
		.append("物理攻击："+item.getPhysicalAttack()+"<br/>").append("物理防御："+item.getPhysicalDefense()+"<br/>")
		.append("法术攻击："+item.getMagicAttack()+"<br/>").append("法术防御："+item.getMagicDefense()+"<br/>")
		.append("生命："+item.getHp()+"<br/>").append("命中："+item.getHit()+"<br/>")
		.append("闪避："+item.getDodge()+"<br/>").append("技能抵抗："+item.getSkillResist()+"<br/>")
		.append("暴击："+item.getCrit()+"<br/>").append("韧性："+item.getToughness()+"<br/>")
		.append("破击："+item.getPierce()+"<br/>").append("格挡："+item.getBlock()+"<br/>")
		.append("必杀："+item.getDeadlyStrike());
		propLeftView.setText(Html.fromHtml(sb.toString()));
		
		StringBuffer sb1=new StringBuffer();
		sb1.append("<font color=\"#f49a25\">满级属性</font>"+"<br/>")
		.append("物理攻击："+item.getMaxPhysicalAttack()+"<br/>").append("物理防御："+item.getMaxPhysicalDefense()+"<br/>")
		.append("法术攻击："+item.getMaxMagicAttack()+"<br/>").append("法术防御："+item.getMaxMagicDefense()+"<br/>")
		.append("生命："+item.getMaxHp()+"<br/>").append("命中："+item.getMaxHit()+"<br/>")
		.append("闪避："+item.getMaxDodge()+"<br/>").append("技能抵抗："+item.getMaxSkillResist()+"<br/>")
		.append("暴击："+item.getMaxCrit()+"<br/>").append("韧性："+item.getMaxToughness()+"<br/>")
		.append("破击："+item.getMaxPierce()+"<br/>").append("格挡："+item.getMaxBlock()+"<br/>")
		.append("必杀："+item.getMaxDeadlyStrike());
		propRightView.setText(Html.fromHtml(sb1.toString()));
		
		getWayView.setText(item.getGetWay());
		String gridData=item.getRelatedItems();
		// Related items fill the grid only when the string is non-empty and differs from the
		// literal "无"; otherwise the tvXY label is hidden.
		if(!TextUtils.isEmpty(gridData) && !gridData.equals("无")){
			gridView.setData(gridData, null);
		}else{
			findViewById(R.id.tvXY).setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Stores the item only; nothing on screen changes until fillData runs.
	 */
	public void setData(GameItem item,int equipPosition){
		this.item=item;
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		post(new TreasureDetailLoader(this));
	}

	@Override
	public void onViewPause() {
		
	}

	@Override
	public void onViewResume() {
		
	}

	@Override
	public void handleMessage(Message msg) {
		
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// do nothing
	}
}
