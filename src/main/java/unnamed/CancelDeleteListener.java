/*
 * Cancel handler for the delete confirmation dialog that LoveAccountManageView.confirmDelete
 * builds: it only dismisses that dialog and sends no request.
 */
package unnamed;

import android.view.View;

class CancelDeleteListener implements View.OnClickListener {
    final LoveAccountManageView owner;
    private final CommonDialog dialog;

    CancelDeleteListener(LoveAccountManageView view, CommonDialog commonDialog) {
        owner = view;
        dialog = commonDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
