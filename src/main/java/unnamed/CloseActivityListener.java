package unnamed;

import android.content.Context;
import android.view.View;

import com.seldaro.qmnc.MainActivity;

/**
 * Click handler that finishes the hosting activity. The context passed in must be a MainActivity,
 * or the cast throws.
 */
class CloseActivityListener implements View.OnClickListener {
   
   /**
    * owner of this listener
    */
   final ProtocolMessageHandler updateHelper;
   
   /**
    * Context
    */
   private final Context context;
   
   /**
    * Construct<br>
    * @param updateHelper ProtocolMessageHandler
    * @param context Context
    */
   CloseActivityListener(ProtocolMessageHandler updateHelper, Context context) {
      this.updateHelper = updateHelper;
      this.context = context;
   }
   
   @Override
   public void onClick(View view) {
      ((MainActivity)context).finish();
   }
   
}
