package unnamed;

import android.view.View;

/**
 * Click handler that only dismisses the given dialog; the activity stays open.
 */
class CancelDialogListener implements View.OnClickListener {
   
   /**
    * owner of this listener
    */
   final UpdateHelper updateHelper;
   
   /**
    * the dialog to be dismissed
    */
   private final CommonDialog dialog;
   
   /**
    * Construct<br>
    * @param updateHelper UpdateHelper
    * @param dialog CommonDialog
    */
   CancelDialogListener(UpdateHelper updateHelper, CommonDialog dialog) {
      this.updateHelper = updateHelper;
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View view) {
      // Uses dismiss, so the dialog's cancel listener is not called.
      dialog.dismiss();
   }
   
}
