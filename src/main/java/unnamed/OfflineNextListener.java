/*
 * Cancel action of the offline-message dialog: it only dismisses the dialog and leaves the count
 * unchanged.
 */
package unnamed;

import android.view.View;

class OfflineNextListener implements View.OnClickListener {
	final HomeView home;
	private final CommonDialog dialog;

	OfflineNextListener(HomeView home, CommonDialog dialog) {
		this.home = home;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
