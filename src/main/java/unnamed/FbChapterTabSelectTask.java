/*
 * Switches FbTabView to the chapter tab: selectTab(998) loads that type, this tab turns gold and
 * selected, the others turn white, and the dialog closes.
 */
package unnamed;

class FbChapterTabSelectTask implements Runnable {
	final FbTabView view;

	FbChapterTabSelectTask(FbTabView view) {
		this.view = view;
	}

	public void run() {
		view.selectTab(998);
		view.mainTab.setTextColor(0xFFFFFFFF);
		view.chapterTab.setTextColor(0xFFFFBA00);
		view.activityTab.setTextColor(0xFFFFFFFF);

		view.mainTab.setSelected(false);
		view.chapterTab.setSelected(true);
		view.activityTab.setSelected(false);

		view.removeProgressDialog();
	}
}
