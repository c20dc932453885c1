/*
 * Handles the copy button on a history row. It reads the LoveAccount stored as the button's tag,
 * logs an analytics event, puts the account text on the clipboard, records the copy through the
 * love-account service and shows a centered toast.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class CopyAccountClickListener implements View.OnClickListener {
    final LoveAccountHistoryAdapter adapter;

    CopyAccountClickListener(LoveAccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LoveAccount acct = (LoveAccount) v.getTag();

        // The owning view's type picks the event label: 100 logs "Copy" and 101 logs "Comment".
        // Any other type logs nothing, but the copy still happens.
        if (this.adapter.view.type == 100) {
            MobclickAgent.onEvent(this.adapter.view.getContext(), "16", "Copy");
        } else if (this.adapter.view.type == 101) {
            MobclickAgent.onEvent(this.adapter.view.getContext(), "16", "Comment");
        }

        ClipboardManager cm = (ClipboardManager) this.adapter.view.getContext().getSystemService(ContextWrapper.CLIPBOARD_SERVICE);
        cm.setText(acct.getAccount() + "");
        AppContext.getInstance().getLoveAccountService().markCopied(acct);
        CommonUtils.showToast(this.adapter.view.getContext().getString(R.string.love_account_account_copy_succ), Gravity.CENTER, 0, 0, 0);
    }
}
