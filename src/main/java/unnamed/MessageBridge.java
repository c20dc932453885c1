package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * The main-thread handler every request reply is posted to. Protocol replies (arg1 = CmdType
 * number, obj = parsed reply) go through ProtocolMessageHandler; downloaded images (what 2, obj
 * ImageRequest) go to every page of the flipper. Also carries the result code of a reply in the
 * message's data bundle.
 */
public class MessageBridge extends Handler {
	private static final String KEY_ERROR_CODE = "error_code";
	private final ProtocolMessageHandler protocolHandler = new ProtocolMessageHandler();

	public MessageBridge() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 2 && msg.obj instanceof ImageRequest) {
			ImageRequest request = (ImageRequest) msg.obj;
			// A pop-ad image (type 8) that has arrived makes the stored ad ready to show.
			if (request.getType() == 8) {
				AppContext.getInstance().getPrefs().setAdState(2);
			}
			ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
			if (flipper != null) {
				flipper.dispatchMessage(msg);
			}
		} else if (CmdType.valueOf(msg.arg1) != null) {
			protocolHandler.dispatchProtocolMessage(msg, this);
		} else {
			// a reply with an unknown command number has no reader
			CommonUtils.logDebug("protocol message dropped: " + msg.arg1);
		}
	}

	public static void putErrorCode(Message msg, ErrorCode code) {
		msg.getData().putInt(KEY_ERROR_CODE, code != null ? code.getNumber() : 0);
	}

	public static void putLoginResult(Message msg, LoginResult result) {
		msg.getData().putInt(KEY_ERROR_CODE, result != null ? result.getNumber() : 0);
	}

	/** The stored result code; 1 = success, 0 when none was stored. */
	public static int getErrorCode(Message msg) {
		Bundle data = msg.peekData();
		return data != null ? data.getInt(KEY_ERROR_CODE, 0) : 0;
	}

	public static void showError(Context context, int code) {
		if (context == null) {
			return;
		}
		String text;
		if (code <= 0 || NetworkUtils.getNetworkType() < 0) {
			text = context.getString(R.string.network_error);
		} else {
			text = "操作失败(" + code + ")";
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
