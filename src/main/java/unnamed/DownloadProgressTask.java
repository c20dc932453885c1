/*
 * Runs on the UI thread after HomeView posts it for a message of type 2, then acts on the
 * ImageRequest by its type. Type 5 loads the URL into the home banner. Type 12 counts one finished
 * picture and advances the update dialog.
 */
package unnamed;

import com.seldaro.qmnc.R;

class DownloadProgressTask implements Runnable {
	final HomeView home;
	private final ImageRequest progressData;

	DownloadProgressTask(HomeView home, ImageRequest progressData) {
		this.home = home;
		this.progressData = progressData;
	}

	public void run() {
		switch (progressData.getType()) {
		case 5:
			home.banner.loadImage(progressData.getUrl());
			break;
		case 12:
			home.picDownloadDone++;
			// This is an integer percentage of the pictures done so far. For example, 3 done of 8
			// gives 300 / 8 = 37.
			int cur = home.picDownloadDone * 100 / home.picDownloadTotal;
			String title = String.format(
					home.getResources().getString(R.string.update_downloading),
					progressData.getFileName());
			home.updateDialog.setProgress(cur);
			home.updateDialog.setTitle(title);
			if (home.picDownloadDone == home.picDownloadTotal) {
				home.updateDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
