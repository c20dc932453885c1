package unnamed;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Captures the flipper, both pages and the flag so prepareFramesFor can run later, on whichever
 * thread runs this.
 */
public class FlipRunnable implements Runnable {
    private final BaseView firstPage;
    private final BaseView secondPage;
    private final boolean flag;
    final ITOViewFlipper flipper;

    public FlipRunnable(ITOViewFlipper flipper, BaseView page,
                        BaseView page1, boolean flag) {
        this.flipper = flipper;
        firstPage = page;
        secondPage = page1;
        this.flag = flag;
    }

    @Override
    public void run() {
        ITOViewFlipper.prepareFramesFor(flipper, firstPage, secondPage, flag);
    }
}
