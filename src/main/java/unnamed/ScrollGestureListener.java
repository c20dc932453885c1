/*
 * Gesture listener that decides whether the XScrollView should keep treating a scroll gesture as
 * vertical.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.seldaro.qmnc.ui.widget.XScrollView;

public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
	final XScrollView scrollView;

	public ScrollGestureListener(XScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		// while the flag is set, keep it only for mostly vertical scrolls
		if (XScrollView.isVerticalScroll(scrollView)) {
			if (Math.abs(distanceY) >= Math.abs(distanceX)) {
				XScrollView.setVerticalScroll(scrollView, true);
			} else {
				XScrollView.setVerticalScroll(scrollView, false);
			}
		}
		// Returns true, marking the scroll consumed, only while the flag is set. Once cleared, it
		// stays cleared here, because this method never sets it back to true.
		return XScrollView.isVerticalScroll(scrollView);

	}

}
