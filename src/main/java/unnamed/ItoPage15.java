package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 15: Message centre.
 */
public class ItoPage15 extends BaseView {

	public ItoPage15(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 15;
	}

	public void requestData() {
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
