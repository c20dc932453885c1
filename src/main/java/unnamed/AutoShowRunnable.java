package unnamed;

import com.seldaro.wbxfc.XFService;

/**
 * Posted to the main thread when a game comes to the front: adds the floating icon unless a
 * floating view is already shown.
 */
public class AutoShowRunnable implements Runnable {
	final XFService service;

	public AutoShowRunnable(XFService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (service.viewState == 0) {
			XFService.invokeAddXfView(service);
		}
	}
}
