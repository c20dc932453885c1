/*
 * Hosts the app's screen. onCreate records the screen size, builds a message bridge and a page
 * flipper, registers both with AppContext and layers the flipper under a root layout. Push extras
 * from the launching intent are stored through PushHandler, while onNewIntent stores and
 * dispatches them at once. onPause and onResume forward to the current flipper page and the app
 * lifecycle object, and they pair unregistering and registering the storage receiver. Back presses
 * go to the current page, then the flipper; only at the root does a second press within two
 * seconds finish, and onDestroy shuts shared services down before killing the process.
 */
package com.seldaro.qmnc;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppContext;
import unnamed.CommonUtils;
import unnamed.BaseView;
import unnamed.MessageBridge;
import unnamed.PushHandler;
import unnamed.RootLayout;
import unnamed.SdCardReceiver;
import unnamed.StartServiceRunnable;
import unnamed.StartupRunnable;

public class MainActivity extends FragmentActivity {
	private MessageBridge mainHandler;
	private BroadcastReceiver storageReceiver;
	private static int launchCount = 0;
	private int lastOrientation;
	 
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request codes 2, 3 and 4 are checked; for them a long toast reports the store load
		// fault when AppContext holds no flipper.
		if (requestCode == 2
				|| requestCode == 3
				|| requestCode == 4) {
			if (data != null) {
				data.getData();
			}
			if (AppContext.getInstance().getFlipper() == null) {
				CommonUtils.logDebug("flipper is null..");
				Toast.makeText(this, R.string.store_load_fault,
						Toast.LENGTH_LONG).show();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig){
		CommonUtils.logDebug("MainActivity onConfigurationChanged === ");
		// The screen size is re-read only when the orientation differs from the last one seen.
		// lastOrientation starts at 0, which is ORIENTATION_UNDEFINED, so the first real
		// orientation always triggers a re-read.
		if(newConfig.orientation != lastOrientation){
			Display display = getWindowManager().getDefaultDisplay();
			int w = display.getWidth();
			int h = display.getHeight();
			CommonUtils.setScreenSize(w, h);

			lastOrientation = newConfig.orientation;
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 强制竖屏
		Display display = getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		CommonUtils.setScreenSize(w, h);

		mainHandler = new MessageBridge();
		ITOViewFlipper flipper = new ITOViewFlipper(this);
		// After this, other code reaches the handler and flipper through AppContext.getInstance().
		// onKeyDown, onPause and onResume dereference the flipper from there without a null check,
		// so this must run first.
		AppContext.getInstance().init(this, mainHandler, flipper);

		RootLayout rootLayout = new RootLayout(this);
		setContentView(rootLayout);

		// The flipper is added over the root layout, then rootLayout.bringToFront() puts the root
		// layout back on top.
		addContentView(flipper, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		// The flipper is added after the root layout; this call lifts the root layout back above
		// it.
		rootLayout.bringToFront();
		
		// 友盟SDK
		MobclickAgent.setDebugMode(false);

		storageReceiver = new SdCardReceiver(this);

		// Startup work runs on a new background thread, not on the UI thread.
		new Thread(new StartupRunnable(MainActivity.this)).start();

		// The push action is only stored here. onNewIntent stores it and also calls dispatchPush.
		PushHandler.setPush(getIntent().getStringExtra("action"), getIntent()
				.getStringExtra("action_value"), getIntent().getStringExtra(
				"action_value_z"));

		// The service start is deferred by 1000 ms through the message bridge.
		mainHandler.postDelayed(new StartServiceRunnable(MainActivity.this),
				1000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Shared services are flushed, closed or stopped before the process is killed below, since
		// nothing runs after that.
		AppContext.getInstance().getPrefs().flush();
		AppContext.getInstance().getRequester().noop();
		AppContext.getInstance().getDatabase().close();
		AppContext.getInstance().getDownloadManager().stop();
		AppContext.getInstance().getLifecycle().setRunning(false);

		// Waits 500 ms, then kills this process, so no app state outlives the activity.
		SystemClock.sleep(500);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Repeats from a held back key are ignored, but handled stays true, so they are still
			// consumed.
			if (event.getRepeatCount() <= 0) {
				ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
				BaseView page = flipper.getCurrent();
				// The page's own back handling goes first, and the flipper steps back only if the
				// page declined. transitionBack returns null when nothing is below the current
				// page or an animation is running.
				if ((page == null || !page.onKeyBackPressed())
						&& (flipper.transitionBack() == null)) {
					handled = true; // 到了根界面，按返回键

					long now = System.currentTimeMillis();
					long timespan = now - lastBackPressTime;
					// Example: the first press stores now and shows the tip. A second press 1500
					// ms later gives a timespan of 1500, which is 2000 or less, so finish() runs.
					// A press 2500 ms later, or a negative span from a clock change, restarts the
					// window.
					if (lastBackPressTime <= 0L || timespan <= 0L
							|| timespan > 2000L) {
						lastBackPressTime = now;
						Toast.makeText(getApplicationContext(),
								R.string.back_exit_tip, Toast.LENGTH_SHORT)
								.show();
					} else {
						finish();
					}
				}
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onLowMemory() {
		AppContext.getInstance().releaseMemory();
		super.onLowMemory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		PushHandler.setPush(intent.getStringExtra("action"),
				intent.getStringExtra("action_value"),
				intent.getStringExtra("action_value_z"));
		PushHandler.dispatchPush();
		
	}

	/**
	 * A value of -1 means no pending first press. onPause and onResume reset it, so a press made
	 * before the activity was paused never counts toward exiting.
	 */
	private long lastBackPressTime = -1L;
	private boolean isPaused = false;

	@Override
	protected void onPause() {
		super.onPause();
		isPaused = true;

		// 友盟SDK
		MobclickAgent.onPause(this);
		if (AppContext.getInstance().getFlipper().getCurrent() != null) {
			AppContext.getInstance().getFlipper().getCurrent()
					.onViewPause();
		}

		lastBackPressTime = -1L;
		AppContext.getInstance().getLifecycle().pause();
		// Paired with the registerReceiver call in onResume, so the receiver is registered only
		// while the activity is resumed.
		unregisterReceiver(storageReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isPaused = false;

		//友盟SDK
		 MobclickAgent.onResume(this);
		AppContext.getInstance().getLifecycle().resume();
		if (AppContext.getInstance().getFlipper().getCurrent() != null) {
			AppContext.getInstance().getFlipper().getCurrent().onViewResume();
		}

		lastBackPressTime = -1L;
		// Only media-unmounted broadcasts reach the storage receiver.
		IntentFilter storageFilter = new IntentFilter(Intent.ACTION_MEDIA_UNMOUNTED);
		// media broadcasts carry a file: URI, so the filter needs the scheme to match them
		storageFilter.addDataScheme("file");
		registerReceiver(storageReceiver, storageFilter);
	}

}
