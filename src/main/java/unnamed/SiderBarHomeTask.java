/*
 * Runnable that switches the app's page flipper to the home page.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarHomeTask implements Runnable {
	final SiderBar bar;

	public SiderBarHomeTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_HOME);
	}
}
