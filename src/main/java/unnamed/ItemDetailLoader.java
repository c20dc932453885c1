/*
 * Runnable that fills an ItemDetailView's fields, then removes its loading dialog.
 */
package unnamed;

class ItemDetailLoader implements Runnable {

	final ItemDetailView view;
	
	ItemDetailLoader(ItemDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fillData();
		view.removeProgressDialog();
	}
}
