package com.seldaro.qmnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.view.KeyEvent;

import com.seldaro.qmnc.ui.ITOViewFlipper;

import unnamed.AppContext;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void start() throws Exception {
		activity = AppStart.launch();
	}

	@Test
	public void startShowsTheHomePage() {
		assertEquals(2, AppContext.getInstance().getFlipper().getCurrentViewITOId());
	}

	/** A page shown with the vertical slide (type 2) ends its slide, and going back slides the same way. */
	@Test
	public void theVerticalSlideEndsAndGoesBack() throws Exception {
		ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
		assertNotNull(flipper.showPageWithAnim(14, 2));
		AppStart.waitForPage(14);
		assertFalse(ITOViewFlipper.isAnimating(flipper));
		Thread.sleep(100); // a user's next tap comes later than the slide thread's last 30 ms tick
		assertNotNull(flipper.transitionBack());
		AppStart.waitForPage(2);
		assertFalse(ITOViewFlipper.isAnimating(flipper));
	}

	@Test
	public void backAtTheRootAsksOnceThenExitsWithinTwoSeconds() throws Exception {
		String tip = activity.getString(R.string.back_exit_tip);
		back();
		assertEquals(tip, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// A second press after more than two seconds only shows the tip again (the activity reads
		// the wall clock).
		Thread.sleep(2100);
		ShadowToast.reset();
		back();
		assertEquals(tip, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// A third press 300 ms later exits (presses in the same millisecond would restart the
		// window, as a clock step backwards does).
		Thread.sleep(300);
		back();
		assertTrue(activity.isFinishing());
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
