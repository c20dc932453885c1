/*
 * Guide page of the floating window: a white page with a 44dp coloured title bar (back on the
 * left, title centred, close on the right) over a web view that fills the rest. showGuide loads
 * html into the web view. Back first steps back through the web view's history and, when none is
 * left, returns to the flipper's previous page. Close asks the floating-window service to reset
 * its views. The web view is paused and resumed along with the page.
 */
package com.seldaro.wbxfc;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.ProgressWebView;

import unnamed.AppContext;
import unnamed.BaseView;
import unnamed.GlView;

/**
 * Page 38 of the floating window: one guide shown in a web view over the game, with a back
 * button (to the guide list) and a close button (back to the floating icon).
 */
public class XFGLDetailView extends BaseView implements View.OnClickListener {

	private final TextView backButton;
	private final TextView titleView;
	private final TextView closeButton;
	private final ProgressWebView webView;

	public XFGLDetailView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_XF_GL_DETAIL;
		setBackgroundColor(Color.WHITE);
		float density = getResources().getDisplayMetrics().density;
		// 12dp of horizontal padding on each bar button.
		int pad = (int) (12 * density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		addView(root, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		RelativeLayout bar = new RelativeLayout(context);
		bar.setBackgroundColor(Color.rgb(0x00, 0x66, 0x99));
		root.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));

		backButton = makeButton(context, "返回", pad);
		RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		blp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bar.addView(backButton, blp);

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		// Starts with the guide title held in AppContext, and showGuide replaces it only when
		// given a non-null title.
		titleView.setText(AppContext.getInstance().getGuideTitle());
		RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bar.addView(titleView, tlp);

		closeButton = makeButton(context, "关闭", pad);
		RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		clp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bar.addView(closeButton, clp);

		webView = new ProgressWebView(context);
		// A plain WebViewClient keeps link navigation inside this web view instead of handing it
		// to a browser.
		webView.setWebViewClient(new WebViewClient());
		// Height 0 with weight 1 makes the web view take all the height left under the bar.
		root.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	private TextView makeButton(Context context, String text, int pad) {
		TextView button = new TextView(context);
		button.setText(text);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		button.setGravity(Gravity.CENTER);
		button.setPadding(pad, 0, pad, 0);
		button.setClickable(true);
		// Both buttons share this page's onClick, which tells them apart by identity.
		button.setOnClickListener(this);
		return button;
	}

	/** Shows the guide's html under title (the game's guide title when null). */
	public void showGuide(String title, String html) {
		if (title != null)
			titleView.setText(title);
		// Base and history URLs are null, and the html is loaded as UTF-8 text.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			onKeyBackPressed();
		} else if (v == closeButton) {
			closeLayer();
		}
	}

	/** Back to the floating icon: the guide layer closes. */
	private void closeLayer() {
		// Does nothing unless the flipper is a GlView with a non-null service.
		if (mFlipper instanceof GlView && ((GlView) mFlipper).getService() != null) {
			((GlView) mFlipper).getService().resetViews();
		}
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// With no web history left, back leaves this page for the previous one in the flipper.
			mFlipper.transitionBack();
		}
		// The back press is reported as handled in both branches.
		return true;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
		webView.onPause();
	}

	@Override
	public void onViewResume() {
		webView.onResume();
	}
}
