/*
 * Positive-button handler for the filter page's copy dialog. The filter view's packageName holds a
 * download URL when active is false and a package name when it is true. The same field is
 * therefore opened as a URL or launched as an app, and the dialog is then dismissed.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GiftFilterDialogListener implements View.OnClickListener
{
    private final CommonDialog dialog;
    final GiftFilterView filterView;

    GiftFilterDialogListener(GiftFilterView filterView, CommonDialog dialog)
    {
        this.filterView = filterView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (!filterView.active)
        {
            MobclickAgent.onEvent(filterView.getContext(), "39", String.valueOf(filterView.giftId));
            CommonUtils.openUrl(filterView.packageName);
        }
        else
        {
            MobclickAgent.onEvent(filterView.getContext(), "38", String.valueOf(filterView.giftId));
            CommonUtils.launchApp(filterView.getContext(), filterView.packageName);
        }
        dialog.dismiss();
    }
}
