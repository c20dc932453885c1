/*
 * Handles the recommend menu from MoreDialog. Choosing item 0 builds an SMS recommendation from
 * string resources and opens a chooser for apps that handle smsto; any other index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.seldaro.qmnc.R;

class ShareActionListener implements MenuItemSelectListener {
    final MoreDialog dialog;

    ShareActionListener(MoreDialog moreDialog) {
        dialog = moreDialog;
    }

    @Override
    public void onItemSelected(int which, Object extra) {
        switch (which) {
            case 0: {
                Context context = AppContext.getInstance().getMainActivity();
                // The content is a formatted string resource filled with the home title and the
                // fixed "59". It passes through Html.fromHtml and is then flattened to plain text
                // for the SMS body.
                Spanned content = Html.fromHtml(context.getString(R.string.siderbar_tuijian_content,
                        context.getString(R.string.home_title), "59"));
                Intent intent = new Intent("android.intent.action.SENDTO",
                        Uri.parse("smsto:"));
                // A new task is needed when the context is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("exit_on_sent", true);
                intent.putExtra("sms_body", content.toString());
                intent.putExtra("android.intent.extra.STREAM", (Parcelable) null);
                // Any exception from starting the chooser is caught and dropped, so the choice
                // then has no visible effect.
                try {
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.shareto)));
                } catch (Exception exception) {
                }
                break;
            }
            default:
                break;
        }
    }
}
