package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.MainActivity;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.HomeBanner;
import com.seldaro.qmnc.ui.widget.MyHorizontalScrollView;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;
import com.seldaro.qmnc.ui.widget.SiderBar;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home page. It holds the tool menu with unread badges, the banner, and a paged pull-to-refresh
 * list that is filled from the cache and then from the responses handled in handleMessage.
 */
public class HomeView2 extends BaseView implements View.OnClickListener, OnHeaderRefreshListener, OnFooterRefreshListener, DownloadCallback {

	/**
	 * Parsed from the login notify content and shown in the offline dialog. A value that does not
	 * parse leaves the previous count.
	 */
	public static int offlineMsgCount;

	public static final int[] defaultToolIds = {1, 5};

	private PullToRefreshView dynamicRefreshView;
	private ListView dynamicListView;
	private DynamicDataAdapter dynamicAdapter;

	HomeBanner bannerView;

	private TextView dynamicTipText;

	private TextView glNameText;
	private ImageView siderBarButton;
	private ImageView searchButton;
	RelativeLayout searchLayout;
	EditText searchEdit;
	private LinearLayout menuLayout;
	private ImageView leftArrowView;
	private ImageView rightArrowView;
	MyHorizontalScrollView menuScrollView;

	DataUpdateDialog loadingDialog;
	boolean needsPicDownload;
	int picTotalCount = 0;
	boolean uncachedPicFound;

	/**
	 * Set from message 37. onToolSelected reads it so that a cleared type keeps the time from this
	 * response rather than the local clock.
	 */
	public static CheckNumResponse cachedDynamicGroup = null;
	/**
	 * Read once in the constructor. onToolSelected builds the saved copy from it, so it must be
	 * non-null by then.
	 */
	public static CheckNumResponse currentUserData = null;

	// Dynamic list paging
	private int currentPage;
	/**
	 * Both come from the latest page response. Pages are zero-based, so the last page is
	 * totalPages - 1.
	 */
	private int totalPages;
	private final List tempList = new ArrayList();
	private final List dynamicItems = new ArrayList();
	int picDoneCount = 0;

	public HomeView2(Context context, ITOViewFlipper flipper) {
		
		super(context, flipper);
		mViewId = VIEW_HOME;

		mInflater.inflate(R.layout.home, this);
		// initSlidingMenu runs before initViews. initArrows inside initViews reads the shared
		// ToolItem.items before this page adds any tools.
		currentUserData = AppContext.getInstance().getRequester().getCheckTips();
		initSlidingMenu();
		initViews();
   	}

	/**
	 * Creates a tool item with a hidden unread badge.
	 *
	 * @param context - context to use.
	 * @param layout - layout to add button to.
	 * @param itemWidth - item width.
	 * @param item - item object.
	 * @return the tool image view.
	 */
	private ImageView createToolItem(Context context, LinearLayout layout, int itemWidth, ToolItem item) {

		// The container is added before its params are read. addView creates the
		// LinearLayout.LayoutParams, and reading them earlier would give null for the cast.
		RelativeLayout itemContainer = new RelativeLayout(context);
		layout.addView(itemContainer);
		LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) itemContainer.getLayoutParams();
		llParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
		llParams.width = itemWidth;
		// Up to four items share the row by weight. More items keep the fixed width and the menu
		// scrolls.
		if (ToolItem.items.size() <= 4) {
			llParams.weight = 1;
		}
		itemContainer.setLayoutParams(llParams);

		ImageView itemImage = new ImageView(context);
		itemImage.setId(item.id);
		itemImage.setImageResource(item.iconRes);
		itemImage.setOnClickListener(this);
		// The image is added first, so it is child 0 and the badge is child 1. setUnreadBadge
		// relies on that order.
		itemContainer.addView(itemImage);
		RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) itemImage.getLayoutParams();
		rlParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		rlParams.width = itemWidth;
		rlParams.topMargin = CommonUtils.dpToPx(context, 3);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		itemImage.setLayoutParams(rlParams);

		TextView msgText = new TextView(context);
		msgText.setBackgroundResource(R.drawable.offline_msg_num_bg);
		msgText.setGravity(Gravity.CENTER);
		msgText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		itemContainer.addView(msgText);
		rlParams = (RelativeLayout.LayoutParams) msgText.getLayoutParams();
		rlParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		rlParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		int diff = 0;
		// The badge moves inward by half the width beyond 58dp. A 90dp item gives (90-58)/2 = 16dp
		// of right margin, and items of 58dp or less keep it at the edge.
		if (CommonUtils.pxToDp(context, itemWidth) > 58) {
			diff = (CommonUtils.pxToDp(context, itemWidth) - 58) / 2;
		}
		rlParams.topMargin = CommonUtils.dpToPx(context, 6);
		rlParams.rightMargin = CommonUtils.dpToPx(context, diff);
		rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		msgText.setLayoutParams(rlParams);
		// The badge stays hidden until setUnreadBadge receives a positive count.
		msgText.setVisibility(View.GONE);

		return itemImage;
	}

	/**
	 * Initialize sliding menu.
	 */
	private void initSlidingMenu() {
		// The shared menu is attached to the main activity with SiderBar as its menu. Case 7 of
		// handleMessage later refreshes that SiderBar.
		SlidingMenu slideMenu = AppContext.getInstance().getSlidingMenu();
		slideMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		slideMenu.setShadowWidthRes(R.dimen.shadow_width);
		slideMenu.setShadowDrawable(R.drawable.shadow);
		slideMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		slideMenu.setFadeDegree(0.35f);
		slideMenu.attachToActivity((MainActivity) AppContext.getInstance().getMainActivity(), SlidingMenu.SLIDING_CONTENT);
		slideMenu.setMenu(new SiderBar(getContext()));
		slideMenu.setBehindScrollScale(0);
		slideMenu.setBehindCanvasTransformer(new HomeSlideTransformer(this));
	}

	/**
	 * When user selects tool, this method will be called.
	 * @param toolId - selected tool id.
	 */
	private void onToolSelected(final int toolId) {

		// Clears the badge and saves currentUserData with the selected type's count set to 0.
		// Unknown ids do nothing.
		int toolIndex = findToolIndex(toolId);

		if (toolIndex > -1) {

			setUnreadBadge(toolIndex, 0);
			CheckNumResponse userData = HomeView2.currentUserData;
			boolean reset = false;
			CheckNumResponseBuilder builder = CheckNumResponse.toBuilder(userData);
			int toolTypeId = ((ToolItem) ToolItem.items.get(toolIndex)).id;

			for (int i = 0; i < userData.getTips().size(); i ++) {

				TypeInfoBuilder info = TypeInfo.newBuilder();

				if (((TypeInfo) userData.getTips().get(i)).getTypeId() == toolTypeId) {

					// When the cached response has types, the time comes from its matching entry.
					// If that entry is missing, reset stays false and nothing is saved.
					if (cachedDynamicGroup != null && cachedDynamicGroup.getTips() != null
										&& cachedDynamicGroup.getTips().size() > 0) {

						for (int k = 0; k < cachedDynamicGroup.getTips().size(); k ++) {

							TypeInfo cachedType = (TypeInfo) cachedDynamicGroup.getTips().get(k);
							if (cachedType.getTypeId() == toolTypeId) {
								info.setTypeId(cachedType.getTypeId());
								info.setTime(cachedType.getTime());
								info.setCount(0);
								reset = true;
								break;
							}
						}
					}
					else {
						info.setTypeId(toolTypeId);
						// Seconds since the epoch as an int, the same unit used by the other
						// stored times.
						info.setTime((int) ((System.currentTimeMillis()) / 1000));
						info.setCount(0);
						reset = true;
					}
					builder.setType(i, info.build());
				}
			}

			if (reset) {
				CheckNumResponse response = builder.build();
				AppContext.getInstance().getPrefs().setCheckNumResponse(response);
				HomeView2.currentUserData = response;
			}
		}
	}

	/**
	 * Adds/removes unread message icon on top of tool item.
	 * @param toolIndex - tool index.
	 * @param num - number of unread messages, when 0 - no icon will show.
	 */
	private void setUnreadBadge(int toolIndex, int num) {
		try {

			// The index must follow the ToolItem.items order, which refreshToolMenu keeps for
			// menuLayout's children. A missing child gives null, and the resulting exception is
			// caught.
			if (toolIndex > -1) {
				RelativeLayout item = (RelativeLayout) menuLayout.getChildAt(toolIndex);
				TextView tv = (TextView) item.getChildAt(1);
				tv.setVisibility(View.VISIBLE);
				// A count of 99 or more shows "N", 1 to 98 show the number, and 0 or less hides
				// the badge.
				if (num >= 99) {
					tv.setText("N");
				}
				else if (num < 99 && num > 0) {
					tv.setText(String.valueOf(num));
				}
				else {
					tv.setVisibility(View.GONE);
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens new data page based on title and category.
	 * @param title - page title.
	 * @param category - data category.
	 */
	private void openDataPage(String title, int category) {

		SearchPageView.tabMode = true;
		BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_DATA);
		if (page instanceof SearchPageView) {
			((SearchPageView) page).setTitleAndCategory(title, category);
		}
	}

	private void addToolButtons(boolean gameInstalled) {

		// This replaces the shared static list. The order here sets the menu order and the badge
		// indices, and tool 5 is added only when the game is not installed.
		ToolItem.items.clear();
		if (!gameInstalled) {
			ToolItem.items.add(new ToolItem("", R.drawable.btn_tool_1_bg, 5));
		}

		ToolItem.items.add(new ToolItem("", R.drawable.btn_tool_2_bg, 6));
		ToolItem.items.add(new ToolItem("", R.drawable.btn_tool_3_bg, 1));
	}

	void updateArrows(boolean left, boolean right) {

		leftArrowView.setVisibility(left ? View.VISIBLE : View.INVISIBLE);
		rightArrowView.setVisibility(right ? View.VISIBLE : View.INVISIBLE);
	}

	private int findToolIndex(final int toolId) {

		for (int i = 0; i < ToolItem.items.size(); i ++) {
			if (toolId == ((ToolItem) ToolItem.items.get(i)).id) {
				return i;
			}
		}
		// -1 is ignored by onToolSelected and setUnreadBadge.
		return -1;
	}

	private void initViews() {

		this.setBackgroundResource(R.drawable.home_bg);
		bannerView = (HomeBanner) findViewById(R.id.ctlADGroupBanner);

		glNameText = (TextView) findViewById(R.id.tvGLName);
		siderBarButton = (ImageView) findViewById(R.id.ivSiderBar);
		siderBarButton.setOnClickListener(this);
		searchButton = (ImageView) findViewById(R.id.ivSearch);
		searchButton.setOnClickListener(this);
		searchLayout = (RelativeLayout) findViewById(R.id.rlSearch);
		menuScrollView = (MyHorizontalScrollView) findViewById(R.id.svMenu);
		menuLayout = (LinearLayout) findViewById(R.id.llMenu);
		initArrows();
		// A page built again (the sidebar's home entry) shows the last login reply's tools and
		// open-game button until the next reply.
		if (ToolItem.items.size() > 0) {
			refreshToolMenu();
			findViewById(R.id.btnOpenGame).setVisibility(AppContext.loginFlag ? View.GONE : View.VISIBLE);
		}
		searchEdit = (EditText) findViewById(R.id.etSearch);
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

		dynamicTipText = (TextView) findViewById(R.id.tvLoadDynamicTip);
		dynamicRefreshView = (PullToRefreshView) findViewById(R.id.prDynamicList);
		dynamicListView = (ListView) findViewById(R.id.lvDynamicList);
		dynamicAdapter = new DynamicDataAdapter(getContext(), dynamicItems);
		dynamicListView.setAdapter(dynamicAdapter);
		initMenuTouch();

		findViewById(R.id.btnOpenGame).setOnClickListener(this);

		// 59 never equals 61, so the default branch always runs. It loads the cached list and
		// attaches both refresh listeners.
		switch (59) {
			case 61:
				break;
			default:
				loadDynamicList();
				dynamicRefreshView.setOnHeaderRefreshListener(this);
				dynamicRefreshView.setOnFooterRefreshListener(this);
				break;
		}

		loadBanner();
	}

	/**
	 * Loads the dynamic list from the cache.
	 */
	private void loadDynamicList() {

		List itemsFromCache = AppContext.getInstance().getArticleCache().getAll();
		// Cached items show immediately. An empty cache shows the tip text and hides the list.
		if(itemsFromCache.size() > 0) {

			dynamicTipText.setVisibility(View.GONE);
			dynamicRefreshView.setVisibility(View.VISIBLE);
			dynamicItems.clear();
			dynamicItems.addAll(itemsFromCache);
			dynamicAdapter.notifyDataSetChanged();

			int lastUpdateTime = AppContext.getInstance().getPrefs().getLastDynamicTime();
			// A refresh starts when the last update is more than 300 s old. For example, a last
			// update at 1000 and now at 1400 gives 400, so the header refresh starts.
			if ((int) (System.currentTimeMillis() / 1000) - lastUpdateTime > 300) {
				// The value is in seconds. Multiplying by 1000L converts to milliseconds in long
				// arithmetic, so the int does not overflow.
				dynamicRefreshView.setLastUpdated(new Date(lastUpdateTime * 1000L));
				dynamicRefreshView.startHeaderRefresh();
			}
		}
		else {
			dynamicTipText.setVisibility(View.VISIBLE);
			dynamicRefreshView.setVisibility(View.GONE);
			dynamicRefreshView.onHeaderRefreshComplete();
		}
		dynamicRefreshView.onFooterRefreshComplete();
	}

	private void initArrows() {

		leftArrowView = (ImageView) findViewById(R.id.ivJTLeft);
		rightArrowView = (ImageView) findViewById(R.id.ivJTRight);

		// Four or fewer items fit without scrolling. Otherwise the menu starts at the left, so
		// only the right arrow shows.
		if (ToolItem.items.size() <= 4) {
			updateArrows(false, false);
		}
		else {
			updateArrows(false, true);
		}
	}

	private void initMenuTouch() {
		menuScrollView.setOnTouchListener(new MenuScrollTouchListener(this));
	}

	/**
	 * Loads the banners that have not ended yet from the cache.
	 */
	private void loadBanner() {

		List localList = AppContext.getInstance().getBannerCache().getAll();
		List allBanners = new ArrayList();
		int now = (int) (System.currentTimeMillis() / 1000);
		for (BannerInfo banner : (List<BannerInfo>) localList) {
			// Only banners whose end time is still after now are kept.
			if (now < banner.getEndTime()) {
				allBanners.add(banner);
			}
		}

		// Fall back to a default banner when none is active.
		if (allBanners != null && allBanners.size() <= 0) {
			BannerInfoBuilder adBanner = BannerInfo.newBuilder();
			adBanner.setTitle("");
			adBanner.setLink("");
			adBanner.setEnabled(false);
			adBanner.setType("default");
			adBanner.setSubtitle("");
			adBanner.setOrder(0);
			// The default banner ends 10000 s from now, so it passes the same end-time filter.
			adBanner.setEndTime((int) (System.currentTimeMillis()/ 1000) + 10000);
			allBanners.add(adBanner.build());
		}

		bannerView.setBannerList(allBanners, (LinearLayout) findViewById(R.id.llBannerPager), (TextView) findViewById(R.id.tvBannerText));
	}

	/**
	 * Show offline message dialog.
	 */
	private void showOfflineDialog() {

		if (AppContext.currentActivity != null) {
			CommonDialog offlineDialog = new CommonDialog(AppContext.getInstance().getMainActivity());
			offlineDialog.setMessage(Html.fromHtml(getContext().getString(
								R.string.offline_msg_tip, offlineMsgCount)));
			offlineDialog.setCancelable(true);
			offlineDialog.setOkButtonRes(R.string.offline_go_read, new DismissAndResetClickListener(this, offlineDialog));
			offlineDialog.setCancelButtonRes(R.string.offline_next_read, new DismissOfflineClickListener(this, offlineDialog));
			offlineDialog.show();
		}
	}

	private int getMenuItemWidth() {

		// This needs at least one tool, because the count is the divisor. For example, width 1080
		// px minus 18dp (54 px at density 3) gives 1026 / 3 = 342 px each for three tools. With
		// more than four, each gets 1026 / 4 = 256 px.
		if (ToolItem.items.size() <= 4) {
			return (CommonUtils.getWidth() - CommonUtils.dpToPx(getContext(), 18)) / ToolItem.items.size();
		}
		else {
			return (CommonUtils.getWidth() - CommonUtils.dpToPx(getContext(), 18)) / 4;
		}
	}

	private int getPageSizeRequest() {
		int height = CommonUtils.getHeight();
		int dpHeight = CommonUtils.dpToPx(getContext(), 295);
		// Example: height 1920 px, 295dp = 885 px and 60dp = 180 px at density 3 give (1920 - 885
		// - 9) / 180 = 5 rows.
		return ((height - dpHeight - 7 - 2) / CommonUtils.dpToPx(getContext(), 60));
	}

	private void showGameDownloadDialog() {
		CommonDialog downloadDialog = new CommonDialog(getContext());
		downloadDialog.setMessageRes(R.string.home_game_go_download_tip);
		downloadDialog.setOkButtonRes(R.string.home_game_go_download, new OpenHelpPageClickListener(this, downloadDialog));
		downloadDialog.setCancelButtonRes(R.string.home_game_go_later, new DismissClickListener(this, downloadDialog));
		downloadDialog.show();
	}

	/**
	 * Check uncached pics, return true when it has picture not cached.
	 *
	 * @return has uncached pics.
	 */
	final boolean hasUncachedPics() {
		// Each check starts afresh, so a later message does not reuse an earlier one's result.
		uncachedPicFound = false;
		picTotalCount = 0;
		picDoneCount = 0;
		// Game pictures.
		List defaultGames = AppContext.getInstance().getDatabase().getGameItems();

		// A file counts as missing when it is in neither this directory nor the assets.
		String cachePath = ImageCache.getPath("/gamepic/");

		for (int i = 0; i < defaultGames.size(); i ++) {
			GameItem info = (GameItem) defaultGames.get(i);
			String iconFile = CommonUtils.getFileNameFromPath(info.getIconUrl());
			String bannerFile = CommonUtils.getFileNameFromPath(info.getThumbUrl());
			if (!TextUtils.isEmpty(iconFile) && !CommonUtils.isFileExistsOnSdcard(iconFile, cachePath)
																&& !CommonUtils.assetExists(iconFile)) {
				// Returns true at the first missing file with picTotalCount 1; message 518 later
				// brings the full count.
				picTotalCount ++;
				if (!uncachedPicFound) {
					uncachedPicFound = true;
					return uncachedPicFound;
				}
			}

			if (!TextUtils.isEmpty(bannerFile) && !CommonUtils.isFileExistsOnSdcard(bannerFile, cachePath)
																&& !CommonUtils.assetExists(bannerFile)) {
				picTotalCount ++;
				if (!uncachedPicFound) {
					uncachedPicFound = true;
					return uncachedPicFound;
				}
			}

			// The thumbnail is checked only when its URL is non-empty. The icon and banner are
			// checked by file name.
			if (!TextUtils.isEmpty(info.getThumbUrl())) {
				String thumbFile = CommonUtils.getFileNameFromPath(info.getThumbUrl());
 				if (!CommonUtils.isFileExistsOnSdcard(thumbFile, cachePath)
														&& !CommonUtils.assetExists(thumbFile)) {
					picTotalCount ++;
					if (!uncachedPicFound) {
						uncachedPicFound = true;
						return uncachedPicFound;
					}
				}
			}
		}
		CommonUtils.logDebug("-------group-------" + defaultGames.size()
							+ "-----mDBPicTotalNum-----" + picTotalCount);

		// Check group icons.
		List groups = AppContext.getInstance().getDatabase().getSpecialGroups();
		for (int i = 0; i < groups.size(); i ++) {
			Category group = (Category) groups.get(i);
			if (!TextUtils.isEmpty(group.getPicName())) {
				String file = CommonUtils.getFileNameFromPath(group.getPicName());
				if (!CommonUtils.isFileExistsOnSdcard(file, cachePath)
													&& !CommonUtils.assetExists(file)) {
					picTotalCount ++;
					if (!uncachedPicFound) {
						uncachedPicFound = true;
						return uncachedPicFound;
					}
				}
			}
		}

		return uncachedPicFound;
	}

	/**
	 * Build tool menu.
	 */
	private void refreshToolMenu() {

		/*
		 * Set up menu item here.
		 */
		int itemWidth = getMenuItemWidth();
		Context context = getContext();
		menuLayout.setOrientation(LinearLayout.HORIZONTAL);
		menuLayout.setGravity(Gravity.CENTER_VERTICAL);
		menuLayout.removeAllViews();
		for (ToolItem item : (List<ToolItem>) ToolItem.items) {
			createToolItem(context, menuLayout, itemWidth, item);
		}
	}

	/**
	 * Cancels the loading dialog once the matching task finishes.
	 */
	@Override
	public void onDownloadProgress(int taskId, DownloadTask task) {
		// The dialog is cancelled only for the matching task and only while uncachedPicFound is
		// false.
		if (taskId == task.getTaskId() && !uncachedPicFound) {
			loadingDialog.cancel();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// 59 never equals 61, so a pull always reloads page 0, and the message 36 reply replaces
		// the list.
		switch (59) {
			case 61:
				break;
			default:
				AppContext.getInstance().getRequester().sendGetHomeDynamicData(0);
				break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		switch (59) {
			case 61:
				break;
			default:
				// Nothing more is requested on the last page. Before any response both values are
				// 0, so page 1 is requested.
				if (currentPage == totalPages - 1) {
					break;
				}
				int startPage = currentPage + 1;
				AppContext.getInstance().getRequester().sendGetHomeDynamicData(startPage);
				break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

			case 33:
				// An arg1 of -1 or a null result is ignored.
				if (msg.arg1 != -1 && msg.obj != null) {
					post(new MessageDialogTask(this, msg));
				}
				break;
			case 36:
				int errorCode = MessageBridge.getErrorCode(msg);
				// Result code 1 is the success path. Any other code shows an error and stops both
				// refresh indicators so the user can pull again.
				if (errorCode == 1) {
					GetHomeDynamicDataResponse response = (GetHomeDynamicDataResponse) msg.obj;
					if (response != null) {
						currentPage = response.getCurrentPage();
						totalPages = response.getTotalPages();

						// Page 0 replaces both the list and the article cache. Later pages append
						// to both.
						if (currentPage == 0) {
							dynamicTipText.setVisibility(View.GONE);
							dynamicRefreshView.setVisibility(View.VISIBLE);
							dynamicItems.clear();
							dynamicItems.addAll(response.getList());
							AppContext.getInstance().getArticleCache().clear();
							AppContext.getInstance().getArticleCache().addAll(dynamicItems);
							int lastDate = AppContext.getInstance().getPrefs().getLastDynamicTime();
							int firstDate = lastDate;
							// firstDate ends as the last item in list order that is newer than the
							// stored time, not necessarily the newest. For example, stored 100
							// with items 300 then 200 gives 200.
							for (ArticleItem item : (List<ArticleItem>) dynamicItems) {
								if (item.getTime() > lastDate) {
									firstDate = item.getTime();
								}
							}
							if (firstDate > lastDate) {
								AppContext.getInstance().getPrefs().setLastDynamicTime(firstDate);
							}
							dynamicAdapter.notifyDataSetChanged();
							dynamicRefreshView.setLastUpdated(new Date());
							dynamicRefreshView.onFooterRefreshComplete();
						}
						else {
							dynamicItems.addAll(response.getList());
							AppContext.getInstance().getArticleCache().addAll(response.getList());
							dynamicAdapter.notifyDataSetChanged();
							dynamicRefreshView.onFooterRefreshComplete();
						}

						// This marks the end so the footer stops offering more pages.
						if (currentPage == totalPages - 1) {
							dynamicRefreshView.disableFooterRefresh();
						}
						removeProgressDialog();
					}
				}
				else {
					MessageBridge.showError(getContext(), errorCode);
					dynamicRefreshView.onHeaderRefreshComplete();
					dynamicRefreshView.onFooterRefreshComplete();
				}
				break;
			case 37:
				int nStatus = MessageBridge.getErrorCode(msg);

				// Every code except WrongPara and NoData is treated as carrying a
				// CheckNumResponse.
				if (nStatus != ErrorCode.WrongPara.getCode() && nStatus != ErrorCode.NoData.getCode()) {
					cachedDynamicGroup = (CheckNumResponse) msg.obj;
					if (cachedDynamicGroup != null && cachedDynamicGroup.getTips() != null
										&& cachedDynamicGroup.getTips().size() > 0) {
						List<TypeInfo> typeInfos = cachedDynamicGroup.getTips();
						for (int i = 0; i < typeInfos.size(); i ++) {
							TypeInfo typeInfo = typeInfos.get(i);
							// Each type sets the badge of the first tool with the same id. Types
							// with no tool are skipped.
							for (int n = 0; n < ToolItem.items.size(); n ++) {
								ToolItem item = (ToolItem) ToolItem.items.get(n);
								if (typeInfo.getTypeId() == item.id) {
									setUnreadBadge(n, typeInfo.getCount());
									break;
								}
							}
						}
					}
				}
				break;
			case 7:
				// Handles the login response. A null obj or arg1 of -1 skips all of it.
				if (msg.obj != null && msg.arg1 != -1) {
					LoginResponse resp = (LoginResponse) msg.obj;
					View menu = AppContext.getInstance().getSlidingMenu().getMenu();
					SiderBar siderBar = null;

					if (menu instanceof SiderBar) {
						siderBar = (SiderBar) menu;
					}

					if (resp.getBannerCount() > 0) {

						AppContext.getInstance().getBannerCache().clear();
						AppContext.getInstance().getBannerCache().addAll(resp.getBannerList());
						AppContext.getInstance().getPrefs().setBannerVersion(resp.getBannerVersion());
						loadBanner();
					}

					if (resp.getFriendCount() > 0) {

						AppContext.getInstance().getFriendCache().clear();
						AppContext.getInstance().getFriendCache().addAll(resp.getFriendList());
						AppContext.getInstance().getPrefs().setFriendVersion(resp.getFriendVersion());
					}

					// The columns named here are the strategy page's tabs (TypeTabView).
					if (resp.getNavigationsCount() > 0) {
						AppContext.getInstance().getNavigationCache().clear();
						AppContext.getInstance().getNavigationCache().addAll(resp.getNavigationsList());
					}

					if (resp.hasNotify() && !TextUtils.isEmpty(resp.getNotify().getContent())
										&& resp.getNotify().getNotifyType() == NotifyType.NotifyMsg_OffLineMsg) {
							// Offline message dialog.
							try {
								// Non-numeric content keeps the old count, and the dialog still
								// shows when offlineMessage is set.
								offlineMsgCount = Integer.parseInt(resp.getNotify().getContent());
							}
							catch (Exception e) {}
							showOfflineDialog();
					}

					if (siderBar != null) {
						siderBar.refresh();
					}

					// Tools are added only here; a page built again shows them from initViews.
					// Badge indices are valid only after this message.
					addToolButtons(AppContext.loginFlag);
					refreshToolMenu();

					if (AppContext.loginFlag) {
						findViewById(R.id.btnOpenGame).setVisibility(View.GONE);
						// 59 never equals 66, so ibGift's visibility is left unchanged.
						switch (59) {
							case 66:
								findViewById(R.id.ibGift).setVisibility(View.GONE);
								break;
							default:
								break;
						}
					}
					else {
						findViewById(R.id.btnOpenGame).setVisibility(View.VISIBLE);
						switch (59) {
							case 66:
								findViewById(R.id.ibGift).setVisibility(View.VISIBLE);
								break;
							default:
								break;
						}
					}
					// Loads the first list page once login data is applied.
					AppContext.getInstance().getRequester().sendGetHomeDynamicData(0);
					removeProgressDialog();
				}
				break;
			case 10:
				removeProgressDialog();
				break;
			case 2:
				post(new HomeDownloadProgressTask(this, (ImageRequest)msg.obj));
				break;
			case 518:
				// Only a positive arg1 replaces the picture count.
				if (msg.arg1 > 0) {
					picTotalCount = msg.arg1;
				}
				break;
			case 505:
				AppContext.getInstance().getSlidingMenu().showContent();
				break;
		}

	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Ids 1 to 6 and 100 to 103 are tool ids set by createToolItem. The R.id cases are
			// layout views. Tools 1 and 5, and ibYXGL, also clear the tool 1 or 5 badge.
			case R.id.ibLoveAccount:
				BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_LOVE_ACCOUNT);
				if (page instanceof LoveAccountView) {
					((LoveAccountView) page).setTitle("交友");
				}
				break;
			case R.id.ibFBZL:
				openDataPage("法宝资料", 3);
				break;
			case R.id.ibFSZL:
				openDataPage("法术资料", 4);
				break;
			case R.id.ibDJZL:
				openDataPage("道具资料", 5);
				break;
			case R.id.ibSiderbarLand:
				MoreDialog dialog = new MoreDialog(getContext());
				dialog.show();
				break;
			case R.id.btnOpenGame:
				String packageName = CommonUtils.findPackageName(getContext(), "com.tencent.Qfarm+");
				// An empty package name means the game was not found, so the download dialog opens
				// instead.
				if (TextUtils.isEmpty(packageName)) {
					showGameDownloadDialog();
				}
				else {
					MobclickAgent.onEvent(getContext(), "51");
					CommonUtils.launchApp(getContext(), packageName);
				}
				break;
			case R.id.ivSearch:
				searchLayout.setVisibility(searchLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				// Pop up keyboard.
				if (searchLayout.getVisibility() == View.VISIBLE) {
					// Posting lets the keyboard request run after the visibility change.
					postDelayed(new ShowKeyboardTask(this), 0);
				}
				else {
					CommonUtils.hideKeyboard(searchEdit);
				}
				break;
			case R.id.ivSiderBar:
				MobclickAgent.onEvent(getContext(), "4");
				CommonUtils.hideKeyboard(searchEdit);
				AppContext.getInstance().getSlidingMenu().toggle();
				break;
			case R.id.ibHBTJ:
				openDataPage("伙伴图鉴", 1);
				break;
			case R.id.ibZBTJ:
				openDataPage("装备图鉴", 2);
				break;
			case R.id.ibGift:
				BaseView pPage = AppContext.getInstance().getFlipper().showPage(VIEW_GIFT);
				if (pPage instanceof GiftView) {
					((GiftView) pPage).setTitleText("礼包中心");
				}
				break;
			case 1:
				AppContext.getInstance().getFlipper().showPage(VIEW_GL_LIST);
				onToolSelected(v.getId());
				break;
			case 2:
				AppContext.getInstance().getFlipper().showPage(VIEW_WALLPAPER);
				break;
			case 3:// 视频中心
				BaseView vPage = AppContext.getInstance().getFlipper().showPage(VIEW_VIDEO);
				if (vPage instanceof VideoPageView) {
					((VideoPageView) vPage).setTitle("视频中心");
				}
				break;
			case 4:
				BaseView aPage = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_33_COMPARE);
				if (aPage instanceof KpCompareView) {
					// 59 matches neither 33 nor 41, so the mode is never set here.
					switch (59) {
						case 33:
							((KpCompareView) aPage).setMode(1);
							break;
						case 41:
							((KpCompareView) aPage).setMode(1);
							break;
						default:
							// Do nothing.
							break;
					}
				}
				break;
			case 5:// 礼包中心
				MobclickAgent.onEvent(getContext(), "24");
				BaseView giftPage = AppContext.getInstance().getFlipper().showPage(VIEW_GIFT);
				if (giftPage instanceof GiftView) {
					((GiftView) giftPage).setTitleText("礼包中心");
				}
				onToolSelected(v.getId());
				break;
			case 6:// 爱心大使
				BaseView bPage = AppContext.getInstance().getFlipper().showPage(VIEW_LOVE_ACCOUNT);
				if (bPage instanceof LoveAccountView) {
					// 59 never equals 40, so the default title is always used.
					switch (59) {
						case 40:
							((LoveAccountView) bPage).setTitle("互送体力");
							break;
						default:
							((LoveAccountView) bPage).setTitle("爱心大使");
							break;
					}
				}
				break;
			case 100:
				AppContext.getInstance().getFlipper().showPage(VIEW_DB_FB_MAIN);
				break;
			case 101:// 素材百科
				openDataPage("素材百科", 2);
				break;
			case 102:// 道具资料
				openDataPage("道具资料", 3);
				break;
			case 103:
				BaseView kPage = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_33_COMPARE);
				if (kPage instanceof KpCompareView) {
					((KpCompareView) kPage).setMode(1);
				}
				break;
			case R.id.ibYXGL:
				AppContext.getInstance().getFlipper().showPage(VIEW_GL_LIST);
				onToolSelected(1);
				break;
			case R.id.ibFUBZL:
				BaseView fbPage = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_66_FUBEN_LIST);
				if (fbPage instanceof FubenView) {
					((FubenView)fbPage).setPosition(999);
				}
				break;
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
	}

	@Override
	public void onViewPause() {

		CommonUtils.hideKeyboard(searchEdit);
		bannerView.setADRoll(false);
		// Sliding is off while the page is paused and is turned back on in onViewResume.
		AppContext.getInstance().getSlidingMenu().setSlidingEnabled(false);
	}

	@Override
	public void onViewResume() {

		AppContext.getInstance().getSlidingMenu().setSlidingEnabled(true);
		if(!AppContext.loginFlag) {
			// The ad popup shows when the game is missing and the popup type is 2. Setting the
			// type to 3 stops it repeating.
			if (AppContext.getInstance().getPrefs().getAdState() == 2
					&& AppContext.getInstance().getPrefs().getAdPageInfo() != null) {
				PopAdDialog popup = new PopAdDialog(getContext());
				popup.showAd(AppContext.getInstance().getPrefs().getAdPageInfo());
				popup.show();
				AppContext.getInstance().getPrefs().setAdState(3);
			}
		}

		if(bannerView != null) {
			bannerView.setADRoll(true);
		}

		if(dynamicAdapter != null) {
			dynamicAdapter.notifyDataSetChanged();
		}
	}
}
