/*
 * Runnable that switches the app's page flipper to the feedback page.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarFeedbackTask implements Runnable {
	final SiderBar bar;

	public SiderBarFeedbackTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_FEED_BACK);
	}
}
