package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

/**
 * Static page built from the join_us layout. It has no message, orientation or lifecycle handling.
 */
public class RecruitView extends BaseView {

	public RecruitView(Context context,
			ITOViewFlipper itoviewflipper) {
		super(context, itoviewflipper);
		// 14 matches VIEW_JOIN_US.
		mViewId = 14;
		mInflater.inflate(R.layout.join_us, this);
		initViews();
	}

	private void initViews() {
		NormalTitleBar normaltitlebar = (NormalTitleBar) findViewById(R.id.titleBar);
		normaltitlebar.setTitle(R.string.about_zhaoping);
		normaltitlebar.setStyle(1);
		TextView textview = (TextView) findViewById(R.id.tvContent);
		// Both text views use the app typeface and parse their strings as HTML, so those strings
		// may carry markup.
		textview.setTypeface(AppContext.getInstance().getTypeface());
		textview.setText(Html.fromHtml(getContext().getString(
				R.string.zp_content)));
		TextView textview1 = (TextView) findViewById(R.id.tvAddress);
		textview1.setTypeface(AppContext.getInstance().getTypeface());
		textview1.setText(Html.fromHtml(getContext().getString(
				R.string.zp_address)));
	}

	@Override
	public void handleMessage(Message message1) {
	}

	@Override
	public boolean onKeyBackPressed() {
		// Back is not handled here.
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
