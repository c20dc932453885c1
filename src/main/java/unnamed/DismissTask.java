/*
 * Runnable that calls dismiss on the held TipPopupWindow when it runs.
 */
package unnamed;

class DismissTask implements Runnable {
	final TipPopupWindow dialog;

	DismissTask(TipPopupWindow dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		dialog.dismiss();
	}
}
