package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.ProgressWebView;

/**
 * Page 10: in-app web page, with a progress bar along its top while a page loads.
 */
public class UrlPage extends BaseView {
	private final WebView webView;

	public UrlPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_MY_WEB;
		webView = new ProgressWebView(context);
		webView.setWebViewClient(new WebViewClient());
		addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	@Override
	public void handleMessage(Message message) {
	}

	/** Back goes back in the web history first. */
	@Override
	public boolean onKeyBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
