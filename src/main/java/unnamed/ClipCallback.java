package unnamed;

import android.widget.TextView;

import com.seldaro.wbxfc.XFService;

/**
 * When the memory gauge of the floating window has reached its value, the tip inside it shows
 * the share of memory in use.
 */
public class ClipCallback {
	final XFService service;

	public ClipCallback(XFService service) {
		this.service = service;
	}

	/** degrees is the used share of memory in degrees of a circle. */
	public void onClipFinished(int degrees) {
		TextView tip = XFService.getCleanTipView(service);
		if (tip != null) {
			tip.setText(degrees * 100 / 360 + "%");
		}
	}
}
