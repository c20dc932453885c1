/*
 * Builds a database browsing screen on the data layout: a scrollable row of category tabs, a
 * ViewPager of item list pages, a letter grid and a search box. loadItems fetches the groups for
 * the stored category from AppContext's database. In tab mode it adds one tab TextView, one
 * separator and one ItemListPage per group and loads only the first page; with tabMode off it
 * keeps just the first group in a single page behind its own ListPagerAdapter. The clear button
 * trims searchText one character at a time and applies it to the page at selectedIndex.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.MyHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库搜索页面。
 */
public class SearchPageView extends BaseView implements View.OnClickListener, ViewPager.OnPageChangeListener {
	
	public SearchPageView(final Context context, final ITOViewFlipper viewFlipper) {
		super(context, viewFlipper);
		mViewId = VIEW_DATA;

		mInflater.inflate(R.layout.data, this);
		initViews();
		
		// Four tabs fit across the screen; loadItems and updateArrows compare the group count with
		// this value.
		visibleTabCount = 4;
		
	}
	
	/**
	 * 更新更多标签导航箭头
	 * 
	 * @param left
	 * @param right
	 */
	void updateArrows(boolean left, boolean right) {
		// Arrows change only when there are more groups than visible tabs; with four or fewer,
		// loadItems has already hidden both.
		if (items.size() > visibleTabCount) {

			if (left) {
				leftArrow.setVisibility(View.VISIBLE);
			} else {
				leftArrow.setVisibility(View.GONE);
			}

			if (right) {
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				rightArrow.setVisibility(View.GONE);
			}
		}
	}

	private int visibleTabCount;

	ViewPager viewPager;
	
	private ImageView leftArrow;
	
	private ImageView rightArrow;
	
	// 标题视图
	private TextView titleView;
	
	LinearLayout tabContainer;
	
	private GridView letterGrid;
	
	EditText searchInput;
	
	/**
	 * Position of the current tab in pages and tabViews; -1 until loadItems selects the first
	 * group, then tracked by onPageSelected and used by the clear button.
	 */
	int selectedIndex;
	
	// 数据类型
	private int category;
	
	private SearchPageLetterAdapter letterAdapter;
	
	private PageAdapter adapter;

	/**
	 * Static, so the choice applies to every instance: true builds a tab and page per group, false
	 * a single page for the first group.
	 */
	public static boolean tabMode = true;

	public static final String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
			"U", "V", "W", "X", "Y", "Z" };
	

	/**
	 * Static and shared by all instances; reset to 3 by the back button and back key, forced to 6
	 * by setCategory.
	 */
	public static int pageType = 3;
	public static int subType = 1;
		
	MyHorizontalScrollView tabScroll;
	
	/**
	 * items holds Category objects, tabViews the tab TextViews and pages the ItemListPage objects;
	 * in tab mode index i of each refers to the same group.
	 */
	List tabViews = new ArrayList();

	List items = new ArrayList();
	
	List pages = new ArrayList();
	
	/**
	 * Looks widgets up in the layout inflated by the constructor, so it must run after that
	 * inflate; flBack, rlClear and ivSearch all route to onClick.
	 */
	private void initViews() {
		tabScroll = (MyHorizontalScrollView) findViewById(R.id.hsvHost);
		tabContainer = (LinearLayout) findViewById(R.id.llHost);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setOnPageChangeListener(this);
		adapter = new PageAdapter(this);
		viewPager.setAdapter(adapter);

		tabScroll.setOnTouchListener(new ScrollTouchListener(this));

		leftArrow = (ImageView) findViewById(R.id.ivJTLeft);
		rightArrow = (ImageView) findViewById(R.id.ivJTRight);

		findViewById(R.id.flBack).setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tvNormalTitle);

		letterGrid = (GridView) findViewById(R.id.gvLetter);
		searchInput = (EditText) findViewById(R.id.etDBSearch);

		letterAdapter = new SearchPageLetterAdapter(this);
		letterGrid.setAdapter(letterAdapter);

		selectedIndex = -1;
		
		findViewById(R.id.rlClear).setOnClickListener(this);
		findViewById(R.id.ivSearch).setOnClickListener(this);
	}
	
	private void updateTitle() {
		switch (59) {
		case 33:
			titleView.setText(R.string.db_33_search);
			break;
		case 41:
			titleView.setText(R.string.db_41_search);
			break;
		case 61:
			titleView.setText(R.string.db_61_jsss);
			break;
		case 66:
			titleView.setText(R.string.db_61_jsss);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Toggled by the search icon; starting false, the first tap shows the search row and letter
	 * grid.
	 */
	private boolean searchVisible = false;

	/*
	 * 更新搜索隐藏
	 */
	private void updateSearchVisibility() {
		if (tabMode) {
			switch (59) {
			case 17:
				findViewById(R.id.ivSearch).setVisibility(View.GONE);
				findViewById(R.id.rlHost).setVisibility(View.GONE);
				findViewById(R.id.rlSearch).setVisibility(View.GONE);
				break;
			case 28:
				findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
				findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				break;
			case 33:
				if (category == 2) {
					findViewById(R.id.ivSearch).setVisibility(View.GONE);
					findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
					findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				}
				break;
			case 41:
				findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
				findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				break;
			case 61:
				if (category == 1) {
					findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
					findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				} else {
					findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
					findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				}
				break;
			case 66:
				findViewById(R.id.ivSearch).setVisibility(View.VISIBLE);
				findViewById(R.id.rlHost).setVisibility(View.VISIBLE);
				break;
			default:
				findViewById(R.id.ivSearch).setVisibility(View.GONE);
				findViewById(R.id.rlHost).setVisibility(View.GONE);
				findViewById(R.id.rlSearch).setVisibility(View.VISIBLE);
				break;
			}
		} else {
			// With tabMode off, the search icon and tab host are always hidden and the search row
			// shown.
			findViewById(R.id.ivSearch).setVisibility(View.GONE);
			findViewById(R.id.rlHost).setVisibility(View.GONE);
			findViewById(R.id.rlSearch).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载数据
	 */
	public void loadItems() {
		// Replaces items with the database's groups for category.
		items = AppContext.getInstance().getDatabase().getGroupsByType(category);

		if (items.size() > 0) {
			
			// Tabs are 86dp wide by default; with exactly visibleTabCount groups the screen width
			// minus 18dp is split evenly, so a 1080px screen where 18dp is 54px gives (1080-54)/4
			// = 256px per tab.
			int tabWidth = CommonUtils.dpToPx(getContext(), 86.0F);
			if (items.size() <= visibleTabCount) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);

				if (items.size() == visibleTabCount) {
					tabWidth = (CommonUtils.getWidth() - CommonUtils.dpToPx(
							getContext(), 18.0F)) / items.size();
				}

			} else {
				// With more groups than fit, the strip starts at its left end, so only the right
				// arrow shows.
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			}

			if (!tabMode) {
				// items is cut down to its first group, which gets the only page.
				Category categoryItem = (Category) items.get(0);
				items.clear();
				items.add(categoryItem);

				ItemListPage page = new ItemListPage(getContext(), categoryItem.getId(), category, categoryItem.getName());
				
				List listPages = new ArrayList();
				listPages.add(page);

				ListPagerAdapter listAdapter = new ListPagerAdapter(this);
				listAdapter.setItems(listPages);
				// The pager switches to a ListPagerAdapter holding that page; adapter.refresh
				// below still acts on the PageAdapter field.
				viewPager.setAdapter(listAdapter);

				pages.clear();
				pages.addAll(listPages);

				ItemListPage firstPage = (ItemListPage) pages.get(0);
				firstPage.load();

				this.selectedIndex = 0;
				
			} else {
				for (int i = 0; i < items.size(); i++) {

					TextView tv = new TextView(getContext());
					tabContainer.addView(tv);
					tabViews.add(tv);
					tv.setText(((Category) items.get(i)).getName());

					tv.setTextColor(Color.WHITE);
					tv.setBackgroundResource(R.drawable.db_61_menu_normal);

					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
					lp.width = tabWidth;
					lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
					tv.setLayoutParams(lp);
					tv.setGravity(Gravity.CENTER);
					// The tag is the tab's position, the same index its Category has in items and
					// its page in pages.
					tv.setTag(i);
					tv.setOnClickListener(new TabClickListener(this, R.drawable.db_61_menu_selected, R.drawable.db_61_menu_normal));

					// seperator
					ImageView iv = new ImageView(getContext());
					iv.setBackgroundResource(R.drawable.db_61_host_line);
					tabContainer.addView(iv);

					LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) iv.getLayoutParams();
					lp2.width = LinearLayout.LayoutParams.WRAP_CONTENT;
					lp2.height = LinearLayout.LayoutParams.MATCH_PARENT;
					iv.setLayoutParams(lp2);

					// 数据界面
					ItemListPage page = new ItemListPage(getContext(),
							((Category) items.get(i)).getId(), category,
							((Category) items.get(i)).getName());
					pages.add(page);

					// Only the first page loads its data here, and its tab starts with the
					// selected background.
					if (i == 0) {
						ItemListPage firstPage = (ItemListPage) pages.get(i);
						firstPage.load();
						this.selectedIndex = 0;
						tv.setBackgroundResource(R.drawable.db_61_menu_selected);
					}
				}
			}
			
			adapter.refresh();
			
		}
	}
	
	@Override
	public void onPageSelected(int position) {
		// Clicking the matching tab makes its click listener run for swipes as well as taps.
		this.selectedIndex = position;
		((View) tabViews.get(position)).performClick();
	}

	String searchText;

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	public void setCategory(int category, int subType) {
		this.category = category;
		// pageType becomes 6 whatever the arguments, while subType takes the argument.
		pageType = 6;
		SearchPageView.subType = subType;
		updateTitle();
		updateSearchVisibility();
	}

	public void setCategoryAndSubType(int category, int type, int subType) {
		this.category = category;
		// pageType and subType are static, so these assignments change them for every instance.
		this.pageType = type;
		this.subType = subType;
		updateTitle();
		updateSearchVisibility();
	}
	
	/**
	 * Sets the title text directly and leaves pageType and subType unchanged.
	 */
	public void setTitleAndCategory(String title, int category) {

		if (titleView != null) {
			titleView.setText(title);
		}

		this.category = category;
		updateSearchVisibility();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	/**
	 * 解析消息传递
	 */
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// what 511 dismisses the progress dialog; every other message is ignored.
		case 511: {
			removeProgressDialog();
			break;
		}
		default:
			break;
		}
	}

	private boolean dirty = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.flBack:
			pageType = 3;
			AppContext.getInstance().getFlipper().transitionBack();
			break;

		case R.id.ivSearch:
			if (!searchVisible) {
				searchVisible = true;
				findViewById(R.id.rlSearch).setVisibility(View.VISIBLE);
				letterGrid.setVisibility(View.VISIBLE);
			} else {
				searchVisible = false;
				findViewById(R.id.rlSearch).setVisibility(View.GONE);
				letterGrid.setVisibility(View.GONE);
			}
			break;

		case R.id.rlClear:
			if (searchInput != null) {
				// Drops the last character and reapplies the rest, so "abc" becomes "ab" and the
				// page gets applySearch("ab"); with one character or none, searchText becomes "",
				// the page gets resetSearch and the clear button hides.
				if (!TextUtils.isEmpty(searchText)
						&& searchText.length() != 1) {

					searchText = searchText.substring(0,
							searchText.length() - 1);

					ItemListPage page = (ItemListPage) pages
							.get(selectedIndex);
					page.applySearch(searchText);

				} else {
					searchText = "";
					ItemListPage page = (ItemListPage) pages
							.get(selectedIndex);
					page.resetSearch(searchText);

					findViewById(R.id.rlClear).setVisibility(View.GONE);
				}
				// Keeps the input box showing the trimmed text.
				searchInput.setText(searchText);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyBackPressed() {
		pageType = 3;
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		
	}

	@Override
	public void onTransAnimEnd() {
		// Shows the loading dialog, then posts DelayedTask to run 100 ms later on this view.
		showProgressDialog(R.string.loading_tip);
		postDelayed(new DelayedTask(this), 100L);
	}

	@Override
	public void onViewPause() {
		
	}

	@Override
	public void onViewResume() {
		
	}
}
