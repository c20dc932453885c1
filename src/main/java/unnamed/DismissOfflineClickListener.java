/*
 * Click handler that only dismisses the CommonDialog it was built with.
 */
package unnamed;

import android.view.View;

class DismissOfflineClickListener implements android.view.View.OnClickListener {
	final HomeView2 home;
	private final CommonDialog dialog;

	DismissOfflineClickListener(HomeView2 home, CommonDialog dialog) {
		this.home = home;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
