package unnamed;

class ShowSearchKeyboardTask implements Runnable {
	final HomeView home;

	ShowSearchKeyboardTask(HomeView homeview) {
		home = homeview;
	}

	public void run() {
		// Opens the keyboard on the search input; posted from HomeView when the bar is shown.
		CommonUtils.showKeyboard(home.searchInput);
	}
}
