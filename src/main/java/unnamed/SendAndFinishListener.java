package unnamed;

import android.content.Context;
import android.view.View;

import com.seldaro.qmnc.MainActivity;

/**
 * Click handler that opens the update URL and then closes the activity. Unlike
 * SendAndExitListener, it leaves the user status unchanged.
 */
class SendAndFinishListener implements View.OnClickListener {
   
   /**
    * owner of this listener
    */
   final ProtocolMessageHandler updateHelper;
   
   /**
    * UpdateURL
    */
   private final String url;
   
   /**
    * Context
    */
   private final Context context;
   
   /**
    * Construct<br>
    * @param updateHelper ProtocolMessageHandler
    * @param url String
    * @param context Context
    */
   SendAndFinishListener(ProtocolMessageHandler updateHelper, String url, Context context) {
      this.updateHelper = updateHelper;
      this.url = url;
      this.context = context;
   }
   
   @Override
   public void onClick(View view) {
      // The context must be a MainActivity, or the cast on the next line throws
      // ClassCastException.
      updateHelper.openUpdateUrl(url);
      ((MainActivity)context).finish();
   }
   
}
