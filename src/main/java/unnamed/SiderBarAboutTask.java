/*
 * Runnable that switches the app's page flipper to the about page.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarAboutTask implements Runnable {
	final SiderBar bar;

	public SiderBarAboutTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ABOUT);
	}
}
