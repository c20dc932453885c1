package unnamed;

import android.os.Message;
import android.view.animation.Animation;

/**
 * Runs the QQ account pick once the button's press animation ends.
 */
class ButtonAnimationListener implements Animation.AnimationListener {
    final LoginDialog dialog;

    ButtonAnimationListener(LoginDialog dialog, int id) {
        this.dialog = dialog;
        this.viewId = id;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Message 505 goes to the home page (2), which closes the sliding menu, before
        // onAccountSelected runs, which may dismiss the dialog.
        Message msg = new Message();
        msg.what = 505;
        AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_HOME);
        dialog.onAccountSelected(viewId);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private final int viewId;
}
