package unnamed;

class HideKeyboardTask implements Runnable {
	final HomeView home;

	HideKeyboardTask(HomeView homeview) {
		home = homeview;
	}

	public void run() {
		// Opens the keyboard on the search input; posted from HomeView when the bar is shown.
		CommonUtils.showKeyboard(home.searchInput);
	}
}
