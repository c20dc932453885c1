package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 39: Floating-window page shown when the game has no guide.
 */
public class ItoPage39 extends BaseView {

	public ItoPage39(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 39;
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int i) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
