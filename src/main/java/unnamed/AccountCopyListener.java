/*
 * Copies one filtered account to the clipboard when its row's button is tapped. It also logs an
 * analytics event with the filter view's gift id and asks that view to open its copy dialog.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class AccountCopyListener implements View.OnClickListener
{
    final AccountListAdapter adapter;
    private final String accountText;

    AccountCopyListener(AccountListAdapter adapter, String accountText)
    {
        this.adapter = adapter;
        this.accountText = accountText;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(adapter.filterView.getContext(), "36", String.valueOf(adapter.filterView.giftId));
        ClipboardManager clipboard = (ClipboardManager) adapter.filterView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The raw account is copied, without the label prefix that the row displays.
        clipboard.setText(accountText);
        adapter.filterView.showCopyDialog();
    }
}
