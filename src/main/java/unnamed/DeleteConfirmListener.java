/*
 * OK handler for the delete confirmation dialog: it closes the dialog, then sends a delete love
 * action for the account's id through the shared requester, leaving the shown list unchanged.
 */
package unnamed;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {
    private final CommonDialog dialog;
    private final LoveAccount account;
    final LoveAccountManageView owner;

    DeleteConfirmListener(LoveAccountManageView view, CommonDialog commonDialog, LoveAccount loveAccount) {
        owner = view;
        dialog = commonDialog;
        account = loveAccount;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppContext.getInstance().getRequester().sendLoveAction(account.getId(), LoveAction.E_LoveAction_Delete);
    }
}
