/*
 * Runnable that reads a SkillInfo from the message, recomputes home.needsPicDownload, and shows a
 * DataUpdateDialog stored in home.loadingDialog when the info is enabled or pictures are uncached;
 * otherwise nothing shows.
 */
package unnamed;

import android.os.Message;

class MessageDialogTask implements Runnable {
	final HomeView2 home;
	private final Message message;

	MessageDialogTask(HomeView2 home, Message message) {
		this.home = home;
		this.message = message;
	}

	@Override
	public void run() {
		SkillInfo updateInfo = (SkillInfo) message.obj;
		home.needsPicDownload = home.hasUncachedPics();
		if (updateInfo.isEnabled() || home.needsPicDownload) {
			home.loadingDialog = new DataUpdateDialog(home.getContext());
			home.loadingDialog.setUpdateInfo(updateInfo, home.needsPicDownload);
			home.loadingDialog.show();
		}
	}
}
