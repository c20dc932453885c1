/*
 * Handles a tap on a data-page tab, whose tag is its index. It records the selection, recolours
 * every tab, scrolls the strip, moves the pager, sets the arrows and loads the list page if it has
 * not been loaded yet.
 */
package unnamed;

import android.view.View;

/**
 * A tab of the data page: marks it selected, shows its list page and loads that list the first
 * time.
 */
class TabClickListener implements View.OnClickListener {
	final SearchPageView host;
	private final int selectedBg;
	private final int normalBg;

	TabClickListener(SearchPageView host, int selectedBg, int normalBg) {
		this.host = host;
		this.selectedBg = selectedBg;
		this.normalBg = normalBg;
	}

	@Override
	public void onClick(View view) {
		int tag = (Integer) view.getTag();
		host.selectedIndex = tag;
		for (int i = 0; i < host.tabViews.size(); i++) {
			((View) host.tabViews.get(i)).setBackgroundResource(i == tag ? selectedBg : normalBg);
		}
		// The strip child at 2 * tag is used, so the tab at index 3 scrolls to child 6.
		host.tabScroll.smoothScrollTo(host.tabContainer.getChildAt(2 * tag).getLeft(), 0);
		if (tag != host.viewPager.getCurrentItem()) {
			host.viewPager.setCurrentItem(tag);
		}
		// Tags 0 and 1 pass (false, true). With 8 tabs, tags 6 and 7 pass (true, false). Any other
		// tag passes (true, true).
		if (tag <= 1) {
			host.updateArrows(false, true);
		} else if (tag >= host.tabViews.size() - 2) {
			host.updateArrows(true, false);
		} else {
			host.updateArrows(true, true);
		}
		ItemListPage page = (ItemListPage) host.pages.get(tag);
		if (!page.isLoaded()) {
			host.showProgressDialog(com.seldaro.qmnc.R.string.loading_tip);
			page.load();
		}
	}
}
