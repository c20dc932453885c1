/*
 * Negative-button handler for the filter page's copy dialog: logs an analytics event with the
 * filter view's gift id, then dismisses the dialog without doing anything else.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GiftFilterCancelListener implements View.OnClickListener
{
    private final CommonDialog dialog;
    final GiftFilterView filterView;

    GiftFilterCancelListener(GiftFilterView filterView, CommonDialog dialog)
    {
        this.filterView = filterView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(filterView.getContext(), "37", String.valueOf(filterView.giftId));
        dialog.dismiss();
    }
}
