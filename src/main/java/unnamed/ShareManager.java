package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import android.widget.Toast;

import com.seldaro.qmnc.R;

/**
 * Shares a link to Qzone through the app's own OAuth request (QqShare) with the stored Tencent
 * login, or to Sina Weibo with the stored Sina login and app key through the same request helper.
 * A toast tells the user the result.
 */
public class ShareManager {

	public void shareToQzone(String title, String desc, String url) {
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		AuthInfo auth = new AuthInfo();
		auth.setConsumerKey(prefs.getTencentAppKey());
		auth.setAccessToken(prefs.getTencentToken());
		auth.setOpenId(prefs.getTencentAccountId());
		new QqShare(auth).shareToQzone(title, desc, url, new ResultToast());
	}

	public void shareToSina(String title, String desc, String url) {
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		RequestParams params = new RequestParams();
		params.put("source", prefs.getSinaAppKey());
		params.put("access_token", prefs.getSinaToken());
		params.put("status", title + desc + " " + url);
		OAuthRequest.send("https://api.weibo.com/2/statuses/update.json", params, "POST", new ResultToast());
	}

	/** Shows a share's result on the main thread: an answer whose "ret" is 0 is a success. */
	private static class ResultToast implements RequestListener {
		@Override
		public void onComplete(String response) {
			try {
				show(new JSONObject(response).optInt("ret", -1) == 0);
			} catch (JSONException e) {
				show(false);
			}
		}

		@Override
		public void onError(Exception e) {
			CommonUtils.logDebug("share failed: " + e);
			show(false);
		}

		private void show(final boolean succeeded) {
			AppContext.getInstance().getHandler().post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(AppContext.getInstance().getContext(),
							succeeded ? R.string.share_succ : R.string.share_fail, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
