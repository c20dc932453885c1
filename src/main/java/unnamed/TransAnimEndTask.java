package unnamed;

/**
 * Lets BaseView.postOnTransAnimEnd call the hook on the UI thread.
 */
class TransAnimEndTask implements Runnable {
	final BaseView view;

	TransAnimEndTask(BaseView baseview) {
		view = baseview;
	}

	@Override
	public void run() {
		view.onTransAnimEnd();
	}
}
