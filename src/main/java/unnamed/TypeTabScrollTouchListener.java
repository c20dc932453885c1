/*
 * Decides which arrows a TypeTabView shows after a touch on its tab strip, using the host's
 * tabScroll, hostList and visibleTabCount. Only ACTION_UP changes anything.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * After a finger lifts, the arrows follow the strip's scroll position. Returning false leaves the
 * scrolling to the scroll view.
 */
class TypeTabScrollTouchListener implements View.OnTouchListener {
    TypeTabScrollTouchListener(final TypeTabView tabView) {
        super();
        this.host = tabView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Cases are tried in order. If scrollX plus width is at least
            // computeVerticalScrollRange, the arrows are set to (true, false). Near the start they
            // are set to (false, true). Otherwise both are true, or both false when every tab
            // fits.
            if (host.tabScroll.getScrollX() + host.tabScroll.getWidth() >= host.tabScroll
                    .computeVerticalScrollRange()) {
                host.setArrowVisibility(true, false);
            } else if (host.tabScroll.getScrollX() <= 3 + CommonUtils.dpToPx(
                    host.getContext(), 10.0F)) {
                host.setArrowVisibility(false, true);
            } else {
                if (host.hostList.size() <= host.visibleTabCount) {
                    host.setArrowVisibility(false, false);
                } else {
                    host.setArrowVisibility(true, true);
                }
            }
        }
        return false;
    }

    final TypeTabView host;
}
