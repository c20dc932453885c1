/*
 * Tells whether and how the device is connected, asking ConnectivityManager through the context
 * held by AppContext.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
	/**
	 * -1 when there is no connection, 2 for Wi-Fi, 1 for any other connected network.
	 */
	public static int getNetworkType() {
		Context ctx = AppContext.getInstance().getContext();
		// With no app context there is nothing to ask, so this counts as no connection.
		if (ctx == null) {
			return -1;
		}
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
		if (info == null || !info.isConnected()) {
			return -1;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
	}
}
