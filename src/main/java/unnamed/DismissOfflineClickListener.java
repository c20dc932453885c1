package unnamed;

import android.view.View;

/**
 * Only closes the dialog; home is kept but not used.
 */
class DismissOfflineClickListener implements android.view.View.OnClickListener {
	final HomeView2 home;
	private final CommonDialog dialog;

	DismissOfflineClickListener(HomeView2 itohome2, CommonDialog commondialog) {
		home = itohome2;
		dialog = commondialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
