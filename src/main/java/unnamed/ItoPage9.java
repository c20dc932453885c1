package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 9: Article search results.
 */
public class ItoPage9 extends BaseView {

	public ItoPage9(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 9;
	}

	public void setKeyword(String keyword) {
		showTitle(keyword);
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
