/*
 * Runnable that fills an EquipDetailView's fields, then removes its loading dialog.
 */
package unnamed;

class EquipDetailLoader implements Runnable {

	final EquipDetailView view;
	
	EquipDetailLoader(EquipDetailView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.fillData();
		view.removeProgressDialog();

	}

}
