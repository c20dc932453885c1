package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 5: Article list of one column (10086 = latest articles).
 */
public class ItoPage5 extends BaseView {

	public ItoPage5(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 5;
	}

	private int columnId;

	public void setColumn(String title, int columnId) {
		this.columnId = columnId;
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
