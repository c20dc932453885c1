/*
 * Welcome page that sets its view id to VIEW_MAIN and does nothing else: it ignores messages,
 * orientation changes, pause and resume, and returns false for the back key.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 46: Welcome page.
 */
public class WelcomeView extends BaseView {

	public WelcomeView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_MAIN;
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
