package com.seldaro.qmnc;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.seldaro.qmnc.ui.ITOViewFlipper;

import server.ReplacementServer;
import unnamed.AppContext;
import unnamed.BaseView;
import unnamed.HomeView2;
import unnamed.ChannelUtil;

/**
 * Starts the app as a launch does: a new process (MainActivity.onDestroy kills the old one, so
 * the per-process AppContext starts empty), the replacement server on this machine, then
 * MainActivity, waiting until the start-up thread has shown the first page.
 */
public final class AppStart {
	public static ReplacementServer server;

	public static MainActivity launch() throws Exception {
		startServer();
		MainActivity activity = startActivity();
		// the login and the requests that follow it (heartbeat notices raise dialogs) come back
		waitFor(() -> AppContext.getInstance().getPrefs().getUserId() > 0);
		Thread.sleep(300);
		idle(300);
		return activity;
	}

	/** A fresh replacement server on a free port of this machine, with the app pointed at it. */
	public static ReplacementServer startServer() {
		if (server != null) {
			server.stop();
		}
		server = ReplacementServer.start(0);
		System.setProperty(ChannelUtil.SERVER_PROPERTY, server.getBaseUrl());
		return server;
	}

	public static MainActivity startActivity() throws Exception {
		Field instance = AppContext.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AppContext.currentUser = null;
		HomeView2.cachedDynamicGroup = null;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 100 && AppContext.getInstance().getFlipper().getCurrent() == null; i++) {
			Thread.sleep(50);
			idle(50);
		}
		idle(100);
		return activity;
	}

	/** Lets the main looper run for the given time, so posted work and replies are handled. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Waits until the flipper shows page id, and fails if it does not. The flipper ends a slide while it draws, and
	 * Robolectric draws no frames, so this draws it as the screen would.
	 */
	public static BaseView waitForPage(final int id) throws Exception {
		final ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
		final Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		waitFor(() -> {
			flipper.draw(screen);
			return flipper.getCurrentViewITOId() == id && !ITOViewFlipper.isAnimating(flipper);
		});
		idle(200);
		org.junit.Assert.assertEquals(id, flipper.getCurrentViewITOId());
		return flipper.getCurrent();
	}

	/**
	 * Lets a page slide end: the flipper ends a slide while it draws, and Robolectric draws no
	 * frames, so this draws it as the screen would, then runs what the slide's end posts.
	 */
	public static void settle() throws Exception {
		ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
		Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		idle(150);
		for (int i = 0; i < 200 && ITOViewFlipper.isAnimating(flipper); i++) {
			Thread.sleep(20);
			flipper.draw(screen);
			idle(20);
		}
		idle(300);
	}

	/** Clicks as the user does and waits until a page slide it starts has ended. */
	public static void click(View v) throws Exception {
		v.performClick();
		settle();
	}

	/** Waits for the network workers until the condition holds, running the main looper between. */
	public static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100 && !condition.call(); i++) {
			Thread.sleep(50);
			idle(50);
		}
	}

	/** Lays pull (a PullToRefreshView) out on a 480x800 screen and drags a finger down from its top. */
	public static void pullDown(View pull) {
		pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pull.layout(0, 0, 480, 800);
		long t = android.os.SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int i = 1; i <= 10; i++) {
			pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, 100 + 60 * i, 0));
		}
		pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, 700, 0));
	}

	/** Lays pull (a PullToRefreshView) out on a 480x800 screen, shows the end of its list and drags a finger up there. */
	public static void pullUp(View pull, android.widget.AbsListView list) {
		int w = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
		pull.measure(w, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pull.layout(0, 0, 480, 800);
		list.setSelection(list.getCount() - 1);
		pull.measure(w, View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pull.layout(0, 0, 480, 800);
		long t = android.os.SystemClock.uptimeMillis();
		pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 700, 0));
		for (int i = 1; i <= 10; i++) {
			pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 100, 700 - 60 * i, 0));
		}
		pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
	}
}
