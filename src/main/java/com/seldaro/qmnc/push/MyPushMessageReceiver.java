/*
 * Handles callbacks from the push SDK. A successful bind uploads the user and channel ids through
 * the shared requester and saves them in prefs; a successful unbind clears the saved bind flag. A
 * pass-through message is JSON whose custom_content may carry act, actval and z; when act is
 * present, a notification is posted that opens MainActivity with those values as the action,
 * action_value and action_value_z extras. A click on an SDK notification builds the same extras
 * from its custom content and starts MainActivity directly. The tag callbacks only log, because
 * reportMessage does nothing.
 */
package com.seldaro.qmnc.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.seldaro.qmnc.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppMetaData;
import unnamed.AppContext;
import unnamed.CommonUtils;

public class MyPushMessageReceiver extends FrontiaPushMessageReceiver {

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		CommonUtils.logDebug(responseString);
		// 解绑定成功
			if (errorCode == 0) {
				// As in onBind, only a zero error code counts as success.
				AppMetaData.saveBindFlag(context, false);
			}
		reportMessage(context, responseString);
	}

	// 百度推送服务的sdk要我们重载这个方法
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {

		CommonUtils.logDebug("onBind errorCode=" + errorCode + " appid=" + appid
				+ " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId);
		if (errorCode == 0) { // 绑定成功
			// Both ids must be non-empty. The upload and both pref writes share one try block, so
			// an exception in the upload skips saving the ids.
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(channelId)) {
				try {
					AppContext.getInstance().getRequester()
							.sendUploadDeviceToken(userId, channelId);
					AppContext.getInstance().getPrefs().setPushUserId(userId);
					AppContext.getInstance().getPrefs()
							.setPushChannelId(channelId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onListTags(Context context, int errorCode, List tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		CommonUtils.logDebug(responseString);

		reportMessage(context, responseString);
	}

	@Override
	public void onSetTags(Context context, int errorCode, List successTags,
			List failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		CommonUtils.logDebug(responseString);

		reportMessage(context, responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		CommonUtils.logDebug("透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString);
		String customContent = "";// 传过来的自定义json
		String title = ""; // 透传消息通知里的title
		
		String act = "";
		String actval = "";
		String z = "";


		// 将json格式的字符串转成json对象
		JSONObject jsonObject;
		try {
			// A message that is not valid JSON throws JSONException, which the outer catch logs,
			// and no notification is posted.
			if (message != "" & message != null) {
				jsonObject = new JSONObject(message);
				// （非必选）标题部分
				if (!jsonObject.isNull("description")) {
					title = jsonObject.optString("description");
				}
				if (!jsonObject.isNull("custom_content")) {
					customContent = jsonObject.optString("custom_content");
				}
			}

			// 剩下是附加内容部分
			if (customContent != "" & customContent != null) {
				JSONObject customJson = new JSONObject(customContent);
				// 自定义内容act，有act时才发通知
				if (!customJson.isNull("act")) {
					act = customJson.optString("act");

					if (!customJson.isNull("actval")) {
						actval = customJson.optString("actval");

					}
					if (!customJson.isNull("z")) {
						z = customJson.optString("z");

					}
					
					// Example: custom_content {"act":"a","actval":"b"} yields the extras action=a,
					// action_value=b and action_value_z="".
					String tickerText = context.getResources().getString(R.string.home_title);
					NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
					Notification notification = new Notification(R.drawable.icon, tickerText, System.currentTimeMillis());
					Intent intent = new Intent();   
			        // The explicit component sends the intent to MainActivity.
			        // FLAG_ACTIVITY_NEW_TASK is needed because it is launched from a receiver
			        // context, not an activity.
			        intent.setComponent(new ComponentName("com.seldaro.qmnc", "com.seldaro.qmnc.MainActivity"));
			        intent.setAction(Intent.ACTION_VIEW);   
			        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("action", act);
					intent.putExtra("action_value", actval);
					intent.putExtra("action_value_z", z);
					// Matching ignores extras, so the shown notification's PendingIntent takes this
					// push's act and values.
					PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					notification.setLatestEventInfo(context, tickerText, title, pi);
					notification.defaults = Notification.DEFAULT_SOUND;//设置默认声音  
					// In the vibrate pattern the first value is the delay before starting, then on
					// and off times alternate: 0 ms wait, 100 ms on, 200 ms off, 300 ms on.
					notification.vibrate = new long[]{ 0, 100, 200, 300 };//设置震动,若要震动就需要加上权限<uses-permission android:name="android.permission.VIBRATE"/>  
					notification.flags |= Notification.FLAG_AUTO_CANCEL;//点击后消失  
					// The fixed id 1 makes each new push replace the previous notification, so
					// with FLAG_UPDATE_CURRENT only the latest push's action is reachable.
					manager.notify(1, notification);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		CommonUtils.logDebug("onNotificationClicked");
		String act = "";
		String actval = "";
		String z = "";
		
		// 自定义内容的json串
		if (customContentString != null & customContentString != "") {
			try {
				JSONObject customJson = new JSONObject(customContentString);
				if (!customJson.isNull("act")) {
					act = customJson.optString("act");

					if (!customJson.isNull("actval")) {
						actval = customJson.optString("actval");

					}
					if (!customJson.isNull("z")) {
						z = customJson.optString("z");

					}

					Intent intent = new Intent();						
			        intent.setComponent(new ComponentName("com.seldaro.qmnc",
							"com.seldaro.qmnc.MainActivity")); 
			        intent.setAction(Intent.ACTION_VIEW);
			        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("action", act);
					intent.putExtra("action_value", actval);
					intent.putExtra("action_value_z", z);
					context.startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List successTags, List failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + successTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		CommonUtils.logDebug(responseString);

		reportMessage(context, responseString);
	}

	/**
	 * Does nothing, so onUnbind and the tag callbacks only log.
	 */
	private void reportMessage(Context context, String message) {
	}
}
