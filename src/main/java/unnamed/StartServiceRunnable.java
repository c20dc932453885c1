/*
 * Task that starts XFService from the given activity, but only when PackageUtils does not report
 * the named process as running. Any failure to start the service is silently ignored.
 */
package unnamed;

import android.content.Intent;

import com.seldaro.qmnc.MainActivity;
import com.seldaro.wbxfc.XFService;

public class StartServiceRunnable implements Runnable {
	final MainActivity	activity;

	public StartServiceRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run()
	{
		if (!PackageUtils.isProcessRunning(activity, "com.seldaro.wbxfc"))
		{
			try
			{
				Intent intent = new Intent(activity, XFService.class);
				activity.startService(intent);
			}
			catch (Exception e)
			{
			}
		}

	}
}
