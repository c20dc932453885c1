/*
 * Robolectric tests that drive the app's pages through the flipper held by the AppContext
 * singleton: each test starts the app (AppStart.launch, or startServer, publish and startActivity
 * when server data must exist first), reaches a page by tapping, by the sliding menu or by
 * showPage, and then checks rows loaded from the test server, cached images, toasts, dialogs and
 * started intents. tapRow, layout and drag are shared helpers that give lists a fixed 480x4000
 * size and feed touch events. Each test works on whatever page the flipper currently shows, so its
 * steps must run in the order written.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.MainActivity;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.ProgressWebView;
import com.seldaro.qmnc.ui.views.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pages of the main process: the video centre, the article lists, about and recruit, the family apps, the wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Looked up on every call rather than kept in a field, so it always refers to the flipper of
	 * the app that the running test started.
	 */
	private static ITOViewFlipper flipper() {
		return AppContext.getInstance().getFlipper();
	}

	/** Taps the shown row of a list whose tag matches. */
	private static void tapRow(ListView list, java.util.function.Predicate<Object> tag) throws Exception {
		// The condition measures and lays out the list again on each check, because a ListView
		// only creates its child rows during layout; without this, getChildCount would stay at
		// zero even after the adapter has filled. The 4000-pixel height lets many rows exist as
		// children at the same time.
		AppStart.waitFor(() -> {
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 4000);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (tag.test(list.getChildAt(i).getTag())) {
					return true;
				}
			}
			return false;
		});
		// The same scan runs again after the wait, and only the first matching row from the top is
		// clicked.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (tag.test(list.getChildAt(i).getTag())) {
				list.getChildAt(i).performClick();
				return;
			}
		}
		// Reached when no child row's tag passes the predicate.
		fail("no such row");
	}

	/**
	 * Same exact 480x4000 measure and layout as in tapRow, so that getChildAt on a list or grid
	 * returns real row views.
	 */
	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 480, 4000);
	}

	@Test
	public void theHomeFeedsVideoEntryOpensTheVideoCentreWhoseTabsLoadAndPlay() throws Exception {
		MainActivity activity = AppStart.launch();
		ListView feed = (ListView) flipper().getCurrent().findViewById(R.id.lvDynamicList);
		tapRow(feed, t -> t instanceof ArticleItem && ((ArticleItem) t).getType() == 4);
		AppStart.settle();
		VideoPageView page = (VideoPageView) flipper().getCurrent();
		LinearLayout tabs = (LinearLayout) page.findViewById(R.id.llTabs);
		// The tabs come from the server's reply, so the test waits for both of them before reading
		// the second tab's title.
		AppStart.waitFor(() -> tabs.getChildCount() == 2);
		assertEquals("竞技场", ((TextView) tabs.getChildAt(1)).getText().toString());
		ViewGroup videos = (ViewGroup) page.findViewById(R.id.flVideos);
		VideoListView first = (VideoListView) videos.getChildAt(0);
		AppStart.waitFor(() -> first.items.size() == 2);
		// Only the first tab's list is shown at first; the second list already exists but stays
		// GONE until its tab is tapped.
		assertEquals(View.GONE, videos.getChildAt(1).getVisibility());

		tabs.getChildAt(1).performClick();
		VideoListView second = (VideoListView) videos.getChildAt(1);
		AppStart.waitFor(() -> second.items.size() == 1);
		assertEquals(View.VISIBLE, second.getVisibility());
		// Switching tabs leaves the first list's two items in place.
		assertEquals(2, first.items.size());

		GridView grid = (GridView) second.findViewById(R.id.gridView);
		// Laid out so that the grid's first cell exists as child 0.
		layout(grid);
		View cell = grid.getChildAt(0);
		assertEquals("竞技场对决", ((TextView) cell.findViewById(R.id.tvText)).getText().toString());
		// Offline, play only says so.
		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// Saved so that the connection can be restored after the offline check.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		// With no active network, the play button must start no activity and must show the
		// network_error toast instead.
		shadowOf(cm).setActiveNetworkInfo(null);
		cell.findViewById(R.id.btnAction).performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertEquals(activity.getString(R.string.network_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		shadowOf(cm).setActiveNetworkInfo(online);
		// Once the connection is back, the same button starts VideoActivity with the video's URL
		// and title as extras.
		cell.findViewById(R.id.btnAction).performClick();
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getStringExtra("video_url").endsWith("video/3.mp4"));
		assertEquals("竞技场对决", play.getStringExtra("video_title"));
	}

	/** A finger drag over a view, from y0 to y1 in steps. */
	private static void drag(View v, int y0, int y1) {
		// Sends one down event at y0, then ten moves 10 ms apart at evenly spaced heights, then an
		// up event at 200 ms, all at x 100. For example, 700 to 100 moves through 640, 580, and so
		// on down to 100, because (100 - 700) * i / 10 = -60i.
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, y0, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
		}
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, y1, 0));
	}

	@Test
	public void aColumnOpensItsArticleListWhichPagesOnPullUpAndOpensArticles() throws Exception {
		AppStart.launch();
		// Only page 45 opens the list (HomeView.openMenuItem), and nothing opens page 45 in this
		// build: the list is opened by id and given its column, as openMenuItem does.
		((StrategyView) flipper().showPage(4)).setFilter("新手入门", 475);
		AppStart.settle();
		StrategyView page = (StrategyView) flipper().getCurrent();
		ListView list = (ListView) page.findViewById(R.id.listView);
		// The first page of the column holds 10 articles.
		AppStart.waitFor(() -> list.getCount() == 10);
		assertEquals("新手入门", ((TextView) ((ViewGroup) page.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.tvNoContent).getVisibility());

		// Pull up at the end of the list: page 1 is appended, and it is the last.
		View pull = page.findViewById(R.id.pullRefreshView);
		layout(page);
		// Row 9 is the last of the first page; the layouts before and after make the drag start
		// with the end of the list on screen.
		list.setSelection(9);
		layout(page);
		// An upward drag from 700 to 100 is a pull-up, which appends the next page and takes the
		// count from 10 to 12.
		drag(pull, 700, 100);
		AppStart.waitFor(() -> list.getCount() == 12);
		assertEquals("入门第12课", ((Article) list.getItemAtPosition(11)).getTitle());
		layout(page);
		drag(pull, 700, 100);
		// A second pull-up adds nothing after a 500 ms idle, because page 1 was the last page.
		AppStart.idle(500);
		assertEquals(12, list.getCount());

		// Pull down reloads page 0, replacing the list.
		list.setSelection(0);
		layout(page);
		// A downward drag from the top reloads page 0, so the count drops back to 10 because the
		// rows are replaced, not appended.
		drag(pull, 100, 700);
		AppStart.waitFor(() -> list.getCount() == 10);

		// A predicate that is always true taps the first laid-out row, which is position 0, and
		// that is why its id is checked in the read records.
		tapRow(list, t -> true);
		AppStart.settle();
		assertTrue(flipper().getCurrent() instanceof ArticlePage);
		assertTrue(AppContext.getInstance().getReadRecords().hasRecord(((Article) list.getItemAtPosition(0)).getId()));
		flipper().transitionBack();
		AppStart.settle();
		// Going back returns to the same StrategyView instance, not to a rebuilt one.
		assertSame(page, flipper().getCurrent());

		// A column without articles says so.
		StrategyView empty = (StrategyView) flipper().showPage(4);
		empty.setFilter("玩法攻略", 474);
		AppStart.settle();
		View none = empty.findViewById(R.id.tvNoContent);
		AppStart.waitFor(() -> none.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, none.getVisibility());
		// The stacked list of the other column keeps its rows and says nothing.
		assertEquals(View.GONE, page.findViewById(R.id.tvNoContent).getVisibility());
		assertEquals(10, list.getCount());
	}

	@Test
	public void theNewestColumnListsAllColumnsNewestFirstPagesOnPullUpAndOpensArticles() throws Exception {
		AppStart.launch();
		// Only page 45's "more" button opens the list (HomeView.onClick), and nothing opens page 45
		// in this build: the list is opened by id and given its column, as that button does.
		((ArticleListView) flipper().showPage(5)).setColumn("最新攻略", 10086);
		AppStart.settle();
		ArticleListView page = (ArticleListView) flipper().getCurrent();
		ListView list = (ListView) page.findViewById(R.id.listView);
		// The first page holds 10 rows.
		AppStart.waitFor(() -> list.getCount() == 10);
		assertEquals("最新攻略", ((TextView) ((ViewGroup) page.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
		assertEquals("竞技场进阶攻略", ((Article) list.getItemAtPosition(0)).getTitle());
		AppStart.pullUp(page.findViewById(R.id.pullRefreshView), list);
		// The pull-up appends the next page: 10 + 7 = 17 rows, ending with the oldest article.
		AppStart.waitFor(() -> list.getCount() == 17);
		assertEquals("新手入门指南", ((Article) list.getItemAtPosition(16)).getTitle());

		tapRow(list, t -> true);
		AppStart.settle();
		assertTrue(flipper().getCurrent() instanceof ArticlePage);
		assertTrue(AppContext.getInstance().getReadRecords().hasRecord(((Article) list.getItemAtPosition(0)).getId()));
	}

	@Test
	public void theMenusMoreGamesEntryListsTheFamilyAppsWhoseLinksOpenInTheWebPageWithItsProgressBar() throws Exception {
		AppStart.launch();
		// The sidebar button opens the sliding menu, whose fifth entry is tapped next.
		flipper().getCurrent().findViewById(R.id.ivSiderBar).performClick();
		((ViewGroup) ((ViewGroup) AppContext.getInstance().getSlidingMenu().getMenu()).getChildAt(0)).getChildAt(4).performClick();
		AppStart.idle(400);
		BaseView page = AppStart.waitForPage(16);
		ListView list = (ListView) page.findViewById(R.id.listView);
		// The test waits both for the two rows and for the second icon's file to be in ImageCache,
		// since the row's drawable is compared with that cached bitmap.
		AppStart.waitFor(() -> list.getCount() == 2 && ImageCache.getFile("family2.png", 14).isFile());
		layout(list);
		// After layout, child 1 is the row at position 1, the second family app.
		TextView row = (TextView) list.getChildAt(1);
		assertEquals("钓鱼攻略助手", row.getText().toString());
		// The row's left compound drawable must have the same pixels as the cached file.
		assertTrue(((android.graphics.drawable.BitmapDrawable) row.getCompoundDrawables()[0]).getBitmap()
				.sameAs(ImageCache.getBitmap("family2.png", 14)));

		list.performItemClick(row, 1, 1);
		// Tapping the row opens page 10, whose first child is the ProgressWebView, with the app's
		// link loaded.
		ProgressWebView web = (ProgressWebView) AppStart.waitForPage(10).getChildAt(0);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("family/fishing.html"));
		// The chrome client is called directly: a progress of 40 must reach the bar, and 100 must
		// hide it (GONE).
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(40, ProgressWebView.getProgressBar(web).getProgress());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, ProgressWebView.getProgressBar(web).getVisibility());
	}

	@Test
	public void aWallpaperRowOfTheHomeFeedListsTheWallpapersWhoseTapShowsTheFullPicture() throws Exception {
		AppStart.startServer();
		// Published before the activity starts, so that the first home feed the app loads already
		// holds a type 6 row.
		AppStart.server.publishHomeItem(6, 0, "精美壁纸", 1700500000);
		AppStart.startActivity();
		tapRow((ListView) flipper().getCurrent().findViewById(R.id.lvDynamicList), t -> t instanceof ArticleItem && ((ArticleItem) t).getType() == 6);
		BaseView page = AppStart.waitForPage(17);
		ListView list = (ListView) page.findViewById(R.id.listView);
		// Waits for the three rows and for the third small image's cache file before the drawable
		// is compared.
		AppStart.waitFor(() -> list.getCount() == 3 && ImageCache.getFile("wallpaper3_s.png", 15).isFile());
		layout(list);
		ImageView row = (ImageView) list.getChildAt(2);
		assertTrue(((android.graphics.drawable.BitmapDrawable) row.getDrawable()).getBitmap()
				.sameAs(ImageCache.getBitmap("wallpaper3_s.png", 15)));

		// Tapping row 2 opens page 18, whose ImageView shows the full picture once wallpaper3.png
		// has been cached. The 100 ms idle gives the image time to be set after the file appears.
		list.performItemClick(row, 2, 2);
		ImageView picture = (ImageView) AppStart.waitForPage(18).getChildAt(0);
		AppStart.waitFor(() -> ImageCache.getFile("wallpaper3.png", 16).isFile());
		AppStart.idle(100);
		assertTrue(((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap()
				.sameAs(ImageCache.getBitmap("wallpaper3.png", 16)));
	}

	@Test
	public void theMenusAboutEntryOpensAboutThenRecruitAndTheTitleBarGoesBack() throws Exception {
		AppStart.launch();
		flipper().getCurrent().findViewById(R.id.ivSiderBar).performClick();
		ViewGroup menu = (ViewGroup) ((ViewGroup) AppContext.getInstance().getSlidingMenu().getMenu()).getChildAt(0);
		assertTrue(AppContext.getInstance().getSlidingMenu().isMenuShowing());
		menu.getChildAt(6).performClick();
		// Tapping an entry closes the menu at once, before the page changes.
		assertFalse(AppContext.getInstance().getSlidingMenu().isMenuShowing());
		AppStart.idle(400);
		AppStart.settle();
		AboutView about = (AboutView) flipper().getCurrent();
		assertTrue(((TextView) about.findViewById(R.id.tvAboutVer)).getText().toString().startsWith("当前版本 "));
		about.findViewById(R.id.btnJoinUs).performClick();
		AppStart.settle();
		// Join us leads to page 14, whose content text must not be empty.
		assertEquals(14, flipper().getCurrentViewITOId());
		assertTrue(((TextView) flipper().getCurrent().findViewById(R.id.tvContent)).getText().length() > 0);
		((ViewGroup) flipper().getCurrent().findViewById(R.id.titleBar)).getChildAt(0).performClick();
		AppStart.settle();
		assertSame(about, flipper().getCurrent());

		// "Recommend to friends": the dialog's SMS item opens the SMS chooser with the text.
		menu.getChildAt(7).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		ListView items = (ListView) dialog.findViewById(R.id.lvList);
		layout(items);
		// Item 0 of the recommend dialog is SMS. The started intent is a chooser that wraps an
		// smsto: intent carrying the body text.
		items.performItemClick(items.getChildAt(0), 0, 0);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body").length() > 0);
	}

	@Test
	public void aGiftSharedToWeixinGoesThroughTheWeixinEntry() throws Exception {
		AppStart.launch();
		// On the home page, the view with id 5 opens the list of gifts.
		flipper().getCurrent().findViewById(5).performClick();
		AppStart.settle();
		ListView gifts = (ListView) flipper().getCurrent().findViewById(R.id.listView);
		AppStart.waitFor(() -> gifts.getCount() > 0);
		layout(gifts);
		gifts.getChildAt(0).findViewById(R.id.rlItem).performClick();
		AppStart.settle();
		assertEquals(27, flipper().getCurrentViewITOId());
		// The right title button on page 27 opens the share dialog, and its first option starts
		// WXEntryActivity.
		flipper().getCurrent().findViewById(R.id.btnRight).performClick();
		ListView options = (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
		layout(options);
		options.performItemClick(options.getChildAt(0), 0, 0);
		Intent wx = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(com.seldaro.qmnc.wxapi.WXEntryActivity.class.getName(), wx.getComponent().getClassName());

		// WXEntryActivity is built from the captured intent and run through setup. It must start a
		// send chooser whose text ends with the download key, and then finish itself.
		android.app.Activity entry = org.robolectric.Robolectric.buildActivity(com.seldaro.qmnc.wxapi.WXEntryActivity.class, wx).setup().get();
		Intent chooser = shadowOf(entry).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("dl?k=59"));
		assertTrue(entry.isFinishing());
	}

	@Test
	public void aVideoTabPagesOnPullUpUntilTheLast() throws Exception {
		AppStart.startServer();
		// The nine published videos join the first tab's two (see the first test), 11 in all. The
		// tab is then expected to load 10 first, and the pull-up brings in the 11th.
		for (int i = 0; i < 9; i++) {
			AppStart.server.publish("videos/1", new org.json.JSONObject().put("id", 100 + i).put("title", "第" + (3 + i) + "章通关")
					.put("image", "img/video1.png").put("url", "video/1.mp4"));
		}
		AppStart.startActivity();
		tapRow((ListView) flipper().getCurrent().findViewById(R.id.lvDynamicList), t -> t instanceof ArticleItem && ((ArticleItem) t).getType() == 4);
		ViewGroup tabs = (ViewGroup) AppStart.waitForPage(32).findViewById(R.id.flVideos);
		AppStart.waitFor(() -> tabs.getChildCount() > 0);
		VideoListView first = (VideoListView) tabs.getChildAt(0);
		AppStart.waitFor(() -> first.items.size() == 10);
		GridView grid = (GridView) first.findViewById(R.id.gridView);
		AppStart.pullUp(first.findViewById(R.id.pullRefreshView), grid);
		AppStart.waitFor(() -> first.items.size() == 11);
		assertEquals(11, first.items.size());
		ViewGroup pull = (ViewGroup) first.findViewById(R.id.pullRefreshView);
		// The last child of the pull view is expected to be GONE once the final page is in.
		assertEquals(View.GONE, pull.getChildAt(pull.getChildCount() - 1).getVisibility());
	}
}
