package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 24: Comments of a love account.
 */
public class CommentAction extends BaseView {

	public CommentAction(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 24;
	}

	private int accountId;
	private LoveAccount account;

	public void showComment(int accountId, LoveAccount account) {
		this.accountId = accountId;
		this.account = account;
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
