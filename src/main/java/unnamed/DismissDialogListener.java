package unnamed;

import android.view.View;

/**
 * Click handler that only dismisses the given dialog; it changes no other state and does not
 * finish the activity.
 */
class DismissDialogListener implements View.OnClickListener {
   
   /**
    * owner of this listener
    */
   final ProtocolMessageHandler updateHelper;
   
   /**
    * the dialog to be dismissed
    */
   private final CommonDialog dialog;
   
   /**
    * Construct<br>
    * @param updateHelper ProtocolMessageHandler
    * @param dialog CommonDialog
    */
   DismissDialogListener(ProtocolMessageHandler updateHelper, CommonDialog dialog) {
      this.updateHelper = updateHelper;
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View view) {
      // Dismissing rather than cancelling means no cancel listener on the dialog is triggered by
      // this click.
      dialog.dismiss();
   }
   
}
