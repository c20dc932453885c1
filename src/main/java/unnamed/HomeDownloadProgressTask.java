/*
 * Runnable applying one finished ImageRequest to HomeView2: type 5 loads its URL into the banner,
 * and type 12 adds one to picDoneCount and shows progress and file name on loadingDialog, the
 * dialog MessageDialogTask creates. The dialog closes once the done count reaches picTotalCount.
 */
package unnamed;

import com.seldaro.qmnc.R;

class HomeDownloadProgressTask implements Runnable {
	final HomeView2 home;
	private final ImageRequest download;

	HomeDownloadProgressTask(HomeView2 home, ImageRequest download) {
		this.home = home;
		this.download = download;
	}

	@Override
	public void run() {
		switch (download.getType()) {
		default:
			break;

		case 5:
			home.bannerView.loadImage(download.getUrl());
			break;

		case 12:
			// A zero total dismisses at once and avoids dividing by zero; with 8 in total and the
			// count going from 2 to 3, percent is 300 / 8 = 37 by integer division.
			if (home.picTotalCount != 0) {
				home.picDoneCount = 1 + home.picDoneCount;
				int percent = home.picDoneCount * 100 / home.picTotalCount;
				String title;
				// URLs ending in ".mp3" use the update_downloading_video format; all others use
				// update_downloading.
				if (download.getUrl().endsWith(".mp3"))
					title = String.format(
							home.getResources().getString(
									R.string.update_downloading_video), download
									.getFileName());
				else
					title = String.format(home.getResources().getString(
							R.string.update_downloading), download
							.getFileName());
				home.loadingDialog.setProgress(percent);
				home.loadingDialog.setTitle(title);
				if (home.picDoneCount == home.picTotalCount)
					home.loadingDialog.dismiss();
			} else {
				home.loadingDialog.dismiss();
			}
			break;
		}
	}
}
