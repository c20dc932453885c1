package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * ActivityManager helpers: running processes, the top task, memory figures and killing
 * background apps.
 */
public class PackageUtils {

	public static boolean isProcessRunning(Context context, String processName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am != null ? am.getRunningAppProcesses() : null;
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				if (processName.equals(info.processName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Kills the background processes of other apps and returns an HTML line telling how many
	 * were ended and how much memory was freed.
	 */
	public static String killBackgroundApps(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		long before = getAvailableMemory(context);
		int count = 0;
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		if (list != null) {
			for (ActivityManager.RunningAppProcessInfo info : list) {
				if (info.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
						&& info.pkgList != null) {
					for (String pkg : info.pkgList) {
						if (!pkg.equals(context.getPackageName())) {
							am.killBackgroundProcesses(pkg);
							count++;
						}
					}
				}
			}
		}
		long freed = Math.max(0, getAvailableMemory(context) - before);
		return "已清理<font color=\"#ff6600\">" + count + "</font>个进程，释放<font color=\"#ff6600\">"
				+ (freed / (1024 * 1024)) + "M</font>内存";
	}

	/** The task on top, or null. */
	public static ActivityManager.RunningTaskInfo getTopTask(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am != null ? am.getRunningTasks(1) : null;
		return tasks != null && !tasks.isEmpty() ? tasks.get(0) : null;
	}

	/** Available RAM in bytes. */
	public static long getAvailableMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	/** Total RAM in bytes (at least 1, as it is divided by). */
	public static long getTotalMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return Math.max(1, mi.totalMem);
	}
}
