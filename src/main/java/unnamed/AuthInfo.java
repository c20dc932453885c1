/*
 * Holds the three OAuth values that QqShare copies into every request as oauth_consumer_key,
 * access_token and openid. All three start null and are filled only through the setters.
 */
package unnamed;

public class AuthInfo {

    private String consumerKey;
    private String accessToken;
    private String openId;

    public String getConsumerKey() {
        return consumerKey;
    }

    public void setConsumerKey(String consumerKey) {
        this.consumerKey = consumerKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
