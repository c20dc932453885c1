/*
 * Switches FbTabView to the main tab: selectTab(999) loads that type, this tab turns gold and
 * selected, the others turn white, and the dialog closes.
 */
package unnamed;

class FbMainTabSelectTask implements Runnable {
	final FbTabView view;

	FbMainTabSelectTask(FbTabView view) {
		this.view = view;
	}

	public void run() {
		view.selectTab(999);
		view.mainTab.setTextColor(0xFFFFBA00);
		view.chapterTab.setTextColor(0xFFFFFFFF);
		view.activityTab.setTextColor(0xFFFFFFFF);

		view.mainTab.setSelected(true);
		view.chapterTab.setSelected(false);
		view.activityTab.setSelected(false);

		view.removeProgressDialog();
	}
}
