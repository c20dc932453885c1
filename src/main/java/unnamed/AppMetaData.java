/*
 * Reads string entries from the application's manifest meta-data and records whether a binding
 * step succeeded in the default shared preferences. The two static methods are independent, and
 * neither reads cachedValue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class AppMetaData {
    public static String cachedValue = "";

	/**
	 * Returns null when context or key is null, when the package lookup fails, when the app has no
	 * meta-data bundle, or when the key is missing or not a string.
	 */
	public static String getMetaString(Context context, String key) {
		String value = null;
		if (context != null && key != null) {
			try {
				PackageManager pkgMgr = context.getPackageManager();
				Bundle meta = null;
				ApplicationInfo appInfo = null;
				appInfo = pkgMgr.getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				if (appInfo != null) {
					meta = appInfo.metaData;
				}
				if (meta != null) {
					value = meta.getString(key);
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return value;
	}

    /**
     * Stores "ok" for true and "not" for false under "bind_flag". commit writes synchronously, so
     * this blocks the calling thread until the write finishes.
     */
    public static void saveBindFlag(Context ctx, boolean isSuccess) {
        String bindFlag;
        if (!isSuccess) {
            bindFlag = "not";
        } else {
            bindFlag = "ok";
        }
        SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("bind_flag", bindFlag);
        editor.commit();
    }
}
