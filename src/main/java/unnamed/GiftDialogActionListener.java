/*
 * Positive-button handler for the gift detail dialog. When the gift's app is not installed it
 * opens the download URL; otherwise it launches the package. Each path logs its own analytics
 * event, and the dialog is dismissed either way.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GiftDialogActionListener implements View.OnClickListener
{
    private final CommonDialog dialog;
    final GiftDetailView giftView;

    GiftDialogActionListener(GiftDetailView view, CommonDialog dialog)
    {
        giftView = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (!giftView.active)
        {
            MobclickAgent.onEvent(giftView.getContext(), "31", String.valueOf(giftView.gift.getGiftId()));
            CommonUtils.openUrl(giftView.gift.getDownloadUrl());
        }
        else
        {
            MobclickAgent.onEvent(giftView.getContext(), "51");
            MobclickAgent.onEvent(giftView.getContext(), "30", String.valueOf(giftView.gift.getGiftId()));
            CommonUtils.launchApp(giftView.getContext(), giftView.gift.getPackageName());
        }
        // The dialog is dismissed after the action, on both paths.
        dialog.dismiss();
    }
}
