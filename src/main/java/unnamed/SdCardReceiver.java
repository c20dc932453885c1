/*
 * Broadcast receiver that shows a long toast about SD card removal for every broadcast it gets. It
 * does not check the intent's action, so the registration decides which events reach it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.seldaro.qmnc.MainActivity;
import com.seldaro.qmnc.R;

public class SdCardReceiver extends BroadcastReceiver {
	final MainActivity	activity;

	public SdCardReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		Toast.makeText(context, R.string.sdcard_removed, Toast.LENGTH_LONG).show();
	}
}
