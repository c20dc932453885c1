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
        // Message 505 goes to target 46 before onAccountSelected runs, which may dismiss the
        // dialog.
        Message msg = new Message();
        msg.what = 505;
        AppContext.getInstance().getPageManager().dispatchMessage(msg, 46);
        dialog.onAccountSelected(viewId);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    private final int viewId;
}
