package unnamed;

import android.content.Context;
import android.view.View;

import com.seldaro.qmnc.MainActivity;

/**
 * Click handler that opens the update URL, resets the user status, then closes the activity.
 */
class SendAndExitListener implements View.OnClickListener {
   
   /**
    * owner of this listener
    */
   final ProtocolMessageHandler updateHelper;
   
   /**
    * UpdateURL
    */
   private final String text;
   
   /**
    * Context
    */
   private final Context context;
   
   /**
    * Construct<br>
    * @param updateHelper ProtocolMessageHandler
    * @param text String
    * @param context context
    */
   SendAndExitListener(ProtocolMessageHandler updateHelper, String text, Context context) {
      this.updateHelper = updateHelper;
      this.text = text;
      this.context = context;
   }
   
   @Override
   public void onClick(View view) {
      // The URL is opened before finishing so the activity still exists when the request is made.
      updateHelper.openUpdateUrl(text);
      // Status goes back to 0 before finishing.
      AppContext.getInstance().getPrefs().setStatus(0);
      ((MainActivity)context).finish();
   }
   
}
