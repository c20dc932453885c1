/*
 * Static text page with id VIEW_JOIN_US: the constructor inflates the join_us layout and initViews
 * fills it once, after which nothing on it changes. The title bar gets the about_zhaoping string
 * with style 1, and two text views get the app typeface and resource text rendered by
 * Html.fromHtml. Every lifecycle hook is empty and onKeyBackPressed returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

public class RecruitView extends BaseView {

	public RecruitView(Context context,
			ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_JOIN_US;
		mInflater.inflate(R.layout.join_us, this);
		// Must follow inflate, since initViews looks up views that the layout has just added.
		initViews();
	}

	private void initViews() {
		NormalTitleBar titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(R.string.about_zhaoping);
		titleBar.setStyle(1);
		TextView contentView = (TextView) findViewById(R.id.tvContent);
		contentView.setTypeface(AppContext.getInstance().getTypeface());
		// Html.fromHtml turns the markup in the string resource into styled text, so the resource
		// is written as HTML.
		contentView.setText(Html.fromHtml(getContext().getString(
				R.string.zp_content)));
		TextView addressView = (TextView) findViewById(R.id.tvAddress);
		addressView.setTypeface(AppContext.getInstance().getTypeface());
		addressView.setText(Html.fromHtml(getContext().getString(
				R.string.zp_address)));
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
