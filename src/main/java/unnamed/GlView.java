package unnamed;

import android.content.Context;

import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.wbxfc.XFService;

/**
 * The page flipper of the floating window, shown by XFService over the running game. Pages 37,
 * 38 and 39 reach the service through getService().
 */
public class GlView extends ITOViewFlipper {
	private final XFService service;

	public GlView(Context context, XFService service) {
		super(context);
		this.service = service;
	}

	public XFService getService() {
		return service;
	}
}
