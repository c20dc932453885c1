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
			if (msg.obj == null) {
				tellFailure(CmdType.valueOf(msg.arg1));
			}
			protocolHandler.dispatchProtocolMessage(msg, this);
		} else {
			// a reply with an unknown command number has no reader
			CommonUtils.logDebug("protocol message dropped: " + msg.arg1);
		}
	}

	/**
	 * A request that failed has no reply, which ProtocolMessageHandler drops. The pages still get
	 * the message the reply would have become, with arg1 -1, no obj and no result code, so they
	 * show the error and stop waiting.
	 */
	private void tellFailure(CmdType cmd) {
		ITOViewFlipper flipper = AppContext.getInstance().getFlipper();
		int what = pageMessageFor(cmd);
		if (flipper != null && what != 0) {
			flipper.dispatchMessage(obtainMessage(what, -1, 0));
		}
	}

	/** The page message ProtocolMessageHandler forwards each command's reply as; 0 for none. */
	private static int pageMessageFor(CmdType cmd) {
		switch (cmd) {
		case Cmd_DefaultLogin: return 7;
		case Cmd_CheckVersion: return 10;
		case Cmd_OrdinaryList: return 11;
		case Cmd_NewGongLue: return 12;
		case Cmd_GetArticleDetail: return 13;
		case Cmd_SearchArticle: return 14;
		case Cmd_GetComment: return 15;
		case Cmd_Comment: return 16;
		case Cmd_GetNotifyList: return 18;
		case Cmd_GetFamily: return 19;
		case Cmd_Wallpaper: return 20;
		case Cmd_GetLoveAccountList: return 21;
		case Cmd_GetMyLoveAccount: return 22;
		case Cmd_GetLoveCommentList: return 23;
		case Cmd_LoveAction: return 24;
		case Cmd_NewLoveAccount: return 25;
		case Cmd_LoveComment: return 26;
		case Cmd_GetGiftList: return 27;
		case Cmd_GetMyGiftList: return 28;
		case Cmd_GetGift: return 29;
		case Cmd_GetVideoCatalog: return 30;
		case Cmd_GetVideoList: return 31;
		case Cmd_GetGiftByFilter: return 32;
		case Cmd_CheckResVersion: return 33;
		case Cmd_GetHomeDynamicData: return 36;
		case Cmd_CheckNum: return 37;
		default: return 0;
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
