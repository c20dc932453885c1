/*
 * Hosts the category screen: a scrolling strip of text tabs above a ViewPager with one
 * TypeListPage per tab. The tabs are built on the first transition end from a fixed first entry
 * plus the cached navigation items. Network results come back through handleMessage, which sends
 * list results to page 0 and category results to the page whose id matches. The right button flips
 * showAll, empties every page and reloads the current one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class TypeTabView extends BaseView implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private TextView titleView;
	private TypePagerAdapter pagerAdapter;
	private Button rightButton;

	int currentIndex;
	private ImageView leftArrow;
	private ImageView rightArrow;
	/**
	 * Set after initViews and read only when populateTabs builds the tabs.
	 */
	int visibleTabCount;

	boolean showAll = false;
	LinearLayout tabContainer;
	MyHorizontalScrollView tabScroll;
	ViewPager pager;

	/**
	 * tabViews, pageList and hostList share indices: entry i of each belongs to the same category.
	 */
	final List tabViews = new ArrayList();
	final List pageList = new ArrayList();
	final List hostList = new ArrayList();
	private Context context;

	public TypeTabView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		this.context = context;
		this.mViewId = VIEW_GL_LIST;
		this.mInflater.inflate(R.layout.gl_ty_layout, this);
		this.initViews();
		this.visibleTabCount = 4;
	}

	private void initViews() {
		this.currentIndex = 0;

		this.titleView = (TextView) this.findViewById(R.id.tvTitle);
		this.titleView.setText(R.string.gl_title);
		this.findViewById(R.id.flBack).setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.btnRight);

		tabContainer = (LinearLayout) this.findViewById(R.id.llHost);
		tabScroll = (MyHorizontalScrollView) findViewById(R.id.hsvHost);
		pager = (ViewPager) this.findViewById(R.id.viewPager);
		pagerAdapter = new TypePagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);

		initArrows();

		this.findViewById(R.id.btnRight).setOnClickListener(this);
		tabScroll.setOnTouchListener(new TypeTabScrollTouchListener(this));
	}

	final void setArrowVisibility(boolean leftVisible, boolean rightVisible) {
		leftArrow.setVisibility(leftVisible ? View.VISIBLE : View.INVISIBLE);
		rightArrow.setVisibility(rightVisible ? View.VISIBLE
				: View.INVISIBLE);
	}

	private void initArrows() {
		leftArrow = (ImageView) this.findViewById(R.id.ivJTLeft);
		rightArrow = (ImageView) this.findViewById(R.id.ivJTRight);

		leftArrow.setVisibility(View.INVISIBLE);
		rightArrow.setVisibility(View.INVISIBLE);
	}

	private void populateTabs() {
		if (hostList == null || hostList.size() <= 0) {
			MessageBridge.showError(getContext(), 6);
			return;
		}
		// With 4 or fewer entries both arrows are hidden here; later tab clicks may show them
		// again.
		if (hostList.size() <= visibleTabCount) {
			leftArrow.setVisibility(View.INVISIBLE);
			rightArrow.setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < hostList.size(); i++) {
			TextView tab = new TextView(context);
			tabContainer.addView(tab);
			tabViews.add(tab);
			tab.setText(((HostItem) hostList.get(i)).getName());
			tab.setTextColor(getResources().getColor(R.color.title_color));
			tab.setBackgroundColor(Color.argb(245, 255, 255, 255));
			// addView above gave the tab LinearLayout params, which is why this cast holds; the
			// tab must be added before this line.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
			CommonUtils.logDebug(" str length:"
					+ ((HostItem) hostList.get(i)).getName().length() + " index: "+ i);
			// A name of 5 or more characters gets a wrapped width, one line and 5 dp side padding;
			// shorter names get a fixed 86 dp width.
			if (((HostItem) hostList.get(i)).getName().length() > 4) {
				params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				tab.setMaxLines(1);
				tab.setPadding(CommonUtils.dpToPx(getContext(), 5.0F), 0,
						CommonUtils.dpToPx(getContext(), 5.0F), 0);
			} else {
				params.width = CommonUtils.dpToPx(getContext(), 86.0F);
			}
			params.height = CommonUtils.dpToPx(getContext(), 48.0F);
			tab.setLayoutParams(params);
			tab.setGravity(Gravity.CENTER);
			// This tag is the index TypeTabClickListener uses into all three lists.
			tab.setTag(i);
			tab.setOnClickListener(new TypeTabClickListener(this,
					R.drawable.video_host_bg_select));
			TypeListPage page = new TypeListPage(context,
					((HostItem) hostList.get(i)).getId());
			pageList.add(page);
			// The first tab starts selected and its list is requested at once, through sendNewGongLue
			// like every index-0 load.
			if (i == 0) {
				// 第一次加载
				tab.setBackgroundResource(R.drawable.video_host_bg_select);
				currentIndex = 0;
				AppContext
						.getInstance()
						.getRequester()
						.sendNewGongLue(
								((HostItem) hostList.get(currentIndex)).getId(),
								0, showAll);
			}
		}
		this.pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Success returns without touching the dialog; any other code removes it, and only the two
	 * listed codes show an error.
	 */
	private void handleErrorCode(int errorCode) {
		if (errorCode == ErrorCode.Succ.getValue()) {
			return;
		}

		if (errorCode == ErrorCode.WrongPara.getValue()
				|| errorCode == ErrorCode.NoData.getValue()) {
			MessageBridge.showError(this.getContext(), errorCode);
		}

		this.removeProgressDialog();
	}

	private void toggleShowAll() {
		if (showAll) {
			showAll = false;
			rightButton.setText(R.string.article_see_new);
		} else {
			showAll = true;
			rightButton.setText(R.string.article_see_all);
		}

		refreshPageStates();
	}

	/**
	 * Setting firstLoad makes the next tab click request page 0 again, and clearItems empties each
	 * list at once.
	 */
	private void refreshPageStates() {
		for (int i = 0; i < pageList.size(); i++) {
			((TypeListPage) pageList.get(i)).firstLoad = true;
			((TypeListPage) pageList.get(i)).clearItems();
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {

	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		CommonUtils.logDebug("GLView onTransAnimEnd.");
		// The tabs are built once: a later transition end keeps them, so the tags still match the
		// lists and no second first load is sent.
		if (!pageList.isEmpty())
			return;
		this.showProgressDialog(R.string.loading_tip);

		hostList.clear();
		HostItemBuilder builder = HostItem.builder();
		builder.setName(getResources().getString(R.string.gl_new_list));
		// Index 0 is always this built entry. TypeListPage compares its type id with the same
		// number to choose sendNewGongLue.
		builder.setId(10086);
		builder.setType(1);
		builder.setUrl("");
		hostList.add(builder.build());
		// The navigation cache items follow, so their indices start at 1.
		hostList.addAll(AppContext.getInstance().getNavigationCache().getAll());
		populateTabs();
	}

	@Override
	public void onViewPause() {

	}

	@Override
	public void onViewResume() {
		// Rebinding the visible page re-reads read records and cached bitmaps, so rows opened in
		// the meantime show their new state.
		if (currentIndex >= 0 && currentIndex < pageList.size()) {
			((TypeListPage) pageList.get(currentIndex)).refreshList();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		CommonUtils.logDebug(" arg0:" + arg0 + "  arg1:" + arg1 + "   arg2:"
				+ arg2);
	}

	@Override
	public void onPageSelected(int position) {
		// performClick runs TypeTabClickListener for the tab swiped to, so swipes and taps share
		// highlighting, arrows and first loads.
		this.currentIndex = position;
		((TextView) tabViews.get(this.currentIndex)).performClick();
	}

	@Override
	public void handleMessage(Message msg) {
		int errorCode = MessageBridge.getErrorCode(msg);
		switch (msg.what) {
		case 2:
			ImageRequest request = (ImageRequest) msg.obj;
			// Only type 13 images belong to these lists, and only the page the pager shows is
			// redrawn.
			if (request.getType() == 13) {
				((TypeListPage) pageList.get(pager.getCurrentItem()))
						.refreshList();
			}
			break;
		case 12:
			handleErrorCode(errorCode);
			this.removeProgressDialog();
			ListResult result = (ListResult) msg.obj;
			// The dialog is already removed, so a missing result just ends here; otherwise a
			// ListResult always goes to page 0.
			if (result == null || pageList == null || pageList.size() < 1) {
				return;
			}
			((TypeListPage) pageList.get(0)).showData(result, showAll);
			break;
		case 11:
			handleErrorCode(errorCode);
			this.removeProgressDialog();
			DataResult dataResult = (DataResult) msg.obj;
			if (dataResult == null)
				return;

			// The category id in the result picks the page: the index of the matching hostList
			// entry is also its index in pageList, and with no match the result is dropped.
			for (int i = 0; i < hostList.size(); i++) {
				if (((HostItem) hostList.get(i)).getId() == dataResult.getCategoryId()) {
					((TypeListPage) pageList.get(i)).showData(dataResult, showAll);
					break;
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.flBack:
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		case R.id.btnRight:
			// toggleShowAll clears every page, and only the current one is requested again; the
			// other pages reload on their next tab click because firstLoad is set.
			this.showProgressDialog(R.string.loading_tip);
			toggleShowAll();
			if (currentIndex == 0) {
				AppContext
						.getInstance()
						.getRequester()
						.sendNewGongLue(
								((HostItem) hostList.get(currentIndex)).getId(),
								0, showAll);
			} else {
				AppContext.getInstance().getRequester()
						.sendOrdinaryListWithEnabled(((HostItem) hostList.get(currentIndex)).getId(), 0, showAll);
			}
			break;
		default:
			break;
		}
	}

}
