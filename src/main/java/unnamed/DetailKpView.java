/*
 * Detail page for a GameItem whose layout has many fixed text views plus a variable list of up to
 * five info blocks. The constructor inflates the layout, binds the views and hides two header
 * views until there is data. setItem stores the item and index; when the transition animation
 * ends, a KpRefreshTask runs refresh() 100 ms later. refresh() writes columns 1 to 29 into the
 * fixed views, then rebuilds infoLayout from columns 30 to 44. Each block there is a text line, an
 * optional row of icons and a divider, and every icon gets a KpItemClickListener. Back and compare
 * clicks go through the flipper in the same way as on the other detail pages.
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

public class DetailKpView extends BaseView implements View.OnClickListener
{

	private TextView titleView;
	private ImageView iconView;
	private TextView zizhiView;
	private TextView jcView;
	private TextView tongshuaiView;
	private TextView wuliView;
	private TextView zhihuiView;
	private TextView hpView;
	private TextView gongjiView;
	private TextView wufangView;
	private TextView fafangView;
	private TextView putongView;
	private TextView nuqiView;
	private TextView tfName1View;
	private TextView tfName2View;
	private TextView tfName3View;
	private TextView tfName4View;
	private TextView tfName5View;
	private TextView tfName6View;
	private TextView tfInfo1View;
	private TextView tfInfo2View;
	private TextView tfInfo3View;
	private TextView tfInfo4View;
	private TextView tfInfo5View;
	private TextView tfInfo6View;
	private TextView jjInfo1View;
	private TextView jjInfo2View;
	private TextView jjInfo3View;
	private TextView jjInfo4View;
	private TextView jjInfo5View;
	private TextView jjInfo6View;
	private TextView jjInfo7View;

	/**
	 * Holds the generated info blocks; refresh clears and refills it.
	 */
	private LinearLayout infoLayout;
	/**
	 * Frame around infoLayout. It is hidden and shown together with the list.
	 */
	private RelativeLayout infoRelativeLayout;

	/**
	 * Set by setItem. refresh() does nothing while it is null.
	 */
	private GameItem item;
	/**
	 * Only stored here, and passed to the compare page.
	 */
	private int index;

	public DetailKpView(Context context, ITOViewFlipper flipper){
		super(context, flipper);

		mViewId = VIEW_DB_DETAIL_41_KP;

		mInflater.inflate(R.layout.data_detail_41_kp, this );

		bindViews();
	}

	private void bindViews()
	{
		titleView = (TextView) findViewById(R.id.tvTitle);
		iconView = (ImageView) findViewById(R.id.ivKp);
		zizhiView = (TextView) findViewById(R.id.tvZz);
		jcView = (TextView) findViewById(R.id.tvJc);
		tongshuaiView = (TextView) findViewById(R.id.tvTongshuai);
		wuliView = (TextView) findViewById(R.id.tvWuLi);
		zhihuiView = (TextView) findViewById(R.id.tvZhiHui);
		hpView = (TextView) findViewById(R.id.tvCenter4);
		gongjiView = (TextView) findViewById(R.id.tvGongJi);
		wufangView = (TextView) findViewById(R.id.tvWuFang);
		fafangView = (TextView) findViewById(R.id.tvFaFang);
		putongView = (TextView) findViewById(R.id.tvPuTong);
		nuqiView = (TextView) findViewById(R.id.tvNuQi);
		tfName1View = (TextView) findViewById(R.id.tvTfName1);
		tfName2View = (TextView) findViewById(R.id.tvTfName2);
		tfName3View = (TextView) findViewById(R.id.tvTfName3);
		tfName4View = (TextView) findViewById(R.id.tvTfName4);
		tfName5View = (TextView) findViewById(R.id.tvTfName5);
		tfName6View = (TextView) findViewById(R.id.tvTfName6);
		tfInfo1View = (TextView) findViewById(R.id.tvTfInfo1);
		tfInfo2View = (TextView) findViewById(R.id.tvTfInfo2);
		tfInfo3View = (TextView) findViewById(R.id.tvTfInfo3);
		tfInfo4View = (TextView) findViewById(R.id.tvTfInfo4);
		tfInfo5View = (TextView) findViewById(R.id.tvTfInfo5);
		tfInfo6View = (TextView) findViewById(R.id.tvTfInfo6);
		jjInfo1View = (TextView) findViewById(R.id.tvJjInfo1);
		jjInfo2View = (TextView) findViewById(R.id.tvJjInfo2);
		jjInfo3View = (TextView) findViewById(R.id.tvJjInfo3);
		jjInfo4View = (TextView) findViewById(R.id.tvJjInfo4);
		jjInfo5View = (TextView) findViewById(R.id.tvJjInfo5);
		jjInfo6View = (TextView) findViewById(R.id.tvJjInfo6);
		jjInfo7View = (TextView) findViewById(R.id.tvJjInfo7);

		infoLayout = (LinearLayout) findViewById(R.id.llJiBan);

		infoRelativeLayout = (RelativeLayout) findViewById(R.id.rlJiBan);
		
		findViewById(R.id.flBack).setOnClickListener(this);
		findViewById(R.id.ivCompare).setOnClickListener(this);
		
		// Hidden until refresh has an item; refresh makes both visible again, so a page that never
		// received an item never shows them.
		zizhiView.setVisibility(View.GONE);
		jcView.setVisibility(View.GONE);
	}

	/**
	 * Appends one text line to infoLayout and returns it. When the title is empty it adds nothing
	 * and returns null; the callers ignore the return value. With margin 10 the line gets 10 on
	 * the left and right and 5 below.
	 */
	private TextView createInfoView(Context context, String infoTitle, String info, int margin) 
	{
		if(TextUtils.isEmpty(infoTitle)) return null;
		
		TextView subv = new TextView(context);
		subv.setTypeface( AppContext.getInstance().getTypeface() );
		subv.setTextColor( context.getResources().getColor(R.color.db_41_kp_title_text) );
		// Title "A" and info "B" give the line "A: B". A null info would be appended as the text
		// "null", but the callers only get here when the info is non-empty.
		subv.setText( new StringBuilder(infoTitle).append(": ").append(info).toString() );
		subv.setGravity(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL );
		infoLayout.addView(subv);
		LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) subv.getLayoutParams();
		llp.leftMargin = margin;
		llp.rightMargin = margin;
		llp.bottomMargin = margin/2;
		subv.setLayoutParams(llp);
		
		return subv;
	}

	/**
	 * Puts every id into a single horizontal row with no wrapping, unlike the six-per-row grid of
	 * the Bw page. An empty list adds nothing, not even the row.
	 */
	private void addUnitRow(Context context, String unitList, int margin) {
		if(TextUtils.isEmpty(unitList)) return;
		
		LinearLayout.LayoutParams llp;

		LinearLayout ly = new LinearLayout(context);
		ly.setOrientation(LinearLayout.HORIZONTAL);
		ly.setGravity(Gravity.CENTER_VERTICAL);
		infoLayout.addView(ly);
		// The params that the parent generated in addView are read and applied again unchanged, so
		// the row keeps its default size.
		llp = (LinearLayout.LayoutParams) ly.getLayoutParams();
		ly.setLayoutParams(llp);

		// Escaped, because an unescaped "|" would split between every character. Each piece must
		// parse as an int, or parseInt throws.
		String[] splitUnit = unitList.split("\\|");

		for (int j = 0; j < splitUnit.length; j++) {
			String value = splitUnit[j];
			GameItem item = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(value));
			String iconUrl = item.getIconUrl();
			RelativeLayout subv = CommonUtils.createRecommendItem(context, iconUrl, 40, 40, item, new KpItemClickListener(this, item));
			ly.addView(subv);
			llp = (LinearLayout.LayoutParams) subv.getLayoutParams();
			llp.leftMargin = margin;
			llp.height = LinearLayout.LayoutParams.FILL_PARENT;
			// Integer math: if getWidth() gives 1080 and dpToPx(context, 56) gives 168, each icon
			// is 912/6-10 = 142 wide.
			llp.width = ( CommonUtils.getWidth() - CommonUtils.dpToPx(context, 56.0F) ) / 6 - 10;
			subv.setLayoutParams(llp);
		}
	}

	/**
	 * Appends a line image stretched with FIT_XY below the current block. With margin 10 it gets 5
	 * above.
	 */
	private void addDivider(Context context, int margin) {
		ImageView ivline = new ImageView(context);
		ivline.setScaleType(ImageView.ScaleType.FIT_XY);
		ivline.setImageResource(R.drawable.gl_db_41_line);
		infoLayout.addView(ivline);
		LinearLayout.LayoutParams llpline = (LinearLayout.LayoutParams) ivline.getLayoutParams();
		llpline.topMargin = margin/2;
		ivline.setLayoutParams(llpline);
	}

	@Override
	public void onOrientationChanged(int orientation)
	{
	};

	@Override
	public void onViewPause()
	{
	};

	@Override
	public void onViewResume()
	{
	};

	@Override
	public void onClick(View view)
	{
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
	 * Run by KpRefreshTask. The steps after the thumbnail depend on infoLayout already being
	 * inflated and bound. The method can run again for the same page, which is why infoLayout is
	 * cleared before it is rebuilt.
	 */
	final void refresh()
	{
		Resources res = getResources();

		if (item != null) {

			String imageName = item.getThumbUrl();
			imageName = CommonUtils.getFileNameFromPath(imageName);
			// A null bitmap leaves whatever image the view already shows.
			Bitmap newBitmap = ItemViews.loadBitmapWithFallback(imageName);
			if (newBitmap != null) {
				iconView.setImageBitmap(newBitmap);
			}
			// Only this page sets the title from the item's name.
			titleView.setText(item.getName());
			
			zizhiView.setVisibility(View.VISIBLE);
			jcView.setVisibility(View.VISIBLE);

			String text;

			// Columns 1 to 8 are formatted into resource templates; columns 9 and 10 are set as
			// they are.
			text = (item.getP(1));
			text = String.format(res.getString(R.string.db_41_zizhi), text);
			zizhiView.setText(text);

			text = (item.getP(2));
			text = String.format(res.getString(R.string.db_41_tongshuai), text);
			tongshuaiView.setText(text);

			text = (item.getP(3));
			text = String.format(res.getString(R.string.db_41_wuli), text);
			wuliView.setText(text);

			text = (item.getP(4));
			text = String.format(res.getString(R.string.db_41_zhihui), text);
			zhihuiView.setText(text);

			text = (item.getP(5));
			text = String.format(res.getString(R.string.db_41_hp), text);
			hpView.setText(text);

			text = (item.getP(6));
			text = String.format(res.getString(R.string.db_41_gongji), text);
			gongjiView.setText(text);

			text = (item.getP(7));
			text = String.format(res.getString(R.string.db_41_wufang), text);
			wufangView.setText(text);

			text = (item.getP(8));
			text = String.format(res.getString(R.string.db_41_fafang), text);
			fafangView.setText(text);

			text = (item.getP(9));
			putongView.setText(text);

			text = (item.getP(10));
			nuqiView.setText(text);

			// Columns 11 to 22 come in pairs, each odd column going to a name view and the next to
			// its info view, which fills six slots.
			text = (item.getP(11));
			tfName1View.setText(text);
			text = (item.getP(12));
			tfInfo1View.setText(text);

			text = (item.getP(13));
			tfName2View.setText(text);
			text = (item.getP(14));
			tfInfo2View.setText(text);

			text = (item.getP(15));
			tfName3View.setText(text);
			text = (item.getP(16));
			tfInfo3View.setText(text);

			text = (item.getP(17));
			tfName4View.setText(text);
			text = (item.getP(18));
			tfInfo4View.setText(text);

			text = (item.getP(19));
			tfName5View.setText(text);
			text = (item.getP(20));
			tfInfo5View.setText(text);

			text = (item.getP(21));
			tfName6View.setText(text);
			text = (item.getP(22));
			tfInfo6View.setText(text);

			// Columns 23 to 29 go unformatted into the seven jjInfo views, in order.
			text = (item.getP(23));
			jjInfo1View.setText(text);

			text = (item.getP(24));
			jjInfo2View.setText(text);

			text = (item.getP(25));
			jjInfo3View.setText(text);

			text = (item.getP(26));
			jjInfo4View.setText(text);

			text = (item.getP(27));
			jjInfo5View.setText(text);

			text = (item.getP(28));
			jjInfo6View.setText(text);

			text = (item.getP(29));
			jjInfo7View.setText(text);

			Context context = getContext();
			
			int margin = 10;
						
			boolean hasInfo = false;
			// Cleared so that a repeated refresh does not stack a second copy of the blocks.
			infoLayout.removeAllViews();
			// Each block uses three columns, starting at 30 and advancing by 3: title, info, then
			// the pipe-separated id list. A block appears only when both title and info are
			// non-empty. Its id list may be empty, and then only the text line and the divider are
			// added.
			if(!TextUtils.isEmpty(item.getP(30)) && !TextUtils.isEmpty(item.getP(31)))
			{
				createInfoView( context, item.getP(30), item.getP(31), margin );
				
				String unit = item.getP(32);
				addUnitRow(context, unit, margin);
				
				// Blocks one to four each end with a divider. If the fifth block is absent, the
				// last block shown still ends with one.
				addDivider(context, margin);
				hasInfo = true;
			}
			
			if(!TextUtils.isEmpty(item.getP(33)) && !TextUtils.isEmpty(item.getP(34)))
			{
				createInfoView( context, item.getP(33), item.getP(34), margin );
				
				String unit = item.getP(35);
				addUnitRow(context, unit, margin);
				
				addDivider(context, margin);
				hasInfo = true;
			}
			
			if(!TextUtils.isEmpty(item.getP(36)) && !TextUtils.isEmpty(item.getP(37)))
			{
				createInfoView( context, item.getP(36), item.getP(37), margin );
				
				String unit = item.getP(38);
				addUnitRow(context, unit, margin);
				
				addDivider(context, margin);
				hasInfo = true;
			}
			
			if(!TextUtils.isEmpty(item.getP(39)) && !TextUtils.isEmpty(item.getP(40)))
			{
				createInfoView( context, item.getP(39), item.getP(40), margin );
				
				String unit = item.getP(41);
				addUnitRow(context, unit, margin);
				
				addDivider(context, margin);
				hasInfo = true;
			}
			
			// The fifth block, columns 42 to 44, gets no divider after its icon row.
			if(!TextUtils.isEmpty(item.getP(42)) && !TextUtils.isEmpty(item.getP(43)))
			{
				createInfoView( context, item.getP(42), item.getP(43), margin );
				
				String unit = item.getP(44);
				addUnitRow(context, unit, margin);
				
				hasInfo = true;
			}
			
			// With no qualifying block, the whole section, list and frame, is hidden; with one it is
			// shown again.
			if(!hasInfo){
				infoLayout.setVisibility(View.GONE);
				infoRelativeLayout.setVisibility(View.GONE);
			} else {
				infoLayout.setVisibility(View.VISIBLE);
				infoRelativeLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setItem(GameItem _item, int _index)
	{
		item = _item;
		index = _index;
	}

	@Override
	public boolean onKeyBackPressed()
	{
		return false;
	}

	@Override
	public void handleMessage(Message msg)
	{

	}

	@Override
	public void onTransAnimEnd()
	{
		super.onTransAnimEnd();

		// refresh runs only from here, so a new setItem shows on screen only after the next
		// animation end.
		postDelayed(new KpRefreshTask(this), 100L);
	}
}
