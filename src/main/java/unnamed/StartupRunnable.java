/*
 * Startup task that sets up ImageCache before running the initializer obtained from AppContext.
 */
package unnamed;

import com.seldaro.qmnc.MainActivity;

public class StartupRunnable implements Runnable {
	final MainActivity	activity;

	public StartupRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run()
	{
		ImageCache.init();
		AppContext.getInstance().getInitializer().initialize();
	}
}
