package unnamed;

/**
 * Opens the soft keyboard on the home search field when run.
 */
class ShowKeyboardTask implements Runnable {
	final ITOHome2 home;

	ShowKeyboardTask(ITOHome2 itohome2) {
		home = itohome2;
	}

	@Override
	public void run() {
		CommonUtils.showKeyboard(home.searchEdit);
	}
}
