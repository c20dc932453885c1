/*
 * Confirm action of the offline-message dialog. It dismisses the dialog, resets
 * HomeView2.offlineMsgCount to zero and opens VIEW_USER. When that page is a MessageCenterPage, it
 * asks it to load data.
 */
package unnamed;

import android.view.View;

class OfflineReadListener implements View.OnClickListener {
	final HomeView home;
	private final CommonDialog dialog;

	OfflineReadListener(HomeView home, CommonDialog dialog) {
		this.home = home;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		HomeView2.offlineMsgCount = 0;
		BaseView page = AppContext.getInstance().getFlipper()
				.showPage(BaseView.VIEW_USER);
		if (page instanceof MessageCenterPage) {
			((MessageCenterPage) page).requestData();
		}
	}
}
