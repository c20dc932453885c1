package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarCheckMessageTask implements Runnable {
	final SiderBar bar;

	public SiderBarCheckMessageTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		// Shows page 15 and, if it is a MessageCenterPage, asks it to load data.
		BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_USER);
		if (p instanceof MessageCenterPage) {
			((MessageCenterPage) p).requestData();
		}
	}
}
