/*
 * Tracks one touch gesture on the floating icon through state kept in XFService. Down records the
 * start and last points. Move turns on drag mode once either axis passes the margin, then shifts
 * the window. Up or cancel writes the window position to prefs only if a drag happened.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.seldaro.wbxfc.XFService;

/**
 * Drags the floating icon's window with the finger. A move beyond the service's margin counts as
 * a drag: the new position is saved and the tap that would follow is swallowed.
 */
public class IconTouchListener implements View.OnTouchListener {
	final XFService service;

	public IconTouchListener(XFService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			XFService.setStartX(service, x);
			XFService.setStartY(service, y);
			XFService.setLastX(service, x);
			XFService.setLastY(service, y);
			XFService.setTouchActive(service, false);
			XFService.invokeSetIconOpaque(service);
			// The hide counter stays -1 for the whole touch; up and cancel reset it to 0.
			XFService.setHideCounter(service, -1);
			break;
		case MotionEvent.ACTION_MOVE: {
			int margin = XFService.getDpMargin(service);
			if (Math.abs(x - XFService.getStartX(service)) > margin
					|| Math.abs(y - XFService.getStartY(service)) > margin) {
				XFService.setTouchActive(service, true);
			}
			if (XFService.isTouchActive(service) && XFService.getXfView(service) != null) {
				WindowManager.LayoutParams params = XFService.getXfParams(service);
				// Shifts by the distance from the last handled point, not from the start: last x
				// 100 and now 112 moves the window 12 pixels right.
				params.x += x - XFService.getLastX(service);
				params.y += y - XFService.getLastY(service);
				// A failed layout update is ignored, and the last point still advances.
				try {
					XFService.getWindowManager(service).updateViewLayout(XFService.getXfView(service),
							params);
				} catch (Exception e) {
				}
				XFService.setLastX(service, x);
				XFService.setLastY(service, y);
			}
			break;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			XFService.setHideCounter(service, 0);
			if (XFService.isTouchActive(service)) {
				WindowManager.LayoutParams params = XFService.getXfParams(service);
				AppContext.getInstance().getPrefs().setIconX(params.x);
				AppContext.getInstance().getPrefs().setIconY(params.y);
				XFService.setTouchActive(service, false);
				return true;
			}
			break;
		}
		return false;
	}
}
