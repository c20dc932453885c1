/*
 * Runs a flipper's slide animation on a background thread. It marks the flipper as animating and
 * sets the direction. Then, every 30 ms, it moves the slide offset forward by step, up to limit,
 * and asks for a redraw. The loop ends only when something else clears the animating flag, because
 * nothing here clears it.
 */
package unnamed;

import com.seldaro.qmnc.ui.ITOViewFlipper;

public class FlipThread  extends Thread {
	private final boolean forward;
	private final int step;
	private final int limit;
	final ITOViewFlipper flipper;
	
	public FlipThread(ITOViewFlipper flipper, boolean forward, int step, int limit) {
		this.flipper = flipper;
		this.forward = forward;
		this.step = step;
		this.limit = limit;
	}

	@Override
	public void run() {
		ITOViewFlipper.setAnimating(flipper, true);
		ITOViewFlipper.setForward(flipper, forward);

        while (ITOViewFlipper.isAnimating(flipper)) {
            switch (ITOViewFlipper.getAnimationType(flipper)) {
                case 1:
                case 2:
                case 3:
                    // advance the slide offset, clamped to the limit
                    if ((ITOViewFlipper.getSlideOffset(flipper) + step) > limit){
                        // For example, offset 90, step 20 and limit 100 give 110, so the offset is
                        // set to 100 and stays there on later passes.
                        ITOViewFlipper.setSlideOffset(flipper, limit);
                    }else {
                        ITOViewFlipper.setSlideOffset(flipper, ITOViewFlipper.getSlideOffset(flipper) + step);
                    }
                    break;
                // Other animation types leave the offset unchanged but still reach the redraw
                // check and the sleep.
                default:
                    break;
            }
            // A redraw is requested only while both bitmaps exist and are not recycled, so frames
            // are skipped instead of drawn from released bitmaps. postInvalidate is used because
            // this runs off the UI thread.
            if (ITOViewFlipper.getCurrentBitmap(flipper) != null && !ITOViewFlipper.getCurrentBitmap(flipper).isRecycled()
                    && ITOViewFlipper.getNextBitmap(flipper) != null && !ITOViewFlipper.getNextBitmap(flipper).isRecycled()) {
                flipper.postInvalidate();
            }
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
	}
}
