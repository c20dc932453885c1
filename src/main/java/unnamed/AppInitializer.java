package unnamed;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Start-up work, run once on the start-up thread: opens the game database, shows the home page
 * (2) on the main thread, starts the heartbeat, dispatches the push that launched the app and
 * sends the default login (its reply goes to page 2).
 */
public class AppInitializer {
	private boolean done = false;

	public void initialize() {
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
		}
		final AppContext app = AppContext.getInstance();
		app.getDatabase();
		app.getHandler().post(new Runnable() {
			@Override
			public void run() {
				ITOViewFlipper flipper = app.getFlipper();
				if (flipper != null) {
					flipper.showPage(BaseView.VIEW_HOME);
				}
				RootLayout.hideOverlay();
				app.getLifecycle().setRunning(true);
				PushHandler.dispatchPush();
			}
		});
		try {
			app.getRequester().sendDefaultLogin();
		} catch (Exception e) {
			CommonUtils.logDebug("default login failed: " + e);
		}
	}
}
