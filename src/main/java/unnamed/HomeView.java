/*
 * Builds the home screen: a banner, a toggled search bar, three strategy items and a paged
 * pull-to-refresh list. The list is first filled from the article cache and then from server
 * pages. handleMessage routes replies by msg.what. Login data fills the banner, topic and
 * navigation caches and then requests page 0 again. Update info starts the picture check, and page
 * replies replace or extend dataList and the cache. The picture flow depends on call order. Case
 * 33 loads gameItems, sets the counters and creates updateDialog. onDownloadProgress then calls
 * downloadPics, and each finished picture comes back as message 2 to DownloadProgressTask, which
 * advances the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.HomeBanner;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class HomeView extends BaseView implements DownloadCallback,
		View.OnClickListener, OnHeaderRefreshListener,
		OnFooterRefreshListener {

	/**
	 * Created only in case 33 of handleMessage. onDownloadProgress and DownloadProgressTask use it
	 * without a null check, so case 33 has to run first.
	 */
	DataUpdateDialog updateDialog;
	/**
	 * Filled by refreshBanner and by type-5 image results. Its ad roll is stopped in onViewPause
	 * and restarted in onViewResume.
	 */
	HomeBanner banner;
	/**
	 * picDownloadTotal is counted by checkPicsNeedDownload and picDownloadDone by
	 * DownloadProgressTask. The update dialog closes when the two are equal.
	 */
	int picDownloadTotal = 0;
	int picDownloadDone = 0;
	/**
	 * Set by checkPicsNeedDownload. onDownloadProgress reads it to choose between starting
	 * downloadPics and cancelling updateDialog.
	 */
	private boolean needsPicDownload;
	/**
	 * Loaded from the database in case 33. checkPicsNeedDownload and downloadPics both iterate
	 * over it, so they need that case to have run.
	 */
	private List gameItems;
	RelativeLayout searchBar;
	EditText searchInput;
	private LinearLayout gonglueContainer;
	/**
	 * openNews checks the requested index against this list before it reads from it.
	 */
	private final List newsItems = new ArrayList();
	/**
	 * Backs listAdapter. A page 0 reply replaces its contents, later pages are appended, and each
	 * change is mirrored into the article cache.
	 */
	private final List dataList = new ArrayList();
	private DynamicDataAdapter listAdapter;
	private PullToRefreshView refreshView;
	private ListView listView;
	/**
	 * Both values come from the last page reply. With pageCount 3 and pageIndex 1, a footer pull
	 * requests page 2. At pageIndex 2 no further page is requested.
	 */
	private int pageIndex;
	private int pageCount;
	
	public static final int[] messageTypes = new int[] { 1, 5 };

	public static int offlineMsgCount;
	
	/**
	 * The layout is inflated before initViews, because initViews looks up every child by its id.
	 */
	public HomeView(Context context, ITOViewFlipper viewFlipper) {
		super(context, viewFlipper);
		mViewId = VIEW_HOME_JH;
		mInflater.inflate(R.layout.home_jh, this);
		currentUserData = AppContext.getInstance().getRequester().getCheckTips();
		initViews();
	}

	/**
	 * The size check stops an index past the end. For example, with 2 items, index 2 fails because
	 * 2 < 3, so the method returns.
	 */
	private void openNews(int newsIndex) {
		if (newsItems == null || newsItems.size() < newsIndex + 1) {
			return;
		}
		ArticleItem articleItem = (ArticleItem) newsItems.get(newsIndex);
		BaseView detailPage = AppContext.getInstance().getFlipper()
				.showPage(VIEW_ARTICLE_DETAIL);
		// showPage returns a BaseView. The article is set only when that page is an ArticlePage,
		// otherwise the page is shown as it is.
		if (detailPage instanceof ArticlePage) {
			((ArticlePage) detailPage).showArticle(articleItem.getId(), articleItem.getTime());
		}
	}

	private void openCategory(String catName, int catId) {
		// The static flag is set before showPage. The title and category are applied only when the
		// page is a SearchPageView.
		SearchPageView.tabMode = true;
		BaseView cv = AppContext.getInstance().getFlipper()
				.showPage(VIEW_DATA);
		if (cv instanceof SearchPageView) {
			((SearchPageView) cv).setTitleAndCategory(catName, catId);
		}
	}

	private void openMenuItem(String navTitle, int navId) {
		BaseView sv = AppContext.getInstance().getFlipper()
				.showPage(VIEW_GONGLUE_LIST);
		if (sv instanceof StrategyView) {
			((StrategyView) sv).setFilter(navTitle, navId);
		}
	}
	
	/**
	 * The list adapter and both refresh listeners are attached before the cache is loaded. This
	 * makes notifyDataSetChanged and startHeaderRefresh act on a wired list.
	 */
	private void initViews() {

		setBackgroundColor(Color.WHITE);
		
		banner = (HomeBanner) findViewById(R.id.ctlADGroupBanner);
		
		searchBar = (RelativeLayout) findViewById(R.id.rlSearch);
		searchInput = (EditText) findViewById(R.id.etSearch);
		searchInput.setOnEditorActionListener(new SearchEditorListener(this));
		
		gonglueContainer = (LinearLayout) findViewById(R.id.llGonglueList);
		initGonglueItems();

		refreshView = (PullToRefreshView) findViewById(R.id.prDynamicList);
		
		listView = (ListView) findViewById(R.id.lvDynamicList);
		listAdapter = new DynamicDataAdapter(getContext(), dataList);
		listView.setAdapter(listAdapter);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		
		List cache = AppContext.getInstance().getArticleCache().getAll();
		// A non-empty cache is shown at once. With an empty cache the refresh view stays hidden
		// until a page 0 reply makes it visible in case 36.
		if(cache.size() > 0){
			dataList.clear();
			dataList.addAll(cache);
			listAdapter.notifyDataSetChanged();

			// Both times are in seconds. For example, with uptime 1000 and gettime 600, 400 > 300,
			// so a header refresh starts.
			int gettime = AppContext.getInstance().getPrefs().getLastDynamicTime();
			int uptime = (int) (System.currentTimeMillis()/1000);
			// cached data older than five minutes is refreshed right away
			if(uptime - gettime > 300){
				// Multiplying by the long 1000L keeps the milliseconds value from overflowing an
				// int.
				refreshView.setLastUpdated(new Date(gettime * 1000L));
				refreshView.startHeaderRefresh();
			}
		}else{
			refreshView.setVisibility(View.GONE);
			refreshView.onHeaderRefreshComplete();
		}
		// The footer refresh is finished in both branches, so the footer is idle at start.
		refreshView.onFooterRefreshComplete();
		
		refreshBanner();
	}

	/**
	 * With server banners, only cached banners whose end time in seconds is still after now are
	 * shown. Otherwise a single non-clickable placeholder is shown, with image URL "default" and
	 * an end time 10000 seconds ahead.
	 */
	private void refreshBanner() {
		if(!AppContext.getInstance().getPrefs().useDefaultBanner()){
			List showList = new ArrayList();
			int current = (int) (System.currentTimeMillis()/1000);
			for(BannerInfo item : (List<BannerInfo>)AppContext.getInstance().getBannerCache().getAll()){
				if(current < item.getEndTime()){
					showList.add(item);
				}
			}
			banner.setBannerList(showList,
					(LinearLayout) findViewById(R.id.llBannerPager),
					(TextView) findViewById(R.id.tvBannerText));
		}else{
			BannerInfoBuilder bi = BannerInfo.newBuilder();
			bi.setTitle("");
			bi.setLinkUrl("");
			bi.setClickable(false);
			bi.setImageUrl("default");
			bi.setDescription("");
			bi.setOrder(0);
			bi.setEndTime((int)(System.currentTimeMillis() / 1000) + 10000);
			List showList = new ArrayList();
			showList.add(bi.build());
			banner.setBannerList(showList,
					(LinearLayout) findViewById(R.id.llBannerPager),
					(TextView) findViewById(R.id.tvBannerText));
		}
	}

	/**
	 * The container is cleared first, so a repeated call still leaves exactly three inflated
	 * items. Each inflate attaches the item to the container.
	 */
	private void initGonglueItems() {
		gonglueContainer.removeAllViews();
		for (int i = 0; i < 3; i++) {
			mInflater
					.inflate(R.layout.home_gonglue_item, gonglueContainer);
		}
	}

	/**
	 * Returns without showing anything when no activity is current. The OK button goes to
	 * OfflineReadListener and the cancel button to OfflineNextListener.
	 */
	private void showOfflineDialog() {
		if (AppContext.currentActivity == null) {
			return;
		}
		CommonDialog dialog = new CommonDialog(AppContext
				.getInstance().getMainActivity());
		dialog.setMessage(Html.fromHtml(getContext().getString(
				R.string.offline_msg_tip, HomeView2.offlineMsgCount)));
		dialog.setCancelable(true);
		dialog.setOkButtonRes(R.string.offline_go_read,
				new OfflineReadListener(this, dialog));
		dialog.setCancelButtonRes(R.string.offline_next_read,
				new OfflineNextListener(this, dialog));
		dialog.show();
	}

	/**
	 * Counts each icon and picture whose file name is non-empty and not yet in /gamepic/. Each
	 * check starts afresh, so a later message does not reuse an earlier one's result.
	 */
	private boolean checkPicsNeedDownload() {
		needsPicDownload = false;
		picDownloadTotal = 0;
		picDownloadDone = 0;
		// For example, two items where one has a missing icon and an empty thumbnail name give a
		// total of 1. An empty name is never counted.
		for (int i = 0; i < gameItems.size(); i++) {
			GameItem item = (GameItem) gameItems.get(i);
			String iconFile = CommonUtils.getFileNameFromPath(item.getIconUrl());
			String thumbFile = CommonUtils.getFileNameFromPath(item.getThumbUrl());
			if (!CommonUtils.isFileExistsOnSdcard(iconFile, ImageCache.getPath("/gamepic/")) &&
					!TextUtils.isEmpty(iconFile)) {
				picDownloadTotal++;
				if (!needsPicDownload) {
					needsPicDownload = true;
				}
			}
			if (!CommonUtils.isFileExistsOnSdcard(thumbFile, ImageCache.getPath("/gamepic/")) && 
			 !TextUtils.isEmpty(thumbFile)) {
			picDownloadTotal++;
			if (!needsPicDownload) {
				needsPicDownload = true;
			}
			}
		}
		CommonUtils.logDebug("-------group-------" + gameItems.size()
				+ "-----mDBPicTotalNum-----" + picDownloadTotal);
		return needsPicDownload;
	}

	/**
	 * Requests each icon and thumbnail file not found under /gamepic/ as an ImageRequest of type
	 * 12. Each result returns through message 2 and DownloadProgressTask counts it against
	 * picDownloadTotal.
	 */
	public void downloadPics() {
		for (int i = 0; i < gameItems.size(); i++) {
			GameItem item = (GameItem) gameItems.get(i);
			String iconFile = CommonUtils.getFileNameFromPath(item.getIconUrl());
			String thumbFile = CommonUtils.getFileNameFromPath(item.getThumbUrl());
			if (!CommonUtils.isFileExistsOnSdcard(iconFile,
					ImageCache.getPath("/gamepic/"))) {
				AppContext.getInstance().getRequester().requestUrl(
						item.getIconUrl(),
						new ImageRequest(null, null, 12,
								iconFile, item.getGameId()));
			}
			if (!CommonUtils.isFileExistsOnSdcard(thumbFile,
					ImageCache.getPath("/gamepic/"))) {
				AppContext.getInstance().getRequester().requestUrl(
						item.getThumbUrl(),
						new ImageRequest(null, null, 12,
								thumbFile, item.getGameId()));
			}
		}
	}

	@Override
	public void onDownloadProgress(int type, DownloadTask task) {
		// Acts only when type equals the task size. Then it either starts the picture downloads or
		// cancels the update dialog when no picture is needed.
		if (type == task.getSize()) {
			if (needsPicDownload) {
				downloadPics();
			} else {
				updateDialog.cancel();
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Always asks for page 0, so case 36 replaces the whole list and the cache.
		AppContext.getInstance().getRequester().sendGetHomeDynamicData(0);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Does nothing on the last page, where pageIndex equals pageCount - 1.
		if(pageIndex != pageCount - 1){
			AppContext.getInstance().getRequester().sendGetHomeDynamicData(pageIndex + 1);
		}
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		
		case 2:
			ImageRequest request = (ImageRequest) msg.obj;
			// Posting to this view moves the dialog and banner updates into the view's UI queue.
			post(new DownloadProgressTask(this, request));
			break;
		case 7:
			// An arg1 of -1 or a null obj ignores the reply. Each non-empty section of the reply
			// is added to its cache, and its version or time is saved.
			if (msg.arg1 != -1 && msg.obj != null) {
				LoginResponse rsp = (LoginResponse) msg.obj;
				if(rsp.getBannerCount() > 0){
					AppContext.getInstance().getBannerCache()
							.addAll(rsp.getBannerList());
					AppContext.getInstance().getPrefs()
							.setBannerVersion(rsp.getBannerVersion());
					refreshBanner();
				}
				if(rsp.getFriendCount() > 0){
					AppContext.getInstance().getTopicCache()
							.addAll(rsp.getFriendList());
					AppContext.getInstance().getPrefs()
							.setTopicTime(rsp.getFriendVersion());
				}
				if(rsp.getNavigationsCount() > 0){
					AppContext.getInstance().getNavigationCache()
							.addAll(rsp.getNavigationsList());
					AppContext.getInstance().getPrefs()
							.setNavigationTime(rsp.getNavigationsTime());
				}
				if (rsp.hasNotify()
						&& !TextUtils.isEmpty(rsp.getNotify().getContent())
						&& rsp.getNotify().getNotifyType() == NotifyType.NotifyMsg_OffLineMsg) {
					try {
						// If the content fails to parse, the earlier count stays and the dialog is
						// still shown.
						HomeView2.offlineMsgCount = Integer.parseInt(rsp.getNotify().getContent());
					} catch (Exception e) {
					}
					showOfflineDialog();
				}
				// The open-game button is hidden while AppContext.loginFlag is set and shown
				// otherwise.
				if (AppContext.loginFlag) {
					findViewById(R.id.btnOpenGame)
							.setVisibility(View.GONE);
				} else {
					findViewById(R.id.btnOpenGame).setVisibility(
							View.VISIBLE);
				}
				AppContext.getInstance().getRequester().sendGetHomeDynamicData(0);
			}
			break;
		case 33:
			if (msg.arg1 == -1 || msg.obj == null) {
				return;
			}
			SkillInfo updateInfo = (SkillInfo) msg.obj;
			gameItems = AppContext.getInstance().getDatabase().getGameItems();
			needsPicDownload = checkPicsNeedDownload();
			// Without an enabled update or a needed picture, no dialog is created and updateDialog
			// keeps its earlier value.
			if (updateInfo.isEnabled() || needsPicDownload) {
				updateDialog = new DataUpdateDialog(getContext());
				updateDialog.setUpdateInfo(updateInfo, needsPicDownload);
				updateDialog.show();
			}
			break;
		case 36:
			int ret = MessageBridge.getErrorCode(msg);
			// Any code other than 1 shows the error and stops both refresh indicators. The list
			// keeps its current contents.
			if(ret != 1){
				MessageBridge.showError(getContext(), ret);
				refreshView.onHeaderRefreshComplete();
				refreshView.onFooterRefreshComplete();
				break;
			}
			GetHomeDynamicDataResponse info = (GetHomeDynamicDataResponse) msg.obj;
			if(info == null)
				break;
			pageIndex = info.getCurrentPage();
			pageCount = info.getTotalPages();
			// Page 0 replaces the list and the article cache. Any other page is appended to both.
			if (pageIndex == 0) {
				refreshView.setVisibility(View.VISIBLE);
				dataList.clear();
				dataList.addAll(info.getList());
				AppContext.getInstance().getArticleCache().clear();
				AppContext.getInstance().getArticleCache().addAll(dataList);
				int gettime = AppContext.getInstance().getPrefs().getLastDynamicTime();
				int maxtime = gettime;
				// Finds the newest item time. For example, with a stored time of 100 and item
				// times 90 and 150, 150 is saved. If no item is newer, the preference stays
				// unchanged.
				for(Iterator i = dataList.iterator();i.hasNext();){
					ArticleItem item = (ArticleItem)i.next();
					if(item.getTime() > maxtime){
						maxtime = item.getTime();
					}
				}
				if(maxtime > gettime)
					AppContext.getInstance().getPrefs().setLastDynamicTime(maxtime);

				listAdapter.notifyDataSetChanged();
				refreshView.setLastUpdated(new Date());
				refreshView.onFooterRefreshComplete();
			} else {
				dataList.addAll(info.getList());
				AppContext.getInstance().getArticleCache().addAll(info.getList());
				listAdapter.notifyDataSetChanged();
				refreshView.onFooterRefreshComplete();
			}
			// The footer is disabled on the last page. For example, with pageCount 1, page 0 is
			// already the last.
			if(pageIndex == pageCount - 1)
				refreshView.disableFooterRefresh();
			removeProgressDialog();
			break;
		case 10:
			// The only action for this message is to remove the progress dialog.
			removeProgressDialog();
			break;
		default:
			break;
		}
	}

	public static CheckNumResponse sharedEntry = null;
	/**
	 * Assigned in the constructor from the requester's getCheckTips.
	 */
	public static CheckNumResponse currentUserData = null;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnMore: {
			BaseView page = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_NEW_GONGLUE_LIST);
			if (page instanceof ArticleListView) {
				((ArticleListView) page).setColumn("最新攻略", 10086);
			}
		}
			break;
		case R.id.tvNews1:
			openNews(0);
			break;
		case R.id.tvNews2:
			openNews(1);
			break;
		case R.id.tvNews3:
			openNews(2);
			break;
		case R.id.tvNews4:
			openNews(3);
			break;
		case R.id.btnLoveAccount: {
			BaseView lav = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_LOVE_ACCOUNT);
			if (lav instanceof LoveAccountView) {
				((LoveAccountView) lav).setTitle("爱心大使");
			}
		}
			break;
		case R.id.btnGroup1:
			openMenuItem(getContext().getString(R.string.home_group_title_1_qmxw), 475);
			break;
		case R.id.btnGroup2:
			openMenuItem(getContext().getString(R.string.home_group_title_2_qmxw), 474);
			break;
		case R.id.btnGroup3:
			openMenuItem(getContext().getString(R.string.home_group_title_3_qmxw), 484);
			break;
		case R.id.btnGroup4: {
			BaseView page = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_VIDEO);
			if (page instanceof VideoPageView) {
				((VideoPageView) page).setTitle("炫舞视频");
			}
		}
			break;
		case R.id.btnGroup5:
			openMenuItem(getContext().getString(R.string.home_group_title_5_qmxw), 485);
			break;
		case R.id.land_iv_menu1:
			openMenuItem(getContext().getString(R.string.home_menu_title_1_qmxw), 420);
			break;
		case R.id.land_iv_menu2:
			openMenuItem(getContext().getString(R.string.home_menu_title_2_qmxw), 483);
			break;
		case R.id.land_iv_menu3:
			openMenuItem(getContext().getString(R.string.home_menu_title_3_qmxw), 422);
			break;
		case R.id.land_iv_menu4:
			MobclickAgent.onEvent(getContext(), "24");
			BaseView gv = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_GIFT);
			if (gv instanceof GiftView) {
				((GiftView) gv).setTitleText("礼包中心");
			}
			break;
		case R.id.ivSiderbarLand:
			MoreDialog dialog = new MoreDialog(getContext());
			dialog.show();
			break;
		case R.id.ivSearch:
			// Toggles the bar. The keyboard is shown through a posted task, so it runs after this
			// click finishes. When the bar is hidden, the keyboard is hidden at once.
			searchBar
					.setVisibility(searchBar.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
			if (searchBar.getVisibility() == View.VISIBLE) {
				postDelayed(new ShowSearchKeyboardTask(this), 0L);
			} else {
				CommonUtils.hideKeyboard(searchInput);
			}
			break;
		case 1: {
			AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_GL_LIST);
		}
			break;
		case 2: {
			AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_WALLPAPER);
			break;
		}
		case 3: {
			BaseView page = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_VIDEO);
			if (page instanceof VideoPageView) {
				((VideoPageView) page).setTitle("视频中心");
			}
		}
			break;
		case 4: {
			BaseView kc = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_DB_DETAIL_33_COMPARE);
			if (kc instanceof KpCompareView) {
				// 59 is the home type of this build, so no mode is set
				switch (59) {
					case 33:
						((KpCompareView) kc).setMode(1);
						break;
					case 41:
						((KpCompareView) kc).setMode(1);
						break;
					default:
						break;
				}
			}
		}
			break;
		case 5:
			MobclickAgent.onEvent(getContext(), "24");
			BaseView giftPage = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_GIFT);
			if (giftPage instanceof GiftView) {
				((GiftView) giftPage).setTitleText("礼包中心");
			}
			break;
		case 6: {
			BaseView lv = AppContext
					.getInstance().getFlipper()
					.showPage(VIEW_LOVE_ACCOUNT);
			if (lv instanceof LoveAccountView) {
				// The switch value is the constant 59, so the default branch always sets the
				// title.
				switch (59) {
					case 40:
						((LoveAccountView) lv).setTitle("互送体力");
						break;
					default:
						((LoveAccountView) lv).setTitle("爱心大使");
						break;
				}
			}
		}
			break;
		case 100:{
			openCategory("武将", 1);
		}
			break;
		case 101:{
			openCategory("宝物", 2);
		}
			break;
		case 102:{
			openCategory("装备", 3);
		}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onViewPause() {
		// Hides the keyboard and stops the banner roll while the view is not showing.
		CommonUtils.hideKeyboard(searchInput);
		banner.setADRoll(false);
	}

	@Override
	public void onViewResume() {
		// The pop-up ad shows only for a user who is not logged in, with ad state 2 and stored ad
		// page info. Setting the state to 3 keeps it from showing again on the next resume.
		if (!AppContext.loginFlag && AppContext.getInstance().getPrefs().getAdState() == 2
				&& AppContext.getInstance().getPrefs().getAdPageInfo() != null) {
			PopAdDialog bd = new PopAdDialog(getContext());
			bd.showAd(AppContext.getInstance().getPrefs().getAdPageInfo());
			bd.show();
			AppContext.getInstance().getPrefs().setAdState(3);
		}
		if(banner != null)
			banner.setADRoll(true);
		listAdapter.notifyDataSetChanged();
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
		// The loading dialog is shown only while the list is empty. It is removed after a
		// successful page reply in case 36 or by message 10.
		if (dataList.size() <= 0) {
			showProgressDialog(getContext().getString(R.string.loading_tip),
					true);
		}
	}

}
