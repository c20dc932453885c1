package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarTask2 implements Runnable {
	final SiderBar bar;

	public SiderBarTask2(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		// Switches the page manager to page 2 when run.
		AppContext.getInstance().getFlipper().showPage(2);
	}
}
