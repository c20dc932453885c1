package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * After a finger lifts from the data page's tab strip, the arrows follow its scroll position.
 * Returning false leaves the scrolling to the scroll view.
 */
class ScrollTouchListener implements View.OnTouchListener {
	final SearchPageView host;

	ScrollTouchListener(SearchPageView host) {
		this.host = host;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			if (host.tabScroll.getScrollX() + host.tabScroll.getWidth() >= host.tabScroll
					.computeVerticalScrollRange()) {
				host.updateArrows(true, false);
			} else if (host.tabScroll.getScrollX() <= 3 + CommonUtils.dpToPx(host.getContext(), 10.0F)) {
				host.updateArrows(false, true);
			} else {
				host.updateArrows(true, true);
			}
		}
		return false;
	}
}
