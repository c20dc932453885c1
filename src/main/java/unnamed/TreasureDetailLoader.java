/*
 * Runnable that fills a TreasureDetailView's fields, then removes its loading dialog.
 */
package unnamed;

class TreasureDetailLoader implements Runnable {

	final TreasureDetailView view;

	TreasureDetailLoader(TreasureDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fillData();
		view.removeProgressDialog();
	}

}
