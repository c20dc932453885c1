/*
 * Chrome client that mirrors a web page's load progress onto the ProgressWebView's progress bar.
 * The bar is shown while loading and hidden on completion.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.seldaro.qmnc.ui.widget.ProgressWebView;

public class ProgressChromeClient extends WebChromeClient
{
    final ProgressWebView progressView;

    public ProgressChromeClient(ProgressWebView view)
    {
        super();
        progressView = view;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        // At 100 the bar is hidden. Any lower value makes the bar visible again if it was gone,
        // then sets the value; for example, 40 shows it at 40.
        if (newProgress == 100){
            ProgressWebView.getProgressBar(progressView).setVisibility(View.GONE);
        } else {
            if (ProgressWebView.getProgressBar(progressView).getVisibility() == View.GONE)
                ProgressWebView.getProgressBar(progressView).setVisibility(View.VISIBLE);
            ProgressWebView.getProgressBar(progressView).setProgress(newProgress);
        }
        // The base handler still runs after the bar has been updated.
        super.onProgressChanged(view, newProgress);
    }
}
