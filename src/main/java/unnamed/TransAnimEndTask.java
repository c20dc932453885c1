/*
 * Runnable that calls onTransAnimEnd on its view; BaseView.postOnTransAnimEnd posts it.
 */
package unnamed;

class TransAnimEndTask implements Runnable {
	final BaseView view;

	TransAnimEndTask(BaseView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.onTransAnimEnd();
	}
}
