package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 7: Favourites list.
 */
public class FavoritesPage extends BaseView {

	public FavoritesPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 7;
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
