package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves the download progress of the data-update dialog onto the main thread: what 1 carries the
 * percent in arg1.
 */
class DataUpdateHandler extends Handler {
	private final DataUpdateDialog dialog;

	DataUpdateHandler(DataUpdateDialog dialog) {
		super(Looper.getMainLooper());
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			dialog.setProgress(msg.arg1);
		}
	}
}
