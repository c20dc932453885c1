/*
 * Runnable that switches the app's page flipper to the family page.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarFamilyTask implements Runnable {
	final SiderBar bar;

	public SiderBarFamilyTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_FAMILY);
	}
}
