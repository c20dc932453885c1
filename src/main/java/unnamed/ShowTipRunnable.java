package unnamed;

import android.widget.ImageView;

import com.seldaro.wbxfc.XFService;

/**
 * Runs on the main thread a few seconds after the floating icon was last used: the icon turns
 * translucent until it is touched again.
 */
public class ShowTipRunnable implements Runnable {
	final XFService service;

	public ShowTipRunnable(XFService service) {
		this.service = service;
	}

	@Override
	public void run() {
		ImageView button = XFService.getXfButton(service);
		if (button != null) {
			try {
				button.setAlpha(100);
			} catch (Exception e) {
			}
		}
	}
}
