/*
 * Switches FbTabView to the activity tab: selectTab(997) loads that type, this tab turns gold and
 * selected, the others turn white, and the dialog closes.
 */
package unnamed;

class FbActivityTabSelectTask implements Runnable {
	final FbTabView view;

	FbActivityTabSelectTask(FbTabView view) {
		this.view = view;
	}

	public void run() {
		view.selectTab(997);
		view.mainTab.setTextColor(0xFFFFFFFF);
		view.chapterTab.setTextColor(0xFFFFFFFF);
		view.activityTab.setTextColor(0xFFFFBA00);

		view.mainTab.setSelected(false);
		view.chapterTab.setSelected(false);
		view.activityTab.setSelected(true);

		view.removeProgressDialog();
	}
}
