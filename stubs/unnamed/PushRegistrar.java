/*
 * Stand-in for the Baidu push service's manager (startWork), which cannot be had here.
 * Registering binds this device at once: it makes a user id and a channel id from the api key and
 * a per-install id, and hands them to the app's push receiver as the push service would.
 */
package unnamed;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

public class PushRegistrar {

	public static void register(Context context, int loginType, String apiKey) {
		Intent intent = receiverIntent(context, FrontiaPushMessageReceiver.ACTION_RECEIVE);
		intent.putExtra("method", "method_bind");
		if (apiKey == null || apiKey.length() == 0) {
			// No key: the service answers with an error, as it refuses an unknown app.
			intent.putExtra("error_msg", 30600);
		} else {
			String install = installId(context);
			intent.putExtra("app_id", Integer.toHexString(apiKey.hashCode()));
			intent.putExtra("user_id", Long.toString(Math.abs((apiKey + install).hashCode()) + 100000000L));
			intent.putExtra("channel_id", Long.toString(Math.abs(install.hashCode()) + 3000000000L));
		}
		intent.putExtra("request_id", Long.toString(System.currentTimeMillis()));
		context.sendBroadcast(intent);
	}

	private static Intent receiverIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setPackage(context.getPackageName());
		return intent;
	}

	private static String installId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
		String id = prefs.getString("install_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("install_id", id).commit();
		}
		return id;
	}
}
