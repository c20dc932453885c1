/*
 * Detail page that shows one GameItem's text columns and a grid of related item icons. The
 * constructor inflates the layout and binds the views, and setItem only stores the item and index.
 * The screen is filled when the page's transition animation ends: a BwRefreshTask is then posted
 * that runs refresh() 100 ms later on the UI thread. refresh() writes columns 1 to 10 into the
 * text views and rebuilds the icon grid from column 11, giving each icon a BwItemClickListener.
 * The back control returns through the flipper, and the compare control opens the compare page
 * with the same item and index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

public class DetailBwView extends BaseView implements View.OnClickListener{

	private TextView titleView;
	private ImageView iconView;
	private TextView centerText1;
	private TextView typeText;
	private TextView colorText;
	private TextView centerText2;
	private TextView rankText;
	private TextView unlock20Text;
	private TextView unlock40Text;
	private TextView unlock20Text2;
	private TextView unlock40Text2;
	private TextView descText;
	private LinearLayout partnerLayout;
	
	/**
	 * Set by setItem. refresh() does nothing while it is null, so setItem must be called before
	 * the posted refresh runs.
	 */
	private GameItem item;
	/**
	 * Only stored here, and handed to the compare page together with the item.
	 */
	private int index;
	
	public DetailBwView(Context context, ITOViewFlipper flipper) {
		super(context, flipper );
		
		mViewId = VIEW_DB_DETAIL_41_BW;
		
		mInflater.inflate(R.layout.data_detail_41_bw, this);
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
		unlock20Text = (TextView)findViewById(R.id.tvChuJi);
		unlock40Text = (TextView)findViewById(R.id.tvMeiJi);
		
		unlock20Text2 = (TextView)findViewById(R.id.tvJieSuo20);
		unlock40Text2 = (TextView)findViewById(R.id.tvJieSuo40);
		
		descText = (TextView)findViewById(R.id.tvDesc);
		
		partnerLayout = (LinearLayout)findViewById(R.id.llJiBan);
		// Both controls route to this class's onClick, which tells them apart by view id.
		findViewById(R.id.flBack).setOnClickListener(this);
		findViewById(R.id.ivCompare).setOnClickListener(this);
	}

	/**
	 * Builds row rows with up to every icons each. Slot j of row i takes splitUnit[i*every+j], and
	 * slots past the end of the array are skipped, so only the last row can be shorter. Each piece
	 * must parse as an int, or parseInt throws NumberFormatException.
	 */
	private void addUnitRows(Context context, int margin,
			String[] splitUnit, int every, int row, int remainder) {
		LinearLayout.LayoutParams llp;
		for( int i=0; i< row;i++){
			LinearLayout ly = new LinearLayout(context);
			ly.setOrientation(LinearLayout.HORIZONTAL);
			ly.setGravity(Gravity.CENTER_VERTICAL);
			partnerLayout.addView(ly);
			// The cast works only after addView, because the parent LinearLayout then supplies
			// LinearLayout.LayoutParams; a new view has none before that. With margin 10 the row
			// gets 10 on the left and right and 5 above and below.
			llp = (LinearLayout.LayoutParams) ly.getLayoutParams();
			llp.leftMargin = margin;
			llp.rightMargin = margin;
			llp.topMargin = (margin/2);
			llp.bottomMargin = (margin/2);
			ly.setLayoutParams(llp);

			for( int j=0;j<every;j++){
				int index = i*every+j;
				if (index <= splitUnit.length - 1)
				{
					String value  = splitUnit[ index ];
					GameItem item = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(value));
					String iconUrl = item.getIconUrl();
					RelativeLayout subv = CommonUtils.createRecommendItem(context, iconUrl, 40, 40, item, new BwItemClickListener(this, item));
					subv.setGravity(Gravity.CENTER);
					ly.addView(subv);
					llp=(LinearLayout.LayoutParams) subv.getLayoutParams();
					llp.leftMargin = margin;
					llp.height = LinearLayout.LayoutParams.FILL_PARENT;
					// Integer math: if getWidth() gives 1080 and dpToPx(context, 56) gives 168,
					// each icon is (1080-168)/6-10 = 142 wide.
					llp.width = ( CommonUtils.getWidth()- CommonUtils.dpToPx(context, 56.0F) )/6-10;
					subv.setLayoutParams( llp );
				}
			}
		}
	}

	// lays the "|"-separated item ids out six per row; an item without related ids has none
	private void addUnitList( Context context, String unit, int margin )
	{
		if(TextUtils.isEmpty(unit)) return;

		// The bar must be escaped, because a bare "|" is a regex alternation of two empty patterns
		// and would split between every character.
		String[] splitUnit = unit.split("\\|");

		int counts = splitUnit.length;
		int every = 6;
		// Ceiling division: 14 ids give 2 full rows and a remainder of 2, so row becomes 3, and
		// the third row holds 2 icons.
		int row = counts/every;
		int last = counts % every;
		if(last!=0) row++;

		addUnitRows( context, margin, splitUnit, every, row, last );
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
			// The result of showPage is only given data when it is a KpCompareView; any other page
			// gets nothing.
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
	 * Run by BwRefreshTask. The thumbnail is loaded by its bare file name, and the current image
	 * stays in place when the load returns null. Columns 1 to 5 are formatted into resource
	 * templates, and columns 6 to 10 are set as they are.
	 */
	final void refresh()
	{
		Resources res = getResources();
		
		if ( item!=null ){
			
			String imageName = item.getThumbUrl();
			imageName = CommonUtils.getFileNameFromPath(imageName);
			Bitmap newBitmap = ItemViews.loadBitmapWithFallback(imageName);
			if ( newBitmap != null ) {
				iconView.setImageBitmap(newBitmap);
			}
			
			String text;
			
			text = item.getP(1);
			// The resource string is a format template, and the column text fills its placeholder.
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
			unlock20Text.setText(text);
			
			text = (item.getP(7));
			unlock40Text.setText(text);
			
			text = (item.getP(8));
			unlock20Text2.setText(text);
			
			text = (item.getP(9));
			unlock40Text2.setText(text);
			
			descText.setText( item.getP(10) );
			
			String unit;
			unit = item.getP(11);
			// Passed to both the rows and the icons, so each row gets 5 above and below and each
			// icon gets 10 on its left.
			int margin = 10;
			// Cleared first so that a repeated refresh rebuilds the rows instead of adding to them.
			partnerLayout.removeAllViews();
			addUnitList( getContext(), unit, margin );			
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
		
		// This is the only caller of refresh. setItem alone changes nothing on screen until an
		// animation end posts this task.
		postDelayed(new BwRefreshTask(this), 100L);
	}
}
