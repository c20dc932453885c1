/*
 * Stand-in for the open-platform SDK's request callback that QqShare hands to OAuthRequest; the
 * SDK cannot be had here.
 */
package unnamed;

public interface RequestListener {
	void onComplete(String response);

	void onError(Exception e);
}
