package unnamed;

import android.view.View;

class OfflineReadListener implements View.OnClickListener {
	final HomeView home;
	private final CommonDialog dialog;

	OfflineReadListener(HomeView homeview, CommonDialog commondialog) {
		home = homeview;
		dialog = commondialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
		// Count reset before opening the message page, so the prompt starts over from zero.
		MessageCenter.offlineMsgCount = 0;
		BasePage page = AppContext.getInstance().getPageManager()
				.showPage(15);
		if (page instanceof OfflineMessageView) {
			((OfflineMessageView) page).loadMessages();
		}
	}
}
