package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * The title bar of the floating window's pages 37 and 39: the game's guide title and a close
 * button that takes the guide layer down and brings the floating icon back.
 */
final class XfBar {
	private XfBar() {
	}

	static TextView add(Context context, LinearLayout root, String title, View.OnClickListener close) {
		float density = context.getResources().getDisplayMetrics().density;
		RelativeLayout bar = new RelativeLayout(context);
		bar.setBackgroundColor(Color.rgb(0x00, 0x66, 0x99));
		root.addView(bar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
		TextView titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setText(title);
		RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
		bar.addView(titleView, tlp);
		TextView closeButton = new TextView(context);
		closeButton.setText("关闭");
		closeButton.setTextColor(Color.WHITE);
		closeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		closeButton.setGravity(Gravity.CENTER);
		int pad = (int) (12 * density);
		closeButton.setPadding(pad, 0, pad, 0);
		closeButton.setOnClickListener(close);
		RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.MATCH_PARENT);
		clp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bar.addView(closeButton, clp);
		return closeButton;
	}

	/** Closes the guide layer of the floating window that owns the flipper. */
	static void close(ITOViewFlipper flipper) {
		if (flipper instanceof GlView && ((GlView) flipper).getService() != null) {
			((GlView) flipper).getService().resetViews();
		}
	}
}
