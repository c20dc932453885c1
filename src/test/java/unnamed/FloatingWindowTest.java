/*
 * Tests the floating icon service XFService under Robolectric. startService stands in for the
 * service's own process: it clears AppContext's singleton, runs the service's create and start
 * steps, and waits until the float bar holds the server's three games. bringToTop fakes the
 * foreground app through the shadow package and activity managers, which the service reads on its
 * polls. icon waits for the floating view to be attached, and lastWindow fetches the newest
 * window, such as a confirm dialog. The tests see service.viewState as 0 with no icon, 1 with the
 * icon shown and 2 while the guide layer is up, and stop marks any started service not running
 * after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.R;
import com.seldaro.wbxfc.XFGLDetailView;
import com.seldaro.wbxfc.XFService;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The floating window over a running game: its own process, the float-bar games from the server. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {
	/**
	 * Set only by startService; it stays null in tests that never start the service, which stop
	 * checks for.
	 */
	private ServiceController<XFService> controller;

	/** The service's process: a fresh AppContext, the server's game list asked for on start. */
	private XFService startService() throws Exception {
		AppStart.startServer();
		// Clearing the static instance field drops the AppContext left by an earlier launch, so
		// the service does not read the activity's context state.
		Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// create and then startCommand with flags 0 and start id 0 run the service's onCreate and
		// onStartCommand in that order.
		controller = Robolectric.buildService(XFService.class).create().startCommand(0, 0);
		AppStart.waitFor(() -> AppContext.getInstance().getFloatBarManager().getGames().size() == 3);
		return controller.get();
	}

	@After
	public void stop() {
		if (controller != null) {
			// Marks the service stopped so its worker does not carry on into the next test.
			XFService.setRunning(controller.get(), false);
		}
	}

	/** The system brings an app's task to the top, as the worker sees on its next poll. */
	private static void bringToTop(String pkg, String label, int taskId) throws Exception {
		// The package's nonLocalizedLabel is what the service turns into the guide title, as 仙境
		// becomes 仙境攻略 in the tests.
		Context ctx = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(ctx.getPackageManager()).installPackage(info);
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.id = taskId;
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		// setTasks replaces the whole task list with this one task, so the latest call decides the
		// top app; task ids tell apart two tasks of one package, as 8 and 9 below.
		shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
	}

	private static View icon(XFService service) throws Exception {
		// The view must exist and have a parent, that is, be added to a window, before it is
		// returned.
		AppStart.waitFor(() -> XFService.getXfView(service) != null && XFService.getXfView(service).getParent() != null);
		return XFService.getXfView(service);
	}

	@Test
	public void mainActivityStartsTheServiceASecondAfterLaunch() throws Exception {
		AppStart.launch();
		// 1100 ms of scheduler time, just past the one second the test name gives, runs before the
		// started-service intent is read.
		AppStart.idle(1100);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(XFService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void aGuidedGameShowsTheIconAndItsGuideListOpensAGuide() throws Exception {
		XFService service = startService();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		memory.totalMem = 1000;
		memory.availMem = 750;
		// With 1000 total and 750 available, 250 is in use, which the clean tip later shows as
		// 25%.
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		bringToTop("com.seldaro.game", "仙境", 7);
		View xf = icon(service);
		assertEquals("仙境攻略", AppContext.getInstance().getGuideTitle());
		assertEquals(1, service.viewState);

		xf.findViewById(R.id.btnXF).performClick();
		assertEquals(View.VISIBLE, xf.findViewById(R.id.llAction).getVisibility());
		// The arc drawn to its end, the tip beside it shows the memory in use.
		AppStart.idle(600);
		// The view is measured, laid out and drawn onto a 400 by 100 bitmap, so its drawing runs
		// once before the tip text is read.
		xf.measure(0, 0);
		xf.layout(0, 0, xf.getMeasuredWidth(), xf.getMeasuredHeight());
		xf.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 100, android.graphics.Bitmap.Config.ARGB_8888)));
		assertEquals("25%", ((android.widget.TextView) xf.findViewById(R.id.tvCleanTip)).getText().toString());
		xf.findViewById(R.id.rlClean).performClick();
		assertNotNull(ShadowToast.getLatestToast());

		xf.findViewById(R.id.rlGl).performClick();
		AppStart.idle(200);
		// In the service process AppContext's flipper is a GlView; rlGl puts it on screen and
		// takes the icon's view off.
		GlView gl = (GlView) AppContext.getInstance().getFlipper();
		assertEquals(2, service.viewState);
		assertNull(xf.getParent());
		FloatGuideListView list = (FloatGuideListView) gl.getCurrent();
		ListView rows = findList(list);
		AppStart.waitFor(() -> guides(rows) == 3);
		// Position getHeaderViewsCount is the first guide, since header rows come before it; the
		// item there is the guide's title String.
		assertEquals("新手入门指南", rows.getItemAtPosition(rows.getHeaderViewsCount()));

		// A video played over the game hides the guide layer until it ends.
		org.robolectric.android.controller.ActivityController<com.seldaro.qmnc.ui.views.VideoActivity> video =
				Robolectric.buildActivity(com.seldaro.qmnc.ui.views.VideoActivity.class, new Intent()
						.putExtra("video_url", "http://127.0.0.1/v.mp4").putExtra("video_title", "v")).create();
		// Creating VideoActivity over the game hides the guide layer and destroying it shows the
		// layer again, each checked after 100 ms of scheduler time.
		AppStart.idle(100);
		assertEquals(View.GONE, gl.getVisibility());
		video.destroy();
		AppStart.idle(100);
		assertEquals(View.VISIBLE, gl.getVisibility());

		rows.performItemClick(rows, rows.getHeaderViewsCount(), 0);
		AppStart.idle(1500);
		assertTrue(gl.getCurrent() instanceof XFGLDetailView);
		gl.getCurrent().onKeyBackPressed();
		AppStart.idle(1500);
		// Back from the guide returns the very same list instance, not a rebuilt one.
		assertSame(list, gl.getCurrent());

		list.onKeyBackPressed();
		// Back from the list removes the guide layer, re-attaches the icon and brings viewState
		// back to 1.
		assertNull(gl.getParent());
		assertNotNull(XFService.getXfView(service).getParent());
		assertEquals(1, service.viewState);
	}

	@Test
	public void aGameAlreadyOnTopWhenTheServiceStartsGetsItsIconOnceTheListArrives() throws Exception {
		// The game is on top before startService here, so the icon can only appear once the float
		// bar's game list has arrived.
		bringToTop("com.seldaro.game", "仙境", 7);
		XFService service = startService();
		assertNotNull(icon(service).getParent());
		assertEquals("仙境攻略", AppContext.getInstance().getGuideTitle());
	}

	@Test
	public void straightToAnotherGameTheTitleFollowsAndItsGuideListLoadsFurtherPages() throws Exception {
		XFService service = startService();
		bringToTop("com.seldaro.game", "仙境", 7);
		View xf = icon(service);
		bringToTop("com.seldaro.farm", "牧场", 8);
		AppStart.waitFor(() -> "牧场攻略".equals(AppContext.getInstance().getGuideTitle()));
		assertEquals("牧场攻略", AppContext.getInstance().getGuideTitle());
		// Moving straight between two listed games keeps the same icon view and changes only the
		// title.
		assertSame(xf, XFService.getXfView(service));

		xf.findViewById(R.id.btnXF).performClick();
		xf.findViewById(R.id.rlGl).performClick();
		AppStart.idle(200);
		ListView rows = findList(AppContext.getInstance().getFlipper().getCurrent());
		AppStart.waitFor(() -> guides(rows) == 10);
		assertEquals(10, guides(rows));
		// The footer loads the column's next page; past the last one it asks for nothing.
		rows.getAdapter().getView(rows.getCount() - 1, null, rows).performClick();
		// The last adapter position is the footer; its click adds the next page's two guides to
		// the first ten.
		AppStart.waitFor(() -> guides(rows) == 12);
		assertEquals("入门第12课", rows.getItemAtPosition(rows.getHeaderViewsCount() + 11));
		// Twelve guides is the whole column, so a further footer click leaves the count at 12
		// after 500 ms.
		rows.getAdapter().getView(rows.getCount() - 1, null, rows).performClick();
		AppStart.idle(500);
		assertEquals(12, guides(rows));
	}

	@Test
	public void aGameWithoutGuidesShowsTheNoGuidePageAndClosingHidesTheIconForThatTask() throws Exception {
		XFService service = startService();
		bringToTop("com.other.game", "别的游戏", 8);
		View xf = icon(service);
		// Left alone for two polls, the icon turns translucent; a drag moves it, keeps the place
		// and makes it opaque again.
		android.widget.ImageView button = (android.widget.ImageView) xf.findViewById(R.id.btnXF);
		// Alpha 100 marks the translucent icon; the drag goes down at (10, 10) and up at (150,
		// 310), which brings it back to 255.
		AppStart.waitFor(() -> button.getImageAlpha() == 100);
		assertEquals(100, button.getImageAlpha());
		long t = android.os.SystemClock.uptimeMillis();
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 150, 310, 0));
		button.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 150, 310, 0));
		assertEquals(255, button.getImageAlpha());
		// The saved icon place equals the window params after the drag, and the saved y above 300
		// matches the 300-pixel downward move.
		assertEquals(XFService.getXfParams(service).x, AppContext.getInstance().getPrefs().getIconX());
		assertEquals(XFService.getXfParams(service).y, AppContext.getInstance().getPrefs().getIconY());
		assertTrue(AppContext.getInstance().getPrefs().getIconY() > 300);
		xf.findViewById(R.id.rlGl).performClick();
		AppStart.idle(200);
		// A game without guides opens the page with ITO id 39 instead of the guide list.
		assertEquals(39, AppContext.getInstance().getFlipper().getCurrent().getITOId());
		AppContext.getInstance().getFlipper().getCurrent().onKeyBackPressed();

		View shown = XFService.getXfView(service);
		assertNotNull(shown.getParent());
		shown.findViewById(R.id.rlClose).performClick();
		// rlClose adds a confirm window, which lastWindow finds as the newest view in the window
		// manager.
		View dialog = lastWindow(service);
		dialog.findViewById(R.id.btnCancel).performClick();
		assertNull(dialog.getParent());
		assertNotNull(shown.getParent());

		shown.findViewById(R.id.rlClose).performClick();
		lastWindow(service).findViewById(R.id.btnOK).performClick();
		// OK removes the icon and sets viewState to 0, whereas Cancel above only removed the
		// dialog.
		assertNull(shown.getParent());
		assertEquals(0, service.viewState);
		// The closed task stays without icon; another task of the game brings it back.
		AppStart.idle(2500);
		Thread.sleep(2500);
		AppStart.idle(100);
		assertNull(XFService.getXfView(service).getParent());
		bringToTop("com.other.game", "别的游戏", 9);
		View back = icon(service);
		// A new task of the same package, id 9, gets a new icon view, not the closed one.
		assertNotSame(shown, back);
		// An app that is no game of the list takes the icon down.
		bringToTop("com.android.launcher", "桌面", 10);
		// The launcher package is no game of the list, so the icon is taken down and viewState
		// returns to 0.
		AppStart.waitFor(() -> back.getParent() == null);
		assertNull(back.getParent());
		assertEquals(0, service.viewState);

		// Killed, the service takes its windows down and starts itself again.
		controller.destroy();
		// After destroy the service has asked to start itself again, which shows as the next
		// started-service intent.
		Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(XFService.class.getName(), again.getComponent().getClassName());
	}

	private static View lastWindow(XFService service) {
		java.util.List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(XFService.getWindowManager(service))).getViews();
		// views.size() - 1 is the newest window; with no views this throws
		// IndexOutOfBoundsException.
		return views.get(views.size() - 1);
	}

	private static int guides(ListView rows) {
		// Counts only guide rows: for example, 14 rows with one header and one footer give 12
		// guides.
		return rows.getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
	}

	private static ListView findList(View v) {
		// Searches depth first and returns the first ListView met, or null when v holds none.
		if (v instanceof ListView) return (ListView) v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				ListView l = findList(g.getChildAt(i));
				if (l != null) return l;
			}
		}
		return null;
	}
}
