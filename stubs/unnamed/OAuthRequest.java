/*
 * Stand-in for the open-platform SDK's signed request sender; the SDK and its servers cannot be
 * had here. It sends the form for real on a worker thread, not to the platform's host but to the
 * same path on the app's server setting (ChannelUtil, system property qmnc.server), where the
 * replacement server stands in for the platform, and hands the answer to the listener.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.NameValuePair;

public class OAuthRequest {

	public static void send(final String url, final RequestParams params, final String method,
			final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					StringBuilder form = new StringBuilder();
					for (NameValuePair p : params.getValues()) {
						if (form.length() > 0) {
							form.append('&');
						}
						form.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
								.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
					}
					boolean post = "POST".equals(method);
					String local = ChannelUtil.getBaseUrl() + new URL(url).getPath().substring(1);
					HttpURLConnection conn = (HttpURLConnection) new URL(post ? local : local + "?" + form)
							.openConnection();
					conn.setRequestMethod(post ? "POST" : "GET");
					if (post) {
						conn.setDoOutput(true);
						OutputStream out = conn.getOutputStream();
						out.write(form.toString().getBytes("UTF-8"));
						out.close();
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) > 0;) {
						body.write(buf, 0, n);
					}
					in.close();
					if (listener != null) {
						listener.onComplete(body.toString("UTF-8"));
					}
				} catch (Exception e) {
					if (listener != null) {
						listener.onError(e);
					}
				}
			}
		}).start();
	}
}
