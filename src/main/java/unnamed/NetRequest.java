package unnamed;

import android.os.Handler;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * One HTTP request: its flag (a request flag, 1000 for an image, -100 for a geocode lookup),
 * URL, optional form parameters, the handler the reply is posted to, and the image it fetches.
 */
public class NetRequest {
	private final int flag;
	private final String url;
	private final List<NameValuePair> params;
	private final Handler handler;
	private final ImageRequest imageRequest;

	public NetRequest(int flag, String url, List<NameValuePair> params, Handler handler, ImageRequest imageRequest) {
		this.flag = flag;
		this.url = url;
		this.params = params;
		this.handler = handler;
		this.imageRequest = imageRequest;
	}

	public int getFlag() {
		return flag;
	}

	public String getUrl() {
		return url;
	}

	public Handler getHandler() {
		return handler;
	}

	public ImageRequest getImageRequest() {
		return imageRequest;
	}
}
