/*
 * Closes the dialog it was built with; showCopyTip attaches it to the dialog's OK button.
 */
package unnamed;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    private final CommonDialog dialog;

    DialogDismissListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
