/*
 * Runnable that shows the soft keyboard on HomeView2's searchEdit field.
 */
package unnamed;

class ShowKeyboardTask implements Runnable {
	final HomeView2 home;

	ShowKeyboardTask(HomeView2 home) {
		this.home = home;
	}

	@Override
	public void run() {
		CommonUtils.showKeyboard(home.searchEdit);
	}
}
