/*
 * Handles the row button, whose role depends on who owns the account. On the user's own account it
 * shows a progress dialog and sends a top action; LoveAccountView handles the reply under message
 * 24 by closing the dialog and reloading page 0. On any other account it copies the account text
 * to the clipboard and marks the account copied.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class TopOrCopyListener implements View.OnClickListener {

    final LoveAccountAdapter adapter;

    TopOrCopyListener(LoveAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LoveAccount item = (LoveAccount) v.getTag();
        if (item.getUserId() == adapter.owner.selfId) {
            adapter.owner.showProgressDialog(R.string.submiting_tip);
            MobclickAgent.onEvent(adapter.owner.getContext(), "17", "Main");
            AppContext.getInstance().getRequester()
            .sendLoveAction(item.getId(), LoveAction.E_LoveAction_Top);
        } else {
            MobclickAgent.onEvent(adapter.owner.getContext(), "16", "Main");
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) adapter.owner.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(item.getAccount() + "");

            AppContext.getInstance().getLoveAccountService().markCopied(item);
            // The first copy shows the explanatory dialog and clears the flag, and every later
            // copy gets a short toast instead.
            if (AppContext.getInstance().getPrefs().isFirstCopy()) {
                adapter.owner.showCopyTip(item.getAccountType());
                AppContext.getInstance().getPrefs().setFirstCopy(false);
            } else {
                // Types without a case, such as self accounts, keep the generic success text.
                int copySuccessRes = R.string.love_account_account_copy_succ;
                switch (item.getAccountType()) {
                case E_LoveAccountType_QQ:
                    copySuccessRes = R.string.love_account_account_copy_succ_qq;
                    break;
                case E_LoveAccountType_WX:
                    copySuccessRes = R.string.love_account_account_copy_succ_wx;
                    break;
                case E_LoveAccountType_SINA:
                    copySuccessRes = R.string.love_account_account_copy_succ_sina;
                    break;
                }
                CommonUtils.showToast(adapter.owner.getContext().getString(copySuccessRes),
                        Gravity.CENTER, 0, 0, 1);
            }
        }
    }

}
