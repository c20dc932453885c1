package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 8: Feedback form; mode 1 is a complaint about a gift.
 */
public class FeedbackView extends BaseView {

	public FeedbackView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 8;
	}

	private int mode;

	public void setMode(int mode) {
		this.mode = mode;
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
