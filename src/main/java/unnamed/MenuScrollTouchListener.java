package unnamed;

import android.view.MotionEvent;
import android.view.View;

class MenuScrollTouchListener implements View.OnTouchListener {
	final HomeView2 home;
	
	MenuScrollTouchListener(HomeView2 home) {
		this.home = home;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
        // Arrows update only when the finger lifts. The left-only state requires the scroll to be
        // past 10dp plus 3 px, and false lets the scroll view handle the touch.
        switch (action) {
            case MotionEvent.ACTION_UP:
            	if (ToolItem.items.size() <= 4) {
        			home.updateArrows(false, false);
        		}
        		else {
        			if (home.menuScrollView.getScrollX() + home.menuScrollView.getWidth() >= home.menuScrollView.computeVerticalScrollRange()) {
            			home.updateArrows(true, false);
            		}
            		else if (home.menuScrollView.getScrollX() <= CommonUtils.dpToPx(home.getContext(), 10) + 3) {
            			home.updateArrows(false, true);
            		}
            		else {
            			home.updateArrows(true, true);
            		}
        		}
            	break;
        }
		return false;
	}
}
