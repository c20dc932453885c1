package unnamed;

import com.seldaro.qmnc.ui.widget.SiderBar;

public class SiderBarFavoritesTask implements Runnable {
	final SiderBar bar;

	public SiderBarFavoritesTask(SiderBar bar) {
		this.bar = bar;
	}

	@Override
	public void run() {
		// Shows page 7 and, if it is a FavoritesPage, asks it to load data.
		BaseView p = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_COLLATE);
		if (p instanceof FavoritesPage) {
			((FavoritesPage) p).requestData();
		}
	}
}
