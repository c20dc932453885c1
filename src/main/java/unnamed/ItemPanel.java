package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 30: Game-database item panel (build 28).
 */
public class ItemPanel extends BaseView {

	public ItemPanel(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 30;
	}

	private GameItem item;

	public void setItem(GameItem item) {
		this.item = item;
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
