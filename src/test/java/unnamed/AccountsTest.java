/*
 * Robolectric tests that launch the app against the replacement server and drive it by clicking
 * views. They cover the shared-accounts pages 21 to 24, the gift pages 25 to 27 and 34, sign-in,
 * and sharing. Each test checks the rows, toasts, dialogs and clipboard the pages show, and what
 * the server kept across a reload. The static helpers all read views from the flipper's current
 * page, so each one only makes sense after the click that shows that page. AppStart.click and
 * settle let page slides end, and AppStart.waitFor polls while network replies arrive.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.R;

/** Shared accounts, sign-in and gifts, driven from the home page's tool buttons. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	/**
	 * Every helper below reads from this page, so each sees whatever the flipper shows at the
	 * moment it is called.
	 */
	static BaseView current() {
		return AppContext.getInstance().getFlipper().getCurrent();
	}

	static String str(int res) {
		return AppContext.getInstance().getContext().getString(res);
	}

	static void click(int id) throws Exception {
		AppStart.click(current().findViewById(id));
	}

	static ListView list() {
		return (ListView) current().findViewById(R.id.listView);
	}

	/** A row as the list shows it. */
	static View row(int position) {
		// getView is given no view to reuse, so each call asks the adapter for a row built from
		// its data at that moment. The tests reread rows this way after every change.
		return list().getAdapter().getView(position, null, list());
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** The tab page 22 shows. */
	static View shownTab() {
		// flContent holds one child per tab. The first VISIBLE child counts as the shown tab, and
		// null comes back when none is visible.
		ViewGroup tabs = (ViewGroup) current().findViewById(R.id.flContent);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
				return tabs.getChildAt(i);
			}
		}
		return null;
	}

	static void waitRows(int n) throws Exception {
		// Polls until the list exists and holds exactly n rows. The assert then fails the test if
		// waitFor's 100 polls ran out first.
		AppStart.waitFor(() -> list() != null && list().getAdapter().getCount() == n);
		assertEquals(n, list().getAdapter().getCount());
	}

	static void start() throws Exception {
		// launch already waits on this same condition. This second wait returns at once if that
		// one succeeded, and gives it another round of polls if it did not.
		AppStart.launch();
		AppStart.waitFor(() -> AppContext.getInstance().getPrefs().getUserId() > 0);
	}

	/** Signs in through the open login dialog's QQ row (the third-party sign-in is a stand-in). */
	static void login() throws Exception {
		login(R.string.login_default_tip, R.id.rlQQ);
	}

	/** Signs in through the shown login dialog with this tip, by its QQ or Sina row. */
	static void login(int tip, int row) throws Exception {
		// the server's notices may raise their own dialogs at the same time
		Dialog d = null;
		// Keeps the last showing LoginDialog in the shown list, so dialogs raised by the server's
		// notices are passed over.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof LoginDialog && shown.isShowing()) {
				d = shown;
			}
		}
		assertNotNull(d);
		// tvTip tells which sign-in was asked for. It is login_default_tip for a plain sign-in,
		// and login_need_re_oauth when the server no longer knows the stored ticket.
		assertEquals(str(tip), text(d.getWindow().getDecorView(), R.id.tvTip));
		d.findViewById(row).performClick();
		// the QQ row's pulse runs on the frame clock: its frames are stepped here
		Animation pulse = d.findViewById(row).getAnimation();
		// Each step computes the pulse's transformation at the current animation time, as a drawn
		// frame would. Stepping stops once the dialog is gone or after 20 steps of 100 ms.
		for (int i = 0; pulse != null && i < 20 && d.isShowing(); i++) {
			pulse.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
			AppStart.idle(100);
		}
		// The first settle lets any slide end. The wait then covers the login reply that sets
		// currentUser, and the second settle lets any slide that reply starts come to an end.
		AppStart.settle();
		AppStart.waitFor(() -> AppContext.currentUser != null);
		AppStart.settle();
		assertNotNull(AppContext.currentUser);
	}

	static void back() throws Exception {
		// Goes through MainActivity.onKeyDown with KEYCODE_BACK, the same path MainActivityTest
		// uses at the root page.
		AppContext.getInstance().getMainActivity().onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		// Lets the slide back end before the next helper reads current().
		AppStart.settle();
	}

	@Test
	public void sharedAccountsListVotesAndCopies() throws Exception {
		start();
		// The view with id 6 opens page 21. Its list starts with two accounts from the server.
		click(6);
		assertEquals(21, current().getITOId());
		waitRows(2);
		// newest first: wx_star (1 good) then 10001001; accounts without cards show the vote bar
		assertEquals("1", text(row(0), R.id.tvLoveGood));
		assertEquals(View.VISIBLE, row(0).findViewById(R.id.llOprate).getVisibility());
		assertEquals(View.GONE, row(1).findViewById(R.id.tvKp).getVisibility());
		AppStart.click(row(0).findViewById(R.id.llLoveGood));
		// Polled rather than read at once, because the new count appears only after the click has
		// returned.
		AppStart.waitFor(() -> "2".equals(text(row(0), R.id.tvLoveGood)));
		assertEquals("2", text(row(0), R.id.tvLoveGood));
		AppStart.click(row(0).findViewById(R.id.llLoveBad));
		// The bad-vote count already reads 2 once the click and settle have returned, so no wait
		// is needed here.
		assertEquals("2", text(row(0), R.id.tvLoveBad));

		// copy: the first time a dialog explains, later a toast
		AppStart.click(row(0).findViewById(R.id.btnToTop));
		ClipboardManager clip = (ClipboardManager) AppContext.getInstance().getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy button puts the row's account text on the system clipboard.
		assertEquals("wx_star", clip.getText().toString());
		Dialog tip = ShadowDialog.getLatestDialog();
		assertTrue(tip instanceof CommonDialog && tip.isShowing());
		tip.dismiss();
		AppStart.click(row(1).findViewById(R.id.btnToTop));
		assertEquals("10001001", clip.getText().toString());
		// The second copy skips the explaining dialog and shows only the
		// love_account_account_copy_succ_qq toast.
		assertEquals(str(R.string.love_account_account_copy_succ_qq), ShadowToast.getTextOfLatestToast());

		// the server counted the votes: a new list shows them
		back();
		click(6);
		waitRows(2);
		// Both counts come from the reloaded list, so the votes were kept by the server, not only
		// by the old rows.
		assertEquals("2", text(row(0), R.id.tvLoveGood));
		assertEquals("2", text(row(0), R.id.tvLoveBad));
	}

	@Test
	public void signInAddAnAccountAndManageMine() throws Exception {
		start();
		click(6);
		waitRows(2);
		// Adding needs a signed-in user. The click leaves page 21 in place and opens the login
		// dialog, and after login the page is still 21.
		click(R.id.llAccountAdd);
		assertEquals(21, current().getITOId());
		login();
		assertEquals(21, current().getITOId());

		// comments on another's account
		AppStart.click(row(1).findViewById(R.id.llLoveComment));
		// Page 24 shows the comments on row 1's account. It starts with none, shown by
		// tvNoContent.
		assertEquals(24, current().getITOId());
		AppStart.waitFor(() -> current().findViewById(R.id.tvNoContent).getVisibility() == View.VISIBLE);
		assertEquals(0, list().getAdapter().getCount());
		((EditText) current().findViewById(R.id.etComment)).setText("一起组队吧");
		click(R.id.btnSend);
		waitRows(1);
		assertTrue(list().getAdapter().getItem(0).toString().contains("一起组队吧"));
		// The app's comment service records the commented account, and page 22's commented tab
		// later lists that account.
		assertEquals("10001001", AppContext.getInstance().getLoveCommentService().loadComments(0, 10).get(0).getAccount());
		back();

		click(R.id.llAccountAdd);
		assertEquals(23, current().getITOId());
		click(R.id.btnOK);
		// OK with no account typed only shows this toast and leaves page 23 open, which the
		// following clicks rely on.
		assertEquals(str(R.string.love_account_account_none_tip), ShadowToast.getTextOfLatestToast());
		// a WeChat draft comes back as WeChat, with its sex
		click(R.id.llWeixin);
		click(R.id.llNan);
		((EditText) current().findViewById(R.id.etAccount)).setText("wx_new");
		// ivBack with an unsaved account saves a draft, and reopening page 23 refills etAccount
		// from it.
		click(R.id.ivBack);
		assertEquals("已保存草稿", ShadowToast.getTextOfLatestToast());
		click(R.id.llAccountAdd);
		assertEquals("wx_new", text(current(), R.id.etAccount));
		click(R.id.btnOK);
		// A successful add returns to page 21, which then lists three rows with the new account
		// first.
		AppStart.waitFor(() -> current().getITOId() == 21);
		AppStart.settle();
		assertEquals("添加帐号成功", ShadowToast.getTextOfLatestToast());
		waitRows(3);
		assertTrue(text(row(0), R.id.tvAccount).contains("wx_new"));
		LoveAccount added = (LoveAccount) list().getAdapter().getItem(0);
		assertEquals(LoveAccountType.E_LoveAccountType_WX, added.getAccountType());
		assertEquals(Gender.E_Sex_M, added.getSex());

		// my own account: no votes, its button puts it on top
		AppStart.click(row(0).findViewById(R.id.llLoveGood));
		// On one's own row the good vote is refused. btnToTop answers only after a wait, hence the
		// polling before the assert.
		assertEquals(str(R.string.love_account_account_cant_comment), ShadowToast.getTextOfLatestToast());
		AppStart.click(row(0).findViewById(R.id.btnToTop));
		AppStart.waitFor(() -> str(R.string.love_account_account_already_top).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(str(R.string.love_account_account_already_top), ShadowToast.getTextOfLatestToast());

		// the same account again is refused
		click(R.id.llAccountAdd);
		click(R.id.llWeixin);
		((EditText) current().findViewById(R.id.etAccount)).setText("wx_new");
		click(R.id.btnOK);
		AppStart.waitFor(() -> "已添加过这个帐号".equals(ShadowToast.getTextOfLatestToast()));
		// A duplicate account keeps page 23 open instead of returning to page 21.
		assertEquals(23, current().getITOId());
		back();

		click(R.id.llAccountMe);
		assertEquals(22, current().getITOId());
		waitRows(1);
		// No dialog is left showing once the list of my accounts has loaded.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		// the history tabs: nothing copied yet, the commented account listed
		click(R.id.tvTabCopied);
		assertEquals(View.VISIBLE, shownTab().findViewById(R.id.tvNoContent).getVisibility());
		click(R.id.tvTabCommented);
		ListView commented = (ListView) shownTab().findViewById(R.id.listView);
		assertEquals(1, commented.getAdapter().getCount());
		View historyRow = commented.getAdapter().getView(0, null, commented);
		assertTrue(text(historyRow, R.id.tvAccount).contains("10001001"));
		AppStart.click(historyRow.findViewById(R.id.llLoveGood));
		// Rereading the row shows the good count at 4 after the vote.
		assertEquals("4", text(commented.getAdapter().getView(0, null, commented), R.id.tvLoveGood));
		// a pull up on the history ends its indicator, though nothing more comes
		ViewGroup pull = (ViewGroup) shownTab().findViewById(R.id.pullRefreshView);
		AppStart.pullUp(pull, commented);
		// The footer is pull's last child. Its first child is the loading indicator, which is GONE
		// once the load-more request ends.
		assertEquals(View.GONE, ((ViewGroup) pull.getChildAt(pull.getChildCount() - 1)).getChildAt(0).getVisibility());
		click(R.id.tvTabMine);
		AppStart.click(row(0).findViewById(R.id.btnDelete));
		// Delete asks for confirmation first, and btnOK in the latest dialog confirms it.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
		AppStart.waitFor(() -> list().getAdapter().getCount() == 0);
		assertEquals(str(R.string.love_account_del_succ), ShadowToast.getTextOfLatestToast());
		// a pull down on the emptied list ends its indicator too
		ViewGroup mine = (ViewGroup) shownTab().findViewById(R.id.pullRefreshView);
		AppStart.pullDown(mine);
		// The header is pull's first child, and its first child is the spinner, which goes GONE
		// when the refresh ends.
		View spinner = ((ViewGroup) mine.getChildAt(0)).getChildAt(0);
		AppStart.waitFor(() -> spinner.getVisibility() == View.GONE);
		assertEquals(View.GONE, spinner.getVisibility());
	}

	@Test
	public void giftsClaimACodeAndListMine() throws Exception {
		start();
		// The view with id 5 opens page 25. Its list starts with three gifts from the server.
		click(5);
		assertEquals(25, current().getITOId());
		waitRows(3);
		// tvCard shows remaining codes over total codes, here 3 of 3.
		assertEquals("剩余: 3/3", text(row(0), R.id.tvCard));
		// my gifts: sign in first; none claimed yet
		View mine = ((ViewGroup) current().findViewById(R.id.titleBar)).getChildAt(2);
		AppStart.click(mine);
		login();
		AppStart.click(mine);
		assertEquals(26, current().getITOId());
		AppStart.waitFor(() -> current().findViewById(R.id.tvNoContent).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, current().findViewById(R.id.tvNoContent).getVisibility());
		back();
		AppStart.click(row(0).findViewById(R.id.rlItem));
		assertEquals(27, current().getITOId());
		click(R.id.btnCopy);
		// btnCopy claims a code. tvCard shows the code once the reply arrives, together with a
		// dialog.
		AppStart.waitFor(() -> text(current(), R.id.tvCard).contains("NEW-0001"));
		assertTrue(text(current(), R.id.tvCard).contains("NEW-0001"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		back();
		// Back on page 25, the first gift now shows 2 of 3 left and is marked with
		// gift_already_get_gift.
		assertEquals("剩余: 2/3", text(row(0), R.id.tvCard));
		assertEquals(str(R.string.gift_already_get_gift), text(row(0), R.id.tvIsMine));

		AppStart.click(mine);
		assertEquals(26, current().getITOId());
		waitRows(1);
		assertTrue(text(row(0), R.id.tvCard).contains("NEW-0001"));
		AppStart.click(row(0).findViewById(R.id.btnCopy));
		ClipboardManager clip = (ClipboardManager) AppContext.getInstance().getContext()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("NEW-0001", clip.getText().toString());
		// Copying from my gifts puts the code on the clipboard and shows the gift_get_copu_succ
		// toast.
		assertEquals(str(R.string.gift_get_copu_succ), ShadowToast.getTextOfLatestToast());
		back();
		// the server lowered the count and knows the code is mine
		back();
		// Two backs reach the home page, so this reopens page 25 with a list fetched again from
		// the server.
		click(5);
		waitRows(3);
		assertEquals("剩余: 2/3", text(row(0), R.id.tvCard));
		assertEquals(str(R.string.gift_already_get_gift), text(row(0), R.id.tvIsMine));

		// a gift that ran out offers the codes others may not have used
		AppStart.click(row(2).findViewById(R.id.rlItem));
		// The third gift has no codes left, so its page shows btnGetGift, which opens page 34
		// listing codes already handed out.
		assertEquals(View.VISIBLE, current().findViewById(R.id.btnGetGift).getVisibility());
		click(R.id.btnGetGift);
		assertEquals(34, current().getITOId());
		waitRows(2);
		assertTrue(text(row(0), R.id.tvAccount).contains("OPEN-0007"));
		AppStart.click(row(1).findViewById(R.id.btnCopyAccount));
		assertEquals("OPEN-0019", clip.getText().toString());
		// btnCopyAccount copies that row's code and shows a dialog whose tvContent is
		// gift_copy_key_msg.
		assertEquals(str(R.string.gift_copy_key_msg), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvContent));
	}

	/** Another user takes a gift's last code while its page is open: the claim tells it ran out, and 淘号 then lists the codes handed out. */
	@Test
	public void soldOutGiftTellsItAndOffersTheCodesHandedOut() throws Exception {
		start();
		click(5);
		waitRows(3);
		AppStart.click(row(1).findViewById(R.id.rlItem));
		assertEquals(27, current().getITOId());
		assertEquals("周末登录游戏，在活动页输入卡号", text(current(), R.id.tvUg));
		// The download URL is built on the server's base URL.
		assertEquals(AppStart.server.getBaseUrl() + "download/game.apk", ((GiftDetailView) current()).gift.getDownloadUrl());
		// user 99 claims the gift's last code straight from the server
		byte[] other = GetGiftRequest.newBuilder().setUserId(99).setType(2).setFilter(new FilterParams()).build().toByteArray();
		// The raw request is a 4-byte big-endian type number followed by the message bytes. It is
		// encoded with BytesCodec into the data query parameter of a plain GET.
		byte[] request = java.nio.ByteBuffer.allocate(4 + other.length).putInt(36).put(other).array();
		new java.net.URL(AppStart.server.getBaseUrl() + "?data=" + new String(BytesCodec.encode(request, request.length)))
				.openStream().close();
		// The first btnCopy only opens the login dialog. The toast is reset after login so that
		// the second claim's toast is the one read.
		click(R.id.btnCopy);
		login();
		ShadowToast.reset();
		click(R.id.btnCopy);
		AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(str(R.string.gift_over_tip), ShadowToast.getTextOfLatestToast());
		back();
		back();
		click(5);
		waitRows(3);
		// The reloaded list shows 0 of 1 left, and the row is marked with gift_filtering.
		assertEquals("剩余: 0/1", text(row(1), R.id.tvCard));
		assertEquals(str(R.string.gift_filtering), text(row(1), R.id.tvIsMine));
		AppStart.click(row(1).findViewById(R.id.rlItem));
		click(R.id.btnGetGift);
		assertEquals(34, current().getITOId());
		waitRows(1);
		// Page 34 lists the single code handed out to the other user.
		assertTrue(text(row(0), R.id.tvAccount).contains("WEEK-0001"));
	}

	/** Opens the first gift's page 27; returns its title. */
	static String openGift() throws Exception {
		// The title is returned so the share tests can look for it in what the server recorded.
		start();
		click(5);
		waitRows(3);
		String title = text(row(0), R.id.tvTitle);
		AppStart.click(row(0).findViewById(R.id.rlItem));
		assertEquals(27, current().getITOId());
		return title;
	}

	/** Shares the gift by the share menu's row (1 Qzone, 2 Sina); returns the toast that tells the result. */
	static String share(int row) throws Exception {
		// Reset, so the wait below sees only the toast from this share.
		ShadowToast.reset();
		click(R.id.btnRight);
		ListView menu = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			// Keeps the last showing dialog that has an lvList, which skips dialogs without one.
			menu = shown.isShowing() && shown.findViewById(R.id.lvList) != null ? (ListView) shown.findViewById(R.id.lvList) : menu;
		}
		// The row's view is passed along with both the position and the id set to row.
		menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, row);
		AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void qzoneShareNeedsTheQqSignIn() throws Exception {
		String title = openGift();
		// Before any sign-in the share fails, and the server records nothing.
		assertEquals(str(R.string.share_fail), share(1));
		assertEquals(0, AppStart.server.shares().size());
		// claiming asks to sign in first
		click(R.id.btnCopy);
		login();
		assertEquals(27, current().getITOId());
		// After the login that btnCopy started, the share succeeds, and the server's first record
		// holds the gift title.
		assertEquals(str(R.string.share_succ), share(1));
		String shared = AppStart.server.shares().get(0);
		assertTrue(shared, shared.contains(title) && shared.contains("http://www.app-site.example/outer/dl?k=59"));
	}

	@Test
	public void sinaShareNeedsTheSinaSignIn() throws Exception {
		String title = openGift();
		assertEquals(str(R.string.share_fail), share(2));
		click(R.id.btnCopy);
		// Signing in through rlSina instead of rlQQ is what lets the row 2 share succeed.
		login(R.string.login_default_tip, R.id.rlSina);
		assertEquals(str(R.string.share_succ), share(2));
		String shared = AppStart.server.shares().get(0);
		assertTrue(shared, shared.contains(title) && shared.contains("http://www.app-site.example/outer/dl?k=59"));
	}

	/** A restarted server never handed out the stored ticket: the next start asks to sign in again, and that login replaces the old one. */
	@Test
	public void reAuthorisationSignsInAfresh() throws Exception {
		start();
		click(6);
		click(R.id.llAccountAdd);
		login();
		// The old ticket and token are kept so the new ones can be compared with them.
		String ticket = AppContext.getInstance().getPrefs().getTicket();
		String token = AppContext.getInstance().getPrefs().getTencentToken();
		// The new server does not know the stored ticket. startActivity clears AppContext and
		// starts again, and the start then asks for sign-in with login_need_re_oauth.
		AppStart.startServer();
		AppStart.startActivity();
		login(R.string.login_need_re_oauth, R.id.rlQQ);
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		assertTrue(prefs.getTicket().length() > 0 && !prefs.getTicket().equals(ticket));
		assertTrue(prefs.getTencentToken().length() > 0 && !prefs.getTencentToken().equals(token));
		// The new login's user id is the one saved in the prefs.
		assertEquals(AppContext.currentUser.getUserId(), prefs.getUserId());
	}

	@Test
	public void withoutTheServerTheListsTellTheErrorAndStopWaiting() throws Exception {
		start();
		// Stopping the server after launch makes the first request of both lists fail.
		AppStart.server.stop();
		for (int tool : new int[] { 6, 5 }) {
			ShadowToast.reset();
			click(tool);
			AppStart.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(str(R.string.network_error), ShadowToast.getTextOfLatestToast());
			// After the error toast the latest dialog is no longer showing, and the list stays
			// empty.
			assertTrue(!ShadowDialog.getLatestDialog().isShowing());
			assertEquals(0, list().getAdapter().getCount());
			back();
		}
	}

	/** Both lists load 10 rows a page: a pull up at the end appends the next, and the last page takes the footer away. */
	@Test
	public void sharedAccountsAndGiftsPageOnPullUp() throws Exception {
		// The server is started on its own so that accounts and gifts can be published before the
		// activity's first requests.
		AppStart.startServer();
		// Nine extra items on top of the server's own two accounts and three gifts make 11 and 12
		// rows. Both are more than the first page of 10.
		for (int i = 0; i < 9; i++) {
			AppStart.server.publish("accounts", new org.json.JSONObject().put("id", 100 + i).put("userId", 2).put("type", 1)
					.put("account", "2000" + i).put("time", 1600000000 - i));
			AppStart.server.publish("gifts", new org.json.JSONObject().put("id", 100 + i).put("title", "礼包" + i)
					.put("start", 1700000000).put("end", 1900000000).put("codes", new org.json.JSONArray().put("C" + i)));
		}
		AppStart.startActivity();
		// Indexed by 6 - tool: tool 6 gives index 0 for accounts, and tool 5 gives index 1 for
		// gifts.
		String[] last = { "20008", "礼包8" };
		for (int tool : new int[] { 6, 5 }) {
			click(tool);
			waitRows(10);
			View pull = current().findViewById(R.id.pullRefreshView);
			View footer = ((ViewGroup) pull).getChildAt(((ViewGroup) pull).getChildCount() - 1);
			// The footer is visible while more pages may follow.
			assertEquals(View.VISIBLE, footer.getVisibility());
			AppStart.pullUp(pull, list());
			waitRows(tool == 6 ? 11 : 12);
			// The second page is the last one, so the footer is GONE.
			assertEquals(View.GONE, footer.getVisibility());
			assertTrue(text(row(list().getCount() - 1), tool == 6 ? R.id.tvAccount : R.id.tvTitle).contains(last[6 - tool]));
			back();
		}
	}
}
