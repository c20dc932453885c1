package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldaro.wbxfc.XFService;

/**
 * Broadcasts for the floating-window service: the game poll stops while the screen is off and
 * starts again when it comes on; the guide layer hides while a video plays; a new float-bar game
 * list is reloaded.
 */
public class ScreenReceiver extends BroadcastReceiver {
	final XFService service;

	public ScreenReceiver(XFService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (Intent.ACTION_SCREEN_OFF.equals(action)) {
			XFService.setRunning(service, false);
		} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
			XFService.callStartWorker(service);
		} else if ("MSG_VIDEO_START".equals(action)) {
			service.hideGlLayer();
		} else if ("MSG_VIDEO_FINISH".equals(action)) {
			service.showGlLayer();
		} else if ("MSG_GET_XF_DATA_SUCC".equals(action)) {
			service.reloadGameList();
		}
	}
}
