/*
 * Runnable that fills a ScrollDetailView's fields, then removes its loading dialog.
 */
package unnamed;

class ScrollDetailLoader implements Runnable {
	
	final ScrollDetailView view;

	ScrollDetailLoader(ScrollDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fillData();
		view.removeProgressDialog();
	}
}
