package unnamed;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Captures the flipper, both pages and the direction so prepareFramesFor can run later, on whichever
 * thread runs this.
 */
public class FlipRunnable implements Runnable {
    private final BaseView oldPage;
    private final BaseView newPage;
    private final boolean forward;
    final ITOViewFlipper flipper;

    public FlipRunnable(ITOViewFlipper flipper, BaseView oldPage,
                        BaseView newPage, boolean forward) {
        this.flipper = flipper;
        this.oldPage = oldPage;
        this.newPage = newPage;
        this.forward = forward;
    }

    @Override
    public void run() {
        ITOViewFlipper.prepareFramesFor(flipper, oldPage, newPage, forward);
    }
}
