/*
 * Runnable that shows the keyboard on AddLoveAccountView's account field, posted after an
 * ErrorCode.Save1 reply.
 */
package unnamed;

class FocusAccountInputTask implements Runnable {
	final AddLoveAccountView accountView;

	FocusAccountInputTask(AddLoveAccountView view) {
		accountView = view;
	}

	@Override
	public void run() {
		CommonUtils.showKeyboard(accountView.accountEdit);
	}
}
