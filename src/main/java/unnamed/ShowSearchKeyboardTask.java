/*
 * Opens the soft keyboard on HomeView's search input after the task is posted.
 */
package unnamed;

class ShowSearchKeyboardTask implements Runnable {
	final HomeView home;

	ShowSearchKeyboardTask(HomeView home) {
		this.home = home;
	}

	public void run() {
		CommonUtils.showKeyboard(home.searchInput);
	}
}
