/*
 * Copies the progress bar's laid-out width into the dialog before each draw so setProgress can
 * scale the filled part; returning true lets drawing go ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

class ProgressWidthListener implements ViewTreeObserver.OnPreDrawListener {
	
	final DataUpdateDialog dataDialog;
	
	ProgressWidthListener(DataUpdateDialog dialog){
		this.dataDialog = dialog;
	}

	@Override
	public boolean onPreDraw() {
		this.dataDialog.progressWidth= this.dataDialog.progressBarLayout.getWidth();
		return true;
	}

}
