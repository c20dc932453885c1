/*
 * Click listener that closes the screen: onClick casts the stored Context to MainActivity and
 * calls finish, so the context given to the constructor must be that activity or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.seldaro.qmnc.MainActivity;

class FinishActivityListener implements View.OnClickListener {
   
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
   FinishActivityListener(ProtocolMessageHandler updateHelper, Context context) {
      this.updateHelper = updateHelper;
      this.context = context;
   }
   
   @Override
   public void onClick(View view) {
      ((MainActivity)context).finish();
   }
   
}
