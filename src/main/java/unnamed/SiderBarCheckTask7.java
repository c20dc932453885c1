package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarCheckTask7 implements Runnable {
	final SiderBar bar;

	public SiderBarCheckTask7(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		// Shows page 7 and, if it is an ItoPage7, asks it to load data.
		Page p = AppManager.getInstance().getPageManager().showPage(7);
		if (p instanceof ItoPage7) {
			((ItoPage7) p).requestData();
		}
	}
}
