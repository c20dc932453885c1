package unnamed;

/**
 * Shares a link to Qzone through the app's own OAuth request (QqShare) with the stored Tencent
 * login, or to Sina Weibo. Weibo's own service cannot be had here: shareToSina stands in for it and
 * only logs the share.
 */
public class ShareManager {

	public void shareToQzone(String title, String desc, String url) {
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		AuthInfo auth = new AuthInfo();
		auth.setConsumerKey(prefs.getTencentAppKey());
		auth.setAccessToken(prefs.getTencentToken());
		auth.setOpenId(prefs.getTencentAccountId());
		new QqShare(auth).shareToQzone(title, desc, url, new RequestListener() {
			@Override
			public void onComplete(String response) {
				CommonUtils.logDebug("qzone share: " + response);
			}

			@Override
			public void onError(Exception e) {
				CommonUtils.logDebug("qzone share failed: " + e);
			}
		});
	}

	public void shareToSina(String title, String desc, String url) {
		CommonUtils.logDebug("sina share: " + title + " " + desc + " " + url);
	}
}
