/*
 * Negative-button handler for the gift detail dialog: logs an analytics event with the shown
 * gift's id, then dismisses the dialog without doing anything else.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GiftDialogCancelListener implements View.OnClickListener
{
    private final CommonDialog dialog;
    final GiftDetailView giftView;

    GiftDialogCancelListener(GiftDetailView view, CommonDialog dialog)
    {
        giftView = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(giftView.getContext(), "29", String.valueOf(giftView.gift.getGiftId()));
        dialog.dismiss();
    }
}
