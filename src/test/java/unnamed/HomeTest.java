/*
 * Robolectric tests that drive the home screen of a launched MainActivity and check its lists,
 * pages, dialogs, push handling, tool badges and pop-up ad against the test server reached through
 * AppStart. Before each test, start() launches the activity and caches the shared page flipper
 * from AppContext; tests that need a fresh process call relaunch(), which replaces both. Pages are
 * identified by the flipper's numeric ids and awaited with AppStart.waitForPage, and asynchronous
 * results are polled with AppStart.waitFor before any assertion. Private helpers at the end open
 * home rows, find tool badges, share menus, dialogs by their text and web views, and hand intents
 * straight to onNewIntent by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.MainActivity;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.push.MyPushMessageReceiver;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Every test here shares the activity and flipper fields, so a test that relaunches must go
 * through relaunch() to keep both pointing at the current process.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * The activity whose views the tests search; relaunch() replaces it, after which views found
	 * on the old one no longer reflect the screen.
	 */
	private MainActivity activity;
	/**
	 * The page stack of the current activity; transitionBack and getCurrentViewITOId are read from
	 * it, so it is re-read whenever the activity changes.
	 */
	private ITOViewFlipper flipper;

	@Before
	public void start() throws Exception {
		// The returned activity is used directly for findViewById, so home views must exist once
		// launch returns, even if their contents arrive later.
		activity = AppStart.launch();
		flipper = AppContext.getInstance().getFlipper();
	}

	/** The text of the TextView with this id inside page. */
	private String text(View page, int id) {
		// The cast works for any TextView subclass, which is why EditText fields such as etContent
		// can be read with it too; a missing id fails with a NullPointerException.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Home list from the server; a tapped article row opens page 6 with the detail and turns grey. */
	@Test
	public void homeListOpensArticleAndMarksItRead() throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.lvDynamicList);
		// The adapter fills asynchronously from the server reply, so counting rows before this
		// wait would see an empty or partial list.
		AppStart.waitFor(() -> list.getAdapter().getCount() == 5);
		assertEquals(5, list.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row, so its texts and colours show
		// the adapter's state at this moment rather than a recycled view.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("[高手进阶]竞技场进阶攻略", text(row, R.id.tvItemTitle));
		assertEquals(activity.getString(R.string.article_top), text(row, R.id.tvItemTip));
		// page 0 stores the feed time (the last row in list order newer than the stored one); "新" keeps its own time
		assertEquals(1699900000, AppContext.getInstance().getPrefs().getLastDynamicTime());
		// Row 4 carries the new tip while row 0 carries the top tip, so the tip column follows
		// each item's own flags, not its position.
		assertEquals(activity.getString(R.string.article_new), text(list.getAdapter().getView(4, null, list), R.id.tvItemTip));

		row.performClick();
		// The page is returned as soon as it is current, but its detail is loaded separately,
		// hence the further wait for non-empty content.
		final BaseView page = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(page, R.id.tvContent).length() > 0);
		assertEquals("竞技场进阶攻略", text(page, R.id.tvTitle));
		assertEquals("错开高峰时间挑战。", text(page, R.id.tvContent));

		// The row is built again because the earlier view was made before the article was opened
		// and would still show the unread colour.
		row = list.getAdapter().getView(0, null, list);
		assertEquals(activity.getResources().getColor(R.color.title_have_read_color),
				((TextView) row.findViewById(R.id.tvItemTitle)).getCurrentTextColor());

		// the gift row opens the gift centre
		flipper.transitionBack();
		// The click below must reach the home list, so the back transition is settled first.
		AppStart.settle();
		// Row 2 is the gift item; it opens page 25 instead of the article page.
		list.getAdapter().getView(2, null, list).performClick();
		AppStart.waitForPage(25);
	}

	/** The search bar: an empty keyword toasts; a keyword lists matches on page 9, a tap opens one. */
	@Test
	public void searchListsMatchesAndOpensOne() throws Exception {
		activity.findViewById(R.id.ivSearch).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rlSearch).getVisibility());
		EditText edit = (EditText) activity.findViewById(R.id.etSearch);
		// IME_ACTION_SEARCH stands in for the keyboard's search key; with no text the test expects
		// a toast and no page change, still page 2.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(activity.getString(R.string.home_search_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(2, flipper.getCurrentViewITOId());

		edit.setText("副本");
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A non-empty keyword hides the search bar before the results page is shown.
		assertEquals(View.GONE, activity.findViewById(R.id.rlSearch).getVisibility());
		BaseView results = AppStart.waitForPage(9);
		final ListView list = (ListView) results.findViewById(R.id.listView);
		AppStart.waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		// This adapter's items are title strings, so they compare directly with the expected
		// title.
		assertEquals("副本阵容推荐", list.getAdapter().getItem(0));

		// Position and id are both 0, matching the single result row.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		final BaseView page = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(page, R.id.tvContent).length() > 0);
		assertEquals("前排坦克，后排输出。", text(page, R.id.tvContent));
		// Opening a search result records article 201 as read, the same record used to grey out
		// home rows.
		assertTrue(AppContext.getInstance().getReadRecords().hasRecord(201));
	}

	/** The push receiver: bind stores the ids, unbind clears the flag, a message notifies. */
	@Test
	public void pushReceiverBindsUnbindsAndNotifies() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		MyPushMessageReceiver receiver = new MyPushMessageReceiver();
		// An error_msg of 0 takes the success path, after which the test expects the user and
		// channel ids stored in the prefs.
		receiver.onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE)
				.putExtra("method", "method_bind").putExtra("error_msg", 0)
				.putExtra("user_id", "u1").putExtra("channel_id", "c1"));
		assertEquals("u1", AppContext.getInstance().getPrefs().getPushUserId());
		assertEquals("c1", AppContext.getInstance().getPrefs().getPushChannelId());
		final int user = AppContext.getInstance().getPrefs().getUserId();
		// The binding reaches the server asynchronously, keyed by the app's user id; the returned
		// array holds the push user id first and the channel id second.
		AppStart.waitFor(() -> AppStart.server.pushBinding(user) != null && "u1".equals(AppStart.server.pushBinding(user)[0]));
		assertEquals("c1", AppStart.server.pushBinding(user)[1]);

		// The flag is set to "ok" first so that the unbind's change to "not" is observable.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("bind_flag", "ok").commit();
		receiver.onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE)
				.putExtra("method", "method_unbind").putExtra("error_msg", 0));
		assertEquals("not", PreferenceManager.getDefaultSharedPreferences(context).getString("bind_flag", ""));

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A message with only a description and no custom_content must not post a notification.
		receiver.onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.putExtra("message_string", "{\"description\":\"没有动作\"}"));
		assertEquals(0, shadowOf(nm).size());
		// custom_content is itself a JSON string inside the message JSON, hence the double
		// escaping; act 1 with actval 101 asks for article 101.
		receiver.onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.putExtra("message_string", "{\"description\":\"新攻略\",\"custom_content\":"
						+ "\"{\\\"act\\\":\\\"1\\\",\\\"actval\\\":\\\"101\\\",\\\"z\\\":\\\"p1\\\"}\"}"));
		// Notifications are posted under id 1, which the second push below relies on.
		Notification n = shadowOf(nm).getNotification(1);
		assertNotNull(n);
		// The PendingIntent's saved intent carries the push target as action_value, which
		// onNewIntent later reads.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals("101", tap.getStringExtra("action_value"));

		// The tap reaches the running activity: an article push opens page 6 on that article.
		deliver(tap);
		final BaseView page = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(page, R.id.tvContent).length() > 0);
		assertEquals("新手入门指南", text(page, R.id.tvTitle));

		// A second push: the shown notification opens the second push's target.
		receiver.onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.putExtra("message_string", "{\"description\":\"活动\",\"custom_content\":"
						+ "\"{\\\"act\\\":\\\"0\\\",\\\"actval\\\":\\\"http://example.org/b\\\"}\"}"));
		// Because the second push reuses id 1, notification 1 now holds the second push's intent;
		// act 0 makes it a link, opening page 10.
		deliver(shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent());
		assertEquals("http://example.org/b", shadowOf(findWebView(AppStart.waitForPage(10))).getLastLoadedUrl());
	}

	/** Two article pages stacked by a push: the older one ignores the newer one's reply, without an error toast. */
	@Test
	public void anArticlePageIgnoresAnotherArticlesReply() throws Exception {
		BaseView first = openHomeRow(0);
		// The toast count is taken before the second page opens so the final assertion can show
		// that no error toast was raised by the mismatched reply.
		int toasts = ShadowToast.shownToastCount();
		// This intent has the same shape as a push tap for article 201 and stacks a second page 6
		// over the first.
		deliver(new Intent().putExtra("action", "1").putExtra("action_value", "201"));
		final BaseView second = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(second, R.id.tvContent).length() > 0);
		assertEquals("前排坦克，后排输出。", text(second, R.id.tvContent));
		// The first page still shows its own article, so the second article's reply did not
		// overwrite it.
		assertEquals("错开高峰时间挑战。", text(first, R.id.tvContent));
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	/** A clicked SDK notification starts MainActivity; a link push opens page 10, others nothing. */
	@Test
	public void clickedLinkPushOpensWebPage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Unlike ACTION_MESSAGE, the click carries custom_content as plain JSON, not nested in a
		// message string.
		new MyPushMessageReceiver().onReceive(context, new Intent(FrontiaPushMessageReceiver.ACTION_CLICK)
				.putExtra("custom_content", "{\"act\":\"0\",\"actval\":\"HTTP://example.org/Guide?Id=A\"}"));
		// The receiver only starts MainActivity; the captured intent is delivered by hand below to
		// reach the running activity.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

		// An action_value of "12a" is not a number, and the test expects the flipper to stay on
		// page 2.
		deliver(new Intent().putExtra("action", "1").putExtra("action_value", "12a"));
		AppStart.idle(500);
		assertEquals(2, flipper.getCurrentViewITOId());

		// Delivering the captured click intent opens the link page 10.
		deliver(started);
		BaseView page = AppStart.waitForPage(10);
		WebView web = findWebView(page);
		// the link loads as given: its path and query may be case-sensitive
		assertEquals("HTTP://example.org/Guide?Id=A", shadowOf(web).getLastLoadedUrl());
	}

	/** The sliding menu: the sidebar button opens it, its entries open their pages; home is built again with the login's tools. */
	@Test
	public void sidebarEntriesOpenTheirPages() throws Exception {
		com.jeremyfeinstein.slidingmenu.lib.SlidingMenu menu = AppContext.getInstance().getSlidingMenu();
		activity.findViewById(R.id.ivSiderBar).performClick();
		assertTrue(menu.isMenuShowing());
		// The menu's first child holds the sidebar entries in display order, so entries are
		// addressed by index.
		android.view.ViewGroup entries = (android.view.ViewGroup) ((android.view.ViewGroup) menu.getMenu()).getChildAt(0);
		// Pairs of entry index and expected page id: for example entry 5 opens page 8 (feedback)
		// and entry 3 opens page 7 (favourites); the last pair returns to home, page 2.
		int[][] entryPage = { { 5, 8 }, { 3, 7 }, { 6, 13 }, { 1, 2 } };
		for (int[] e : entryPage) {
			entries.getChildAt(e[0]).performClick();
			// Choosing an entry closes the menu before the page changes.
			assertTrue(!menu.isMenuShowing());
			AppStart.idle(400);
			AppStart.waitForPage(e[1]);
			// The menu is reopened so the next entry can be clicked.
			menu.toggle();
		}
		// Home, rebuilt by the last entry, has three tools and the open-game button, as after
		// login.
		assertEquals(3, ((android.view.ViewGroup) flipper.getCurrent().findViewById(R.id.llMenu)).getChildCount());
		assertEquals(View.VISIBLE, flipper.getCurrent().findViewById(R.id.btnOpenGame).getVisibility());
	}

	/** The offline-message dialog at login: "去看看" opens the message centre with the server's notices. */
	@Test
	public void offlineDialogOpensMessageCentre() throws Exception {
		// The offline dialog is found by its content text; it is already showing once launch
		// returns.
		android.app.Dialog offline = shownDialog("2 条新消息");
		assertNotNull(offline);
		offline.findViewById(R.id.btnOK).performClick();
		assertTrue(!offline.isShowing());
		// OK resets the static offline message count to zero.
		assertEquals(0, HomeView2.offlineMsgCount);
		final BaseView page = AppStart.waitForPage(15);
		// The page title sits in the title bar's second child.
		assertEquals("我的消息", ((TextView) ((android.view.ViewGroup) page.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString());
		final ListView list = (ListView) page.findViewById(R.id.listView);
		AppStart.waitFor(() -> list.getAdapter().getCount() > 0);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("小编：感谢你的建议，已经补充到攻略里。", list.getAdapter().getItem(0));

		// A null view with position 1 opens the second notice, which points at the article whose
		// content is checked below.
		list.performItemClick(null, 1, 1);
		final BaseView article = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(article, R.id.tvContent).length() > 0);
		assertEquals("前排坦克，后排输出。", text(article, R.id.tvContent));
	}

	/** Feedback from the sliding menu: empty text toasts and sends nothing; text reaches the server. */
	@Test
	public void feedbackIsStoredByTheServer() throws Exception {
		activity.findViewById(R.id.ivSiderBar).performClick();
		android.view.ViewGroup entries = (android.view.ViewGroup) ((android.view.ViewGroup) AppContext.getInstance()
				.getSlidingMenu().getMenu()).getChildAt(0);
		// Entry 5 is feedback, opening page 8.
		entries.getChildAt(5).performClick();
		BaseView page = AppStart.waitForPage(8);
		page.findViewById(R.id.btnSubmit).performClick();
		assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());

		((EditText) page.findViewById(R.id.etContent)).setText(" 希望加上副本攻略 ");
		page.findViewById(R.id.btnSubmit).performClick();
		assertEquals(activity.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
		// A successful submit clears the field before the server has stored anything.
		assertEquals("", text(page, R.id.etContent));
		// The submission is sent asynchronously, so the server's list is polled.
		AppStart.waitFor(() -> AppStart.server.submitted().size() == 1);
		Object[] sent = AppStart.server.submitted().get(0);
		// Index 3 holds the trimmed content, index 2 the feedback title string and index 1 the
		// value 0.
		assertEquals("希望加上副本攻略", sent[3]);
		assertEquals(activity.getString(R.string.feedback_title), sent[2]);
		assertEquals(0, sent[1]);
	}

	/** Page 12 from page 6: comments newest first; empty text toasts; a comment is listed; another's later one comes as a notice. */
	@Test
	public void articleCommentsArePostedAndAnswersNotified() throws Exception {
		// Row 1 opens article 201; its comment button leads to page 12.
		AppStart.click(openHomeRow(1).findViewById(R.id.btnComment));
		final BaseView page = AppStart.waitForPage(12);
		final ListView list = (ListView) page.findViewById(R.id.listView);
		// Two comments exist before posting, newest first at index 0.
		AppStart.waitFor(() -> list.getAdapter().getCount() == 2);
		assertTrue(((String) list.getAdapter().getItem(0)).startsWith("星河: 第三章用这套过了。"));
		page.findViewById(R.id.btnSend).performClick();
		assertEquals(activity.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());

		((EditText) page.findViewById(R.id.etComment)).setText(" 我用三个坦克 ");
		page.findViewById(R.id.btnSend).performClick();
		AppStart.waitFor(() -> list.getAdapter().getCount() == 3);
		// The exact spacing around the posted text is part of this match, so changing how comments
		// are trimmed or joined with the nick breaks it.
		assertTrue(((String) list.getAdapter().getItem(0)).contains(": 我用三个坦克  "));
		assertEquals("", text(page, R.id.etComment));

		// Another user's later comment on article 201 is published so that the next start finds
		// it.
		AppStart.server.publish("comments", new org.json.JSONObject().put("articleId", 201).put("userId", 2)
				.put("nick", "星河").put("content", "试试两个治疗").put("time", 1800000000));
		// The new comment is looked up at start-up, so a relaunch is needed for the notice dialog.
		relaunch();
		AppStart.waitFor(() -> shownDialog("试试两个治疗") != null);
		// The notice names the article by its title.
		assertTrue(((TextView) shownDialog("试试两个治疗").findViewById(R.id.tvContent)).getText().toString()
				.startsWith("你参与讨论的副本阵容推荐有了新的评论"));
	}

	/** Page 12 without the server: the list tells the error and stops waiting. */
	@Test
	public void articleCommentsTellAFailedRequest() throws Exception {
		BaseView article = openHomeRow(1);
		// The server stops only after the article loaded, so just the comment request fails.
		AppStart.server.stop();
		// Resetting the toasts makes the wait below see only the toast raised by the failed
		// request.
		ShadowToast.reset();
		AppStart.click(article.findViewById(R.id.btnComment));
		AppStart.waitForPage(12);
		AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
		// The loading dialog shown for the request has been closed again.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	/** Page 7: favourites added on page 6 are listed newest first; a row opens its article, removed there it leaves the empty text. */
	@Test
	public void favouritesAreAddedListedAndRemoved() throws Exception {
		// Rows 0 and 1 are collected in that order; the button's text toggles between collect and
		// cancel.
		for (int row = 0; row < 2; row++) {
			TextView collect = (TextView) openHomeRow(row).findViewById(R.id.btnCollect);
			assertEquals(activity.getString(R.string.article_collect), collect.getText().toString());
			collect.performClick();
			assertEquals(activity.getString(R.string.article_collect_cancel), collect.getText().toString());
			flipper.transitionBack();
			AppStart.settle();
			AppStart.waitForPage(2);
		}
		// Sidebar entry 3 opens the favourites page 7.
		activity.findViewById(R.id.ivSiderBar).performClick();
		((android.view.ViewGroup) ((android.view.ViewGroup) AppContext.getInstance().getSlidingMenu().getMenu())
				.getChildAt(0)).getChildAt(3).performClick();
		final BaseView page = AppStart.waitForPage(7);
		ListView list = (ListView) page.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		// Row 1 was collected last, so it is listed first.
		assertEquals("副本阵容推荐", list.getAdapter().getItem(0));
		assertEquals("竞技场进阶攻略", list.getAdapter().getItem(1));

		// Row 0 is opened each time; left is the count expected after that removal, 1 then 0.
		for (int left = 1; left >= 0; left--) {
			String title = (String) list.getAdapter().getItem(0);
			list.performItemClick(null, 0, 0);
			final BaseView article = AppStart.waitForPage(6);
			// The action bar becomes visible only once the detail has loaded, so collect acts on a
			// loaded article.
			AppStart.waitFor(() -> article.findViewById(R.id.llActions).getVisibility() == View.VISIBLE);
			assertEquals(title, text(article, R.id.tvTitle));
			article.findViewById(R.id.btnCollect).performClick();
			flipper.transitionBack();
			AppStart.settle();
			AppStart.waitForPage(7);
			assertEquals(left, list.getAdapter().getCount());
		}
		// With nothing left the empty-text view is shown.
		assertEquals(View.VISIBLE, page.findViewById(R.id.tvNoContent).getVisibility());
	}

	/** Pulling up at the list's end loads the next page; on the last page the footer goes. */
	@Test
	public void pullUpLoadsTheNextPageUntilTheLast() throws Exception {
		for (int i = 0; i < 8; i++) {
			// Eight older items with falling times are added to the default five, giving 13; the
			// first page holds 10.
			AppStart.server.publishHomeItem(1, 101, "旧文" + i, 1690000000 - i);
		}
		activity = AppStart.startActivity();
		final ListView list = (ListView) activity.findViewById(R.id.lvDynamicList);
		AppStart.waitFor(() -> list.getAdapter().getCount() == 10);
		// The footer is the third child of the pull-to-refresh view and stays visible while more
		// pages remain.
		View footer = ((android.view.ViewGroup) activity.findViewById(R.id.prDynamicList)).getChildAt(2);
		assertEquals(View.VISIBLE, footer.getVisibility());

		AppStart.pullUp(activity.findViewById(R.id.prDynamicList), list);
		AppStart.waitFor(() -> list.getAdapter().getCount() == 13);
		assertEquals(13, list.getAdapter().getCount());
		// The bracketed tag prefix is removed before comparing; item 7 has the oldest time, so it
		// is the last row.
		assertEquals("旧文7", text(list.getAdapter().getView(12, null, list), R.id.tvItemTitle).replaceAll("\\[.*\\]", ""));
		// The second page was the last, so the footer is hidden.
		assertEquals(View.GONE, footer.getVisibility());
		// The article cache holds both loaded pages, all 13 items.
		assertEquals(13, AppContext.getInstance().getArticleCache().getAll().size());
	}

	/** Banner taps: an article opens page 6; links go through openUrl (no network, .apk, web page). */
	@Test
	public void bannerTapsOpenArticleOrLink() throws Exception {
		final android.view.ViewGroup banner = (android.view.ViewGroup) activity.findViewById(R.id.ctlADGroupBanner);
		// Five banners are expected once the home reply is shown.
		AppStart.waitFor(() -> banner.getChildCount() == 5);
		banner.getChildAt(0).findViewById(R.id.ivPic).performClick();
		final BaseView page = AppStart.waitForPage(6);
		AppStart.waitFor(() -> text(page, R.id.tvContent).length() > 0);
		assertEquals("新手入门指南", text(page, R.id.tvTitle));

		android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be restored after the no-network case.
		android.net.NetworkInfo mobile = cm.getActiveNetworkInfo();
		// With no active network, a link banner only toasts the network error.
		shadowOf(cm).setActiveNetworkInfo(null);
		banner.getChildAt(3).findViewById(R.id.ivPic).performClick();
		assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(mobile);
		// Banner 2 links an .apk; on this network a tip dialog asks first, and OK starts a view
		// intent for the server's download path.
		banner.getChildAt(2).findViewById(R.id.ivPic).performClick();
		android.app.Dialog tip = shownDialog(activity.getString(R.string.download_wifi_tip));
		assertNotNull(tip);
		tip.findViewById(R.id.btnOK).performClick();
		assertTrue(!tip.isShowing());
		Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(AppStart.server.getBaseUrl() + "download/game.apk", view.getDataString());

		// With the network back, banner 3 opens its web page in page 10.
		banner.getChildAt(3).findViewById(R.id.ivPic).performClick();
		WebView web = findWebView(AppStart.waitForPage(10));
		assertEquals(AppStart.server.getBaseUrl() + "event/weekend.html", shadowOf(web).getLastLoadedUrl());

		// Banner 4 is opened outside the app with ACTION_VIEW.
		banner.getChildAt(4).findViewById(R.id.ivPic).performClick();
		view = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(AppStart.server.getBaseUrl() + "forum/index.html", view.getDataString());
	}

	/** Signing in sends a second login: its banners and tools replace the shown ones. */
	@Test
	public void signingInKeepsOneSetOfBanners() throws Exception {
		final android.view.ViewGroup banner = (android.view.ViewGroup) activity.findViewById(R.id.ctlADGroupBanner);
		android.view.ViewGroup tools = (android.view.ViewGroup) activity.findViewById(R.id.llMenu);
		AppStart.waitFor(() -> banner.getChildCount() == 5);
		// Tool 6 leads to the accounts page, where llAccountAdd starts the login.
		AppStart.click(flipper.getCurrent().findViewById(6));
		AppStart.click(flipper.getCurrent().findViewById(R.id.llAccountAdd));
		AccountsTest.login();
		// Five, not ten, banners after the second login shows they replace the shown set instead
		// of being appended.
		assertEquals(5, AppContext.getInstance().getBannerCache().getAll().size());
		assertEquals(5, banner.getChildCount());
		assertEquals(3, tools.getChildCount());
	}

	/** The open-game button: no game → download dialog (later closes, download opens page 10); a game → launched. */
	@Test
	public void openGameLaunchesOrOffersDownload() throws Exception {
		View open = activity.findViewById(R.id.btnOpenGame);
		// The button becomes visible asynchronously, so it is awaited before clicking.
		AppStart.waitFor(() -> open.getVisibility() == View.VISIBLE);
		open.performClick();
		// With no game installed, the click offers a download dialog instead of launching.
		android.app.Dialog later = shownDialog(activity.getString(R.string.home_game_go_download_tip));
		later.findViewById(R.id.btnCancel).performClick();
		assertTrue(!later.isShowing());
		assertEquals(2, flipper.getCurrentViewITOId());

		open.performClick();
		shownDialog(activity.getString(R.string.home_game_go_download_tip)).findViewById(R.id.btnOK).performClick();
		WebView web = findWebView(AppStart.waitForPage(10));
		// OK opens the download page inside page 10.
		assertEquals("http://qfarm.qq.com/d/index.htm?device=android", shadowOf(web).getLastLoadedUrl());

		// A package and a launcher ResolveInfo are both registered so the package manager can find
		// the game's launch intent.
		android.content.pm.PackageInfo game = new android.content.pm.PackageInfo();
		game.packageName = "com.tencent.Qfarm";
		game.applicationInfo = new android.content.pm.ApplicationInfo();
		game.applicationInfo.packageName = game.packageName;
		shadowOf(activity.getPackageManager()).installPackage(game);
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.packageName);
		android.content.pm.ResolveInfo ri = new android.content.pm.ResolveInfo();
		ri.activityInfo = new android.content.pm.ActivityInfo();
		ri.activityInfo.packageName = game.packageName;
		ri.activityInfo.name = "com.tencent.Qfarm.Main";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launch, ri);
		// Earlier started activities are cleared so the next one read is the game launch.
		shadowOf(activity.getApplication()).clearNextStartedActivities();
		open.performClick();
		assertEquals(game.packageName, shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getPackageName());
	}

	/** Tool row: a badge counts the server's newer items since the tool's stored time; a tap clears it and keeps that time. */
	@Test
	public void toolBadgesCountNewItemsUntilTapped() throws Exception {
		// Times are whole seconds, so waiting over one second makes now later than any time stored
		// during launch.
		Thread.sleep(1100);
		int now = (int) (System.currentTimeMillis() / 1000);
		// Type 2 is a gift item and type 1 an article; each should raise one badge.
		AppStart.server.publishHomeItem(2, 1, "新礼包", now);
		AppStart.server.publishHomeItem(1, 101, "新攻略", now);
		relaunch();
		// Tool 5 is the gift centre and tool 1 the strategy tool; tool 6 has no newer items, so
		// its badge is gone.
		TextView gifts = badge(5);
		assertEquals("1", gifts.getText().toString());
		assertEquals("1", badge(1).getText().toString());
		assertEquals(View.GONE, badge(6).getVisibility());
		View scroll = activity.findViewById(R.id.svMenu);
		// An ACTION_UP on the tool scroll view hides both arrows.
		scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivJTLeft).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ivJTRight).getVisibility());

		// Tapping the gift tool opens page 25 and clears its badge.
		AppStart.click(flipper.getCurrent().findViewById(5));
		assertEquals(25, flipper.getCurrentViewITOId());
		assertEquals(View.GONE, gifts.getVisibility());
		// The stored tips keep the tapped tool's time, at least now, so the badge stays cleared
		// after restart.
		java.util.List<TypeInfo> tips = AppContext.getInstance().getPrefs().getCheckNumResponse().getTips();
		assertEquals(5, tips.get(1).getTypeId());
		assertTrue(tips.get(1).getTime() >= now);
		assertEquals(1, tips.get(0).getTypeId());

		// After relaunch the gift badge stays hidden while the untapped strategy badge still shows
		// 1.
		relaunch();
		assertEquals(View.GONE, badge(5).getVisibility());
		TextView strategy = badge(1);
		assertEquals("1", strategy.getText().toString());
		AppStart.click(flipper.getCurrent().findViewById(1));
		// The strategy tool opens page 43.
		assertEquals(43, flipper.getCurrentViewITOId());
		assertEquals(View.GONE, strategy.getVisibility());
		// Back returns home, where tool 6 then opens page 21.
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		AppStart.settle();
		AppStart.click(flipper.getCurrent().findViewById(6));
		assertEquals(21, flipper.getCurrentViewITOId());
	}

	/** The gift share menu: cancel (row or back) does nothing; WeChat gets the gift's text. The sidebar's recommend sends an SMS. */
	@Test
	public void shareMenusCancelOrShare() throws Exception {
		// The gift centre's first row opens the gift detail, page 27.
		AppStart.click(flipper.getCurrent().findViewById(5));
		final ListView gifts = (ListView) flipper.getCurrent().findViewById(R.id.listView);
		AppStart.waitFor(() -> gifts.getAdapter().getCount() > 0);
		View gift = gifts.getAdapter().getView(0, null, gifts);
		String title = text(gift, R.id.tvTitle);
		AppStart.click(gift.findViewById(R.id.rlItem));
		assertEquals(27, flipper.getCurrentViewITOId());
		org.robolectric.shadows.ShadowApplication app = shadowOf(activity.getApplication());
		// Cleared so that only activities started by the share menu are seen below.
		app.clearNextStartedActivities();

		ListView menu = shareMenu();
		// Four rows, the last being cancel.
		assertEquals(4, menu.getAdapter().getCount());
		assertEquals(activity.getString(R.string.cancel), ((TextView) menu.getAdapter().getView(3, null, menu)).getText().toString());
		pick(menu, 3);
		assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		shareMenu();
		// Cancelling the dialog stands in for the back key.
		org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
		assertTrue(!org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
		// Neither the cancel row nor back started any activity.
		assertEquals(null, app.getNextStartedActivity());

		// Row 0 starts WXEntryActivity with the gift tip as title and the share message built from
		// the gift's title.
		pick(shareMenu(), 0);
		Intent wx = app.getNextStartedActivity();
		assertEquals(com.seldaro.qmnc.wxapi.WXEntryActivity.class.getName(), wx.getComponent().getClassName());
		assertEquals(activity.getString(R.string.gift_tips_xz), wx.getStringExtra("title"));
		assertEquals(activity.getString(R.string.game_share_msg, title), wx.getStringExtra("description"));
		// Two back presses return from the gift detail and gift centre to home.
		for (int i = 0; i < 2; i++) {
			activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
			AppStart.settle();
		}

		activity.findViewById(R.id.ivSiderBar).performClick();
		android.view.ViewGroup entries = (android.view.ViewGroup) ((android.view.ViewGroup) AppContext.getInstance()
				.getSlidingMenu().getMenu()).getChildAt(0);
		// The last sidebar entry is the recommend entry.
		View share = entries.getChildAt(entries.getChildCount() - 1);
		assertEquals(activity.getString(R.string.siderbar_tuijian_title), ((TextView) share).getText().toString());
		share.performClick();
		ListView sms = (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
		// Its dialog has two rows; row 0 starts a chooser wrapping a SENDTO intent to smsto: with
		// a non-empty sms_body.
		assertEquals(2, sms.getAdapter().getCount());
		pick(sms, 0);
		Intent chooser = app.getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, send.getAction());
		assertEquals("smsto:", send.getDataString());
		assertTrue(send.getStringExtra("sms_body").length() > 0);
	}

	/** The pop-up ad: its image arrives (state 2), the home page's next resume shows it once (state 3). */
	@Test
	public void popAdShowsOnceAfterItsImage() throws Exception {
		final UserPrefs prefs = AppContext.getInstance().getPrefs();
		// State 2 means the ad image has arrived; the dialog is not shown yet because home has not
		// resumed since.
		AppStart.waitFor(() -> prefs.getAdState() == 2);
		assertEquals(2, prefs.getAdState());
		assertEquals(1, prefs.getAdPageInfo().getAdId());
		assertTrue(!(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof PopAdDialog));

		// Leaving home through tool 6 and coming back resumes it, which shows the ad and moves the
		// state to 3.
		AppStart.click(flipper.getCurrent().findViewById(6));
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		AppStart.settle();
		assertEquals(2, flipper.getCurrentViewITOId());
		android.app.Dialog ad = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(ad instanceof PopAdDialog && ad.isShowing());
		assertEquals(3, prefs.getAdState());
		assertNotNull(((android.widget.ImageView) ad.findViewById(R.id.ivPop)).getDrawable());
		// Tapping the image closes the dialog and opens the ad's web page in page 10.
		ad.findViewById(R.id.ivPop).performClick();
		assertTrue(!ad.isShowing());
		WebView web = findWebView(AppStart.waitForPage(10));
		assertEquals(AppStart.server.getBaseUrl() + "event/newbie.html", shadowOf(web).getLastLoadedUrl());
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		AppStart.settle();

		// A second round trip must not show the ad again; all shown dialogs are counted.
		AppStart.click(flipper.getCurrent().findViewById(6));
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
		AppStart.settle();
		int shown = 0;
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			shown += d instanceof PopAdDialog ? 1 : 0;
		}
		assertEquals(1, shown);
	}

	/** Taps row of the home list and waits for the article page to show its detail. */
	private BaseView openHomeRow(int row) throws Exception {
		final ListView list = (ListView) activity.findViewById(R.id.lvDynamicList);
		// The row index must exist in the adapter before its view is built.
		AppStart.waitFor(() -> list.getAdapter().getCount() > row);
		list.getAdapter().getView(row, null, list).performClick();
		final BaseView page = AppStart.waitForPage(6);
		// The action bar appears only once the detail has loaded, so callers get a filled page.
		AppStart.waitFor(() -> page.findViewById(R.id.llActions).getVisibility() == View.VISIBLE);
		return page;
	}

	/** A new process: the static reply of the last one goes with it. */
	private void relaunch() throws Exception {
		// The flipper is read again because the new activity has its own page stack.
		activity = AppStart.startActivity();
		flipper = AppContext.getInstance().getFlipper();
	}

	/**
	 * Returns the badge of the tool whose view id is tool: the second child of that tool view's
	 * parent. It first waits for the tool row and HomeView2.cachedDynamicGroup, which the badge
	 * counts depend on.
	 */
	private TextView badge(int tool) throws Exception {
		final View row = activity.findViewById(R.id.llMenu);
		AppStart.waitFor(() -> row.findViewById(tool) != null && HomeView2.cachedDynamicGroup != null);
		return (TextView) ((android.view.ViewGroup) row.findViewById(tool).getParent()).getChildAt(1);
	}

	private ListView shareMenu() throws Exception {
		// btnRight on the current page opens the share dialog; its list is taken from the latest
		// dialog.
		AppStart.click(flipper.getCurrent().findViewById(R.id.btnRight));
		return (ListView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
	}

	private void pick(ListView menu, int row) {
		// Position and id are both row, as this adapter's item ids follow positions in these
		// tests.
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
	}

	/**
	 * Returns the first showing dialog whose tvContent contains text, or null; dialogs without a
	 * TextView tvContent are skipped.
	 */
	private android.app.Dialog shownDialog(String text) {
		for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			View content = d.findViewById(R.id.tvContent);
			if (d.isShowing() && content instanceof TextView && ((TextView) content).getText().toString().contains(text)) {
				return d;
			}
		}
		return null;
	}

	/**
	 * Only the page's direct children are searched; returns null when none is a WebView.
	 */
	private WebView findWebView(BaseView page) {
		for (int i = 0; i < page.getChildCount(); i++) {
			if (page.getChildAt(i) instanceof WebView) {
				return (WebView) page.getChildAt(i);
			}
		}
		return null;
	}

	/**
	 * onNewIntent is protected, so it is invoked by reflection straight on the current activity,
	 * skipping intent routing; an exception it throws arrives wrapped in
	 * InvocationTargetException.
	 */
	private void deliver(Intent intent) throws Exception {
		Method m = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
		m.setAccessible(true);
		m.invoke(activity, intent);
	}
}
