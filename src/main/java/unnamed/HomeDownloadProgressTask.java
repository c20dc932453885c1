package unnamed;

import com.seldaro.qmnc.R;

/**
 * Applies a finished image download on the UI thread, chosen by the request type.
 */
class HomeDownloadProgressTask implements Runnable {
	final HomeView2 home;
	private final ImageRequest download;

	HomeDownloadProgressTask(HomeView2 itohome2, ImageRequest imagerequest) {
		home = itohome2;
		download = imagerequest;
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
			// A zero total skips the division and closes the dialog at once.
			if (home.picTotalCount != 0) {
				HomeView2 itohome2 = home;
				itohome2.spareCounter = 1 + itohome2.spareCounter;
				// Integer percent, e.g. 3 of 8 done gives 300 / 8 = 37.
				int i = home.spareCounter * 100 / home.picTotalCount;
				String s;
				// An ".mp3" URL picks the other title string.
				if (download.getUrl().endsWith(".mp3"))
					s = String.format(
							home.getResources().getString(
									R.string.update_downloading_video), new Object[] { download
									.getFileName() });
				else
					s = String.format(home.getResources().getString(
							R.string.update_downloading), new Object[] { download
							.getFileName() });
				home.loadingDialog.setProgress(i);
				home.loadingDialog.setTitle(s);
				// Closes the dialog once the counter reaches the total.
				if (home.spareCounter == home.picTotalCount)
					home.loadingDialog.dismiss();
			} else {
				home.loadingDialog.dismiss();
			}
			break;
		}
	}
}
