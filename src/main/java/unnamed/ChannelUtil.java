package unnamed;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network channel: runs each NetRequest on a worker thread and posts the outcome to the
 * request's handler. A protocol reply body is the CmdType number (4 bytes, big-endian) followed
 * by the reply message; it is parsed and posted with arg1 = CmdType number and obj = the reply
 * (obj null when the request failed). An image (flag 1000) is cached by ImageCache and posted
 * as what 2 with its ImageRequest.
 */
public class ChannelUtil {
	/** what of a protocol reply posted to the handler. */
	public static final int WHAT_PROTOCOL = 100;
	/** System property naming the server, e.g. http://127.0.0.1:18080/ */
	public static final String SERVER_PROPERTY = "qmnc.server";
	private static final String DEFAULT_SERVER = "http://127.0.0.1:18080/";
	private static final ExecutorService worker = Executors.newFixedThreadPool(3);

	/** The server address: the system property qmnc.server, else this machine. */
	public static String getBaseUrl() {
		return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
	}

	/** The distribution channel from the manifest meta-data UMENG_CHANNEL; "" when absent. */
	public static String getChannel() {
		String channel = AppMetaData.getMetaString(AppContext.getInstance().getContext(), "UMENG_CHANNEL");
		return channel == null ? "" : channel;
	}

	public static void send(final RequestMethod method, final NetRequest request) {
		worker.execute(new Runnable() {
			public void run() {
				execute(request);
			}
		});
	}

	static void execute(NetRequest request) {
		byte[] body = null;
		try {
			body = fetch(request.getUrl());
		} catch (IOException e) {
			CommonUtils.logDebug("request failed: " + request.getUrl() + " " + e);
		}
		Handler handler = request.getHandler();
		int flag = request.getFlag();
		if (flag == 1000) {
			ImageRequest image = request.getImageRequest();
			if (image == null) {
				return;
			}
			image.setUrl(request.getUrl());
			if (body != null && ImageCache.save(image.getFileName(), image.getType(), body)) {
				image.setData(body);
			} else if (image.getType() != 12) {
				// game-database pictures are reported even when they fail, so the update
				// progress still completes
				return;
			}
			if (handler != null) {
				handler.obtainMessage(2, image).sendToTarget();
			}
		} else if (flag >= 0) {
			int cmd = flag;
			Object reply = null;
			if (body != null && body.length >= 4) {
				cmd = ((body[0] & 0xff) << 24) | ((body[1] & 0xff) << 16) | ((body[2] & 0xff) << 8) | (body[3] & 0xff);
				try {
					reply = parseReply(CmdType.valueOf(cmd), Arrays.copyOfRange(body, 4, body.length));
				} catch (IOException e) {
					CommonUtils.logDebug("reply " + cmd + " unreadable: " + e);
				}
			}
			if (handler != null) {
				handler.obtainMessage(WHAT_PROTOCOL, cmd, 0, reply).sendToTarget();
			}
		}
		// other flags (the geocode lookup, -100) have no reader
	}

	private static byte[] fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		try {
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			conn.disconnect();
		}
	}

	/** Parses a reply by its command; null for a command the client does not know. */
	static Object parseReply(CmdType cmd, byte[] data) throws IOException {
		if (cmd == null) {
			return null;
		}
		switch (cmd) {
		case Cmd_DefaultLogin: return LoginResponse.parseFrom(data);
		case Cmd_UserAction: return UserActionResponse.parseFrom(data);
		case Cmd_OrdinaryList: return DataResult.parseFrom(data);
		case Cmd_GetOrdinaryGroup: return GetOrdinaryGroupResponse.parseFrom(data);
		case Cmd_LoveComment: return LoveCommentResponse.parseFrom(data);
		case Cmd_SearchArticle: return SearchArticleResponse.parseFrom(data);
		case Cmd_GetNotifyList: return GetNotifyListResponse.parseFrom(data);
		case Cmd_CheckVersion: return LoginReply.parseFrom(data);
		case Cmd_NewGongLue: return ListResult.parseFrom(data);
		case Cmd_GetArticleDetail: return ArticleDetailResponse.parseFrom(data);
		case Cmd_CheckNum: return CheckNumResponse.parseFrom(data);
		case Cmd_BindAccount: return BindAccountResponse.parseFrom(data);
		case Cmd_UploadIosDeviceToken: return UploadDeviceTokenResponse.parseFrom(data);
		case Cmd_Comment: return CommentResponse.parseFrom(data);
		case Cmd_CheckResVersion: return SkillInfo.parseFrom(data);
		case Cmd_Heart: return HeartResponse.parseFrom(data);
		case Cmd_GetVideoCatalog: return GetVideoCatalogResponse.parseFrom(data);
		case Cmd_GetLoveCommentList: return GetLoveCommentListResponse.parseFrom(data);
		case Cmd_GetShareKey: return GetShareKeyResponse.parseFrom(data);
		case Cmd_GetMyLoveAccount: return AccountListResult.parseFrom(data);
		case Cmd_GetGiftList: return GiftListResponse.parseFrom(data);
		case Cmd_GetMyGiftList: return GiftListResult.parseFrom(data);
		case Cmd_NewLoveAccount: return NewLoveAccountResponse.parseFrom(data);
		case Cmd_GetHomeDynamicData: return GetHomeDynamicDataResponse.parseFrom(data);
		case Cmd_LoveAction: return ActionResponse.parseFrom(data);
		case Cmd_GetComment: return GetCommentResponse.parseFrom(data);
		case Cmd_GetVideoList: return GetVideoListResponse.parseFrom(data);
		case Cmd_GetLoveAccountList: return LoveListResponse.parseFrom(data);
		case Cmd_Wallpaper: return WallpaperResponse.parseFrom(data);
		case Cmd_GetFloatBar: return GetFloatBarResponse.parseFrom(data);
		case Cmd_GetFamily: return GetFamilyResponse.parseFrom(data);
		case Cmd_GetGiftByFilter: return FilterResult.parseFrom(data);
		case Cmd_PopAd: return PopAdResponse.parseFrom(data);
		case Cmd_GetGift: return ExchangeResult.parseFrom(data);
		default: return null;
		}
	}
}
