package unnamed;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Starts an endless rotation on the dialog's loading image.
 */
class SpinRunnable implements Runnable {
    final LoadingDialog dialog;

    SpinRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // A pivot at 0.5/0.5 of the view's own size spins it about its center. It repeats
        // forever, at one turn per 500 ms.
        RotateAnimation anim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);

        anim.setRepeatMode(RotateAnimation.RESTART);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(500);

        dialog.loadingImage.startAnimation(anim);
    }
}
