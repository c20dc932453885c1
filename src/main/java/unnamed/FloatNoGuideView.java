/*
 * Builds a white full-page layout: a vertical container with the XfBar bar and guide title on top
 * and a gray, centered no-guide message below it. The page registers itself as the bar's click
 * listener, so a bar click and the back key both end in XfBar.close(mFlipper).
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 39: Floating-window page shown when the game has no guide; close (or back) returns to
 * the floating icon.
 */
public class FloatNoGuideView extends BaseView implements View.OnClickListener {

	public FloatNoGuideView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_XF_NO_GL;
		setBackgroundColor(Color.WHITE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		addView(root, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		XfBar.add(context, root, AppContext.getInstance().getGuideTitle(), this);
		TextView text = new TextView(context);
		text.setText("该游戏暂无攻略");
		text.setTextColor(Color.DKGRAY);
		text.setGravity(Gravity.CENTER);
		// Height 0 with weight 1 gives the text all the height left under the bar, so centered
		// gravity puts the message in the middle of the page.
		root.addView(text, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	@Override
	public void onClick(View v) {
		XfBar.close(mFlipper);
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		XfBar.close(mFlipper);
		return true;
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
