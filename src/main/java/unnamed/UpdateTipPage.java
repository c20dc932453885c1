/*
 * A page that only sets its view id to VIEW_UPDATE_TIP. It ignores messages, answers back with
 * false, and its orientation, pause and resume hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 3: Update-tip page; nothing opens it.
 */
public class UpdateTipPage extends BaseView {

	public UpdateTipPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_UPDATE_TIP;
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
