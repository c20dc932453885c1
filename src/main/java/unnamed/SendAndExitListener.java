/*
 * Click listener that opens the update URL through the owning handler, resets the stored status to
 * 0 and finishes the screen; the context must be a MainActivity or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.seldaro.qmnc.MainActivity;

class SendAndExitListener implements View.OnClickListener {
   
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
    * @param context context
    */
   SendAndExitListener(ProtocolMessageHandler updateHelper, String url, Context context) {
      this.updateHelper = updateHelper;
      this.url = url;
      this.context = context;
   }
   
   @Override
   public void onClick(View view) {
      updateHelper.openUpdateUrl(url);
      // Resetting the stored status to 0 is what sets this listener apart from
      // SendAndFinishListener, which only opens the URL and finishes.
      AppContext.getInstance().getPrefs().setStatus(0);
      ((MainActivity)context).finish();
   }
   
}
