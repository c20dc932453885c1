/*
 * Detail page for a GameItem that may belong to a set. The constructor inflates the layout, binds
 * the views and hides the set panel. setItem stores the item and index; when the transition
 * animation ends, a ZbRefreshTask runs refresh() 100 ms later. refresh() writes columns 1 to 12
 * into the fixed views. If column 6 equals the set marker string, it shows the panel, fills one
 * icon row from column 13 and fills the bonus texts from columns 14 to 16; otherwise it hides the
 * panel and stops. Each set icon gets a ZbItemClickListener, and back and compare clicks go
 * through the flipper.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

public class DetailZbView extends BaseView implements View.OnClickListener{

	private TextView titleView;
	private ImageView iconView;
	private TextView centerText1;
	private TextView typeText;
	private TextView colorText;
	private TextView centerText2;
	private TextView rankText;

	private TextView comboText;
	private TextView chujiText;
	private TextView meijiText;

	private TextView centerText4;
	private TextView gongjiText;
	private TextView wufangText;
	private TextView fafangText;

	/**
	 * Header row and list for the set's items, toggled as a unit by show/hideComboPanel.
	 */
	private RelativeLayout comboRow;
	private LinearLayout comboList;

	/**
	 * Second header row and list, toggled together with the first.
	 */
	private RelativeLayout comboSxRow;
	private LinearLayout comboSxList;
	private TextView jiacheng2Text;
	private TextView jiacheng3Text;
	private TextView jiacheng4Text;

	/**
	 * Set by setItem. refresh() does nothing while it is null.
	 */
	private GameItem item;
	private int index;
	
	public DetailZbView(Context context, ITOViewFlipper flipper) {
		super(context, flipper );
		
		mViewId = VIEW_DB_DETAIL_41_ZB;
		
		mInflater.inflate(R.layout.data_detail_41_zb, this);
		bindViews();
	}

	private void bindViews() {
		titleView = (TextView)findViewById(R.id.tvTitle);
		iconView = (ImageView)findViewById(R.id.ivKp);
		centerText1 = (TextView)findViewById(R.id.tvCenter1);
		typeText = (TextView)findViewById(R.id.tvLeiXing);
		colorText = (TextView)findViewById(R.id.tvYanSe);
		centerText2 = (TextView)findViewById(R.id.tvCenter2);
		rankText = (TextView)findViewById(R.id.tvPinJi);

		comboText = (TextView)findViewById(R.id.tvTaoZhuang);
		chujiText = (TextView)findViewById(R.id.tvChuJi);
		meijiText = (TextView)findViewById(R.id.tvMeiJi);

		centerText4 = (TextView)findViewById(R.id.tvCenter4);
		gongjiText = (TextView)findViewById(R.id.tvGongJi);
		wufangText = (TextView)findViewById(R.id.tvWuFang);
		fafangText = (TextView)findViewById(R.id.tvFaFang);

		comboRow = (RelativeLayout)findViewById(R.id.rlTaozhuang);
		comboList = (LinearLayout)findViewById(R.id.llTaoZhuang);

		comboSxRow = (RelativeLayout)findViewById(R.id.rlTaoZhuangSX);
		comboSxList = (LinearLayout)findViewById(R.id.llTaoZhuangSX);
		jiacheng2Text = (TextView)findViewById(R.id.tvJiaCheng2);
		jiacheng3Text = (TextView)findViewById(R.id.tvJiaCheng3);
		jiacheng4Text = (TextView)findViewById(R.id.tvJiaCheng4);
		
		findViewById(R.id.flBack).setOnClickListener(this);
		findViewById(R.id.ivCompare).setOnClickListener(this);
		// Starts hidden, so a page that never received a set item never shows the panel.
		hideComboPanel();
	}

	/**
	 * Adds every id of the set to one row in comboList, with no wrapping. The caller must pass at
	 * least one id: an empty string splits into one empty piece, which parseInt rejects.
	 */
	private void addSetRow(Context context, String combo, int margin) {
		LinearLayout ly = new LinearLayout(context);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		ly.setGravity(Gravity.CENTER_VERTICAL);
		comboList.addView(ly);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) ly.getLayoutParams();
		ly.setLayoutParams( llp );

		// Escaped, because an unescaped "|" would split between every character.
		String[] splitUnit = combo.split("\\|");

		for( int j=0;j<splitUnit.length;j++){
			String value  = splitUnit[j];
			GameItem item = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(value));
			String iconUrl = item.getIconUrl();
			RelativeLayout subv = CommonUtils.createRecommendItem(context, iconUrl, 40, 40, item, new ZbItemClickListener(this, item));
			ly.addView(subv);
			llp = (LinearLayout.LayoutParams) subv.getLayoutParams();
			llp.leftMargin = margin;
			llp.height = LinearLayout.LayoutParams.FILL_PARENT;
			// Integer math: if getWidth() gives 1080 and dpToPx(context, 56) gives 168, each icon
			// is (1080-168)/6-10 = 142 wide.
			llp.width = ( CommonUtils.getWidth()- CommonUtils.dpToPx(context, 56.0F) )/6-10;
			subv.setLayoutParams(llp);
		}
	}
	
	/**
	 * All four views change together, so the headers and lists never show out of step.
	 */
	private void showComboPanel(){
		comboRow.setVisibility(View.VISIBLE);
		comboList.setVisibility(View.VISIBLE);
		
		comboSxRow.setVisibility(View.VISIBLE);
		comboSxList.setVisibility(View.VISIBLE);
	}

	private void hideComboPanel(){
		comboRow.setVisibility(View.GONE);
		comboList.setVisibility(View.GONE);
		
		comboSxRow.setVisibility(View.GONE);
		comboSxList.setVisibility(View.GONE);
	}
	
	@Override
	public void onOrientationChanged(int orientation) {
	};
	
	@Override
	public void onViewPause() {
	};

	@Override
	public void onViewResume() {
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.flBack:
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		case R.id.ivCompare:
			BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_33_COMPARE);
			if (page instanceof KpCompareView) {
				((KpCompareView) page).setData(item, index, true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Run by ZbRefreshTask. Column 6 is used twice: once as formatted text, and once as the test
	 * that decides whether the set section is built.
	 */
	final void refresh()
	{
		Resources res = getResources();
		
		if ( item!=null ){
			
			String imageName = item.getThumbUrl();
			imageName = CommonUtils.getFileNameFromPath(imageName);
			// A null bitmap leaves whatever image the view already shows.
			Bitmap newBitmap = ItemViews.loadBitmapWithFallback(imageName);
			if ( newBitmap != null ) {
				iconView.setImageBitmap(newBitmap);
			}
			
			String text;
			
			// Columns 1 to 6 are formatted into resource templates; columns 7 to 12 are set as
			// they are.
			text = item.getP(1);
			text = String.format( res.getString(R.string.db_41_name), text );
			centerText1.setText(text);
			
			text = item.getP(2);
			text = String.format( res.getString(R.string.db_41_leixing), text );
			typeText.setText(text);
			
			text = item.getP(3);
			text = String.format( res.getString(R.string.db_41_yanse), text);
			colorText.setText(text);
			
			text = item.getP(4);
			text = String.format( res.getString(R.string.db_41_xingji), text );
			centerText2.setText(text);
			
			text = item.getP(5);			
			text = String.format( res.getString(R.string.db_41_pinji), text );
			rankText.setText(text);
			
			text = (item.getP(6));
			text = String.format( res.getString(R.string.db_41_taozhuang), text );
			comboText.setText(text);
			
			text = (item.getP(7));
			chujiText.setText(text);
			
			text = (item.getP(8));
			meijiText.setText(text);
			
			text = (item.getP(9));
			centerText4.setText(text);
			
			text = (item.getP(10));
			gongjiText.setText(text);
			
			text = (item.getP(11));
			wufangText.setText(text);
			
			text = (item.getP(12));
			fafangText.setText(text);
			
			// the set panel is only shown for items that belong to a set
			if( !item.getP(6).equals( res.getString(R.string.db_41_is_tz) ) ) {
				// Returning here leaves comboList and the bonus texts from any earlier set item in
				// place, but hidden.
				hideComboPanel();
				return;
			}else{
				showComboPanel();
			}
			
			Context context = getContext();
			int margin = 10;
			
			String combo;
			combo = item.getP(13);
			// Column 13 holds the pipe-separated ids of the set's items. The list is cleared first so
			// that a repeated refresh, or another set item, shows only this set's row.
			comboList.removeAllViews();
			addSetRow(context, combo, margin);
			
			// Columns 14 to 16 go unformatted to the three bonus texts.
			jiacheng2Text.setText(item.getP(14));
			jiacheng3Text.setText(item.getP(15));
			jiacheng4Text.setText(item.getP(16));
		}		
	}
	
	public void setItem(GameItem _item, int _index) {
		item = _item;
		index = _index;
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void handleMessage(Message msg) {
		
	}
	
	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		
		// refresh runs only from here, so a new setItem shows on screen only after the next
		// animation end.
		postDelayed(new ZbRefreshTask(this), 100L);
	}
}
