package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarTask8 implements Runnable {
	final SiderBar bar;

	public SiderBarTask8(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		// Switches the page manager to page 8 when run.
		AppContext.getInstance().getFlipper().showPage(8);
	}
}
