package com.seldaro.qmnc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.seldaro.qmnc.R;

/**
 * Shares a web page (extras "title", "description", "url") to WeChat chat friends. The WeChat SDK
 * is not available here, so the page goes to WeChat through the system share intent (any share
 * target when WeChat is not installed), and the activity closes.
 */
public class WXEntryActivity extends Activity {

	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		String title = extras != null ? extras.getString("title") : null;
		String description = extras != null ? extras.getString("description") : null;
		String url = extras != null ? extras.getString("url") : null;

		StringBuilder text = new StringBuilder();
		if (title != null)
			text.append(title);
		if (description != null)
			text.append(text.length() > 0 ? "\n" : "").append(description);
		if (url != null)
			text.append(text.length() > 0 ? "\n" : "").append(url);

		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		try {
			Intent target = new Intent(send).setPackage(WECHAT_PACKAGE);
			if (target.resolveActivity(getPackageManager()) != null) {
				startActivity(target);
			} else {
				startActivity(Intent.createChooser(send, getString(R.string.share_to_weixin)));
			}
		} catch (Exception e) {
			Toast.makeText(this, R.string.share_to_weixin, Toast.LENGTH_SHORT).show();
		}
		finish();
	}
}
