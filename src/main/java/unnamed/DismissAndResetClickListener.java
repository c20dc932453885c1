/*
 * Click handler for a CommonDialog button: it dismisses the dialog, resets
 * HomeView2.offlineMsgCount to 0, shows the VIEW_USER page and asks it for data when it is a
 * MessageCenterPage.
 */
package unnamed;

import android.view.View;

class DismissAndResetClickListener implements android.view.View.OnClickListener {
	final HomeView2 home;
	private final CommonDialog dialog;

	DismissAndResetClickListener(HomeView2 home, CommonDialog dialog) {
		this.home = home;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		HomeView2.offlineMsgCount = 0;
		BaseView page = AppContext.getInstance().getFlipper()
				.showPage(BaseView.VIEW_USER);
		if (page instanceof MessageCenterPage)
			((MessageCenterPage) page).requestData();
	}
}
