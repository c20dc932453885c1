/*
 * Holds the share title, description, URL and context, and opens a menu of share targets whose
 * selection is handled by ShareOptionListener.
 */
package unnamed;

import android.content.Context;

import com.seldaro.qmnc.R;

public class ShareDialogHelper
{
    Context context;
    String shareTitle;
    String shareDescription;
    String shareUrl;

    public ShareDialogHelper(Context ctx, String title, String desc, String url)
    {
        this.context = ctx;
        this.shareTitle = title;
        this.shareDescription = desc;
        this.shareUrl = url;
    }

    public void showShareDialog()
    {
        // The order of the four labels fixes the positions that ShareOptionListener switches on: 0
        // WeChat, 1 Qzone, 2 Sina, 3 cancel.
        new ContextMenuDialog(context, context.getString(R.string.share),
                new int[] {
                        R.string.share_to_weixin, R.string.share_to_qqzone,
                        R.string.share_to_sina, R.string.cancel
                }, new ShareOptionListener(this), null).show();
    }
}
