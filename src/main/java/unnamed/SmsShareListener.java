/*
 * Handles the side bar's recommend menu. Picking the first entry builds a text from string
 * resources and offers it through a chooser of apps that handle an SMS send.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.SiderBar;

public class SmsShareListener implements MenuItemSelectListener {
	final SiderBar bar;

	public SmsShareListener(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void onItemSelected(int position, Object data) {
		// Only position 0 does anything; every other position falls through to break.
		switch (position) {
		case 0: {
			Context context = AppContext.getInstance().getContext();
			Spanned contentSpanned = Html.fromHtml(context.getString(R.string.siderbar_tuijian_content,
					context.getString(R.string.home_title),
					"59"));
			// The smsto: URI has no recipient, so the user picks one in the receiving app.
			Intent shareIntent = new Intent("android.intent.action.SENDTO",
					Uri.parse("smsto:"));
			// Needed because the start uses the application context, not an activity.
			shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			shareIntent.putExtra("exit_on_sent", true);
			// Html.fromHtml strips the markup, so the body is plain text.
			shareIntent.putExtra("sms_body", contentSpanned.toString());
			shareIntent.putExtra(Intent.EXTRA_STREAM, (Parcelable) null);
			// Failures to start the chooser are ignored silently.
			try {
				context.startActivity(Intent.createChooser(shareIntent,
						context.getString(R.string.shareto)));
			} catch (Exception e) {
			}
		}
			break;
		default:
			break;
		}
	}
}
