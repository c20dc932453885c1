package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 32: Video centre.
 */
public class ItoPage32 extends BaseView {

	public ItoPage32(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 32;
	}

	public void setTitle(String title) {
		showTitle(title);
	}

	private TextView titleView;

	private void showTitle(String title) {
		if (titleView == null) {
			titleView = new TextView(getContext());
			titleView.setTextColor(Color.BLACK);
			titleView.setTextSize(18);
			addView(titleView);
		}
		titleView.setText(title);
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
