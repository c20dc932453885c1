/*
 * Shares a link to Qzone by posting title, comment and url, plus the three OAuth fields from
 * AuthInfo, to the QQ graph share endpoint through OAuthRequest.
 */
package unnamed;

public class QqShare {

    private AuthInfo authInfo;

    public QqShare(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    // add auth info before send
    private void addAuthAndSend(String url, RequestParams params, String method, RequestListener listener) {
        // Credentials are added to the caller's params object in place. A null authInfo makes
        // these calls throw.
        params.put("oauth_consumer_key", authInfo.getConsumerKey());
        params.put("access_token", authInfo.getAccessToken());
        params.put("openid", authInfo.getOpenId());
        OAuthRequest.send(url, params, method, listener);
    }

    public void shareToQzone(String title, String comment, String url, RequestListener listener) {
        RequestParams params = new RequestParams();
        // The title gets a fixed prefix in front of the given text.
        params.put("title", "来自#玩吧攻略#" + title);
        params.put("comment", comment);
        params.put("url", url);

        addAuthAndSend("https://graph.qq.com/share/add_share", params, "POST", listener);
    }
}
