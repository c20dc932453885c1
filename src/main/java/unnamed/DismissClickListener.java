package unnamed;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final HomeView2 home;
	private final CommonDialog mGameDownloadDialog;
	
	DismissClickListener(HomeView2 home, CommonDialog mGameDownloadDialog) {
		this.home = home;
		this.mGameDownloadDialog = mGameDownloadDialog;
	}
	

	@Override
	public void onClick(View v) {
		// The cancel button only closes the download dialog.
		mGameDownloadDialog.dismiss();
	}
}
