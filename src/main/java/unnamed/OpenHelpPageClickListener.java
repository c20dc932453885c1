/*
 * Click handler that opens a fixed web page through CommonUtils.openUrl, then dismisses its
 * CommonDialog.
 */
package unnamed;

import android.view.View;

class OpenHelpPageClickListener implements android.view.View.OnClickListener {
	final HomeView2 home;
	private final CommonDialog dialog;

	OpenHelpPageClickListener(HomeView2 home, CommonDialog dialog) {
		this.home = home;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		CommonUtils.openUrl("http://qfarm.qq.com/d/index.htm?device=android");
		dialog.dismiss();
	}
}
