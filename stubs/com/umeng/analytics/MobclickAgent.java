/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which cannot be had
 * here. It keeps the events and page sessions it is told about in memory instead of uploading them.
 */
package com.umeng.analytics;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

public class MobclickAgent {
	private static final List<String> events = new ArrayList<String>();
	private static boolean debugMode;
	private static int resumed;

	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static void onResume(Context context) {
		resumed++;
	}

	public static void onPause(Context context) {
		resumed--;
	}

	public static void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null);
	}

	public static synchronized void onEvent(Context context, String eventId, String label) {
		events.add(label == null ? eventId : eventId + ":" + label);
		if (debugMode) {
			android.util.Log.d("MobclickAgent", "event " + eventId + " " + label);
		}
	}

	/** Events recorded so far, each "id" or "id:label". */
	public static synchronized List<String> getEvents() {
		return new ArrayList<String>(events);
	}
}
