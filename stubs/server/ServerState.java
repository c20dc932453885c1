/*
 * Takes each request that ReplacementServer has decoded: handle maps the flag to a CmdType, reads
 * the payload with that command's request class and returns the reply message's bytes, or null
 * when nothing matches. The seed JSON, once parsed, and the maps and lists beside it are changed
 * in place by the command methods and by the publish methods that tests call, and every method
 * ReplacementServer reaches is synchronized on this object. A login finds or creates a user for
 * its device or third-party account and a ticket that later default logins resume with; a
 * third-party login is accepted only with a token that openPlatform handed out. Per-user records
 * in claims, noticesSent and commentsSeen keep a repeated gift claim on its first code and stop a
 * notice or a comment reply from being delivered twice.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountListResult;
import unnamed.AccountType;
import unnamed.ActionResponse;
import unnamed.AdPageInfo;
import unnamed.Article;
import unnamed.ArticleDetailResponse;
import unnamed.ArticleItem;
import unnamed.BannerInfo;
import unnamed.CheckNumRequest;
import unnamed.CheckNumResponse;
import unnamed.CheckNumResponseBuilder;
import unnamed.CheckVersionRequest;
import unnamed.CmdType;
import unnamed.DataResult;
import unnamed.ErrorCode;
import unnamed.ExchangeResult;
import unnamed.FamilyApp;
import unnamed.FilterResult;
import unnamed.FloatBarInfo;
import unnamed.GameInfo;
import unnamed.Gender;
import unnamed.GetFamilyResponse;
import unnamed.GetFloatBarRequest;
import unnamed.GetFloatBarResponse;
import unnamed.GetGiftByFilterRequest;
import unnamed.GetGiftListRequest;
import unnamed.GetGiftRequest;
import unnamed.GetHomeDynamicDataRequest;
import unnamed.GetHomeDynamicDataResponse;
import unnamed.GetLoveAccountListRequest;
import unnamed.GetMyGiftListRequest;
import unnamed.GetMyLoveAccountRequest;
import unnamed.GetNotifyListResponse;
import unnamed.GetShareKeyResponse;
import unnamed.GetVideoCatalogResponse;
import unnamed.GetVideoListRequest;
import unnamed.GetVideoListResponse;
import unnamed.Gift;
import unnamed.GiftBuilder;
import unnamed.GiftListResponse;
import unnamed.GiftListResult;
import unnamed.HeartResponse;
import unnamed.HeartbeatRequest;
import unnamed.HostItem;
import unnamed.ListResult;
import unnamed.LoginReply;
import unnamed.LoginRequest;
import unnamed.LoginResponse;
import unnamed.LoginResult;
import unnamed.LoveAccount;
import unnamed.LoveAccountType;
import unnamed.LoveAction;
import unnamed.LoveActionRequest;
import unnamed.LoveListResponse;
import unnamed.NewGongLueRequest;
import unnamed.NewLoveAccountRequest;
import unnamed.NewLoveAccountResponse;
import unnamed.NotifyMessage;
import unnamed.NotifyType;
import unnamed.PairRequest;
import unnamed.PopAdResponse;
import unnamed.RefreshRequest;
import unnamed.SearchArticleResponse;
import unnamed.SearchRequest;
import unnamed.SkillInfo;
import unnamed.TypeInfo;
import unnamed.UploadDeviceTokenResponse;
import unnamed.UserActionRequest;
import unnamed.UserActionResponse;
import unnamed.UserDataResponse;
import unnamed.UserInfo;
import unnamed.VideoItem;
import unnamed.Wallpaper;
import unnamed.WallpaperRequest;
import unnamed.WallpaperResponse;

/**
 * Stands in for the app's own server (with ReplacementServer): the state in memory, seeded from
 * seed.json, and the work of each command. Lists are paged 10 to a page, page 0 first.
 */
class ServerState {
	private static final int PAGE_SIZE = 10;

	private final String baseUrl;
	private final JSONObject seed;
	private final Map<String, Integer> imageColours = new HashMap<String, Integer>();
	/** login key (device, third-party account or ticket) -> user id */
	private final Map<String, Integer> users = new HashMap<String, Integer>();
	private final Map<Integer, String> tickets = new HashMap<Integer, String>();
	/** user id -> the third-party account it logged in with */
	private final Map<Integer, UserInfo> accountUsers = new HashMap<Integer, UserInfo>();
	/** user id -> that account as the login reply lists it (type, openid, access token) */
	private final Map<Integer, unnamed.BoundAccountInfo> boundAccounts = new HashMap<Integer, unnamed.BoundAccountInfo>();
	/** access token handed out at a QQ or Sina sign-in -> "account type number:openid" */
	private final Map<String, String> signIns = new HashMap<String, String>();
	/** what the open platforms' share accepted: "Account_Tencent: title comment url" and the like */
	final List<String> shares = new ArrayList<String>();
	/** "userId:giftId" -> the code handed out */
	private final Map<String, String> claims = new HashMap<String, String>();
	/** user id -> its push binding: {push user id, channel id} */
	private final Map<Integer, String[]> pushBindings = new HashMap<Integer, String[]>();
	/** user id -> notices already delivered */
	private final Map<Integer, Integer> noticesSent = new HashMap<Integer, Integer>();
	/** user id -> how many of the article comments its heartbeats have looked through */
	private final Map<Integer, Integer> commentsSeen = new HashMap<Integer, Integer>();
	private final List<JSONObject> accounts = new ArrayList<JSONObject>();
	/** what users sent with Cmd_UserAction (feedback, video plays): user id, type, title, content */
	final List<Object[]> submitted = new ArrayList<Object[]>();
	private int nextUserId = 10001;
	/** the served game database, built on first request (see gameDb) */
	private byte[] gameDb;
	private int nextAccountId = 1;
	/** shared account id -> its comments, the newest first */
	private final Map<Integer, List<unnamed.LoveComment>> comments = new HashMap<Integer, List<unnamed.LoveComment>>();

	ServerState(String baseUrl) throws IOException {
		this.baseUrl = baseUrl;
		InputStream in = ReplacementServer.seed();
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			seed = new JSONObject(buf.toString("UTF-8"));
			collectImages(seed);
			JSONArray shared = seed.optJSONArray("accounts");
			for (int i = 0; shared != null && i < shared.length(); i++) {
				accounts.add(shared.getJSONObject(i));
				nextAccountId = Math.max(nextAccountId, shared.getJSONObject(i).getInt("id") + 1);
			}
		} catch (JSONException e) {
			throw new IOException("bad seed: " + e.getMessage());
		} finally {
			in.close();
		}
	}

	/** The colour of an image the seed names (every "*.png" value), or null for any other path. */
	synchronized Integer imageColour(String path) {
		return imageColours.get(path);
	}

	private void collectImages(Object node) throws JSONException {
		if (node instanceof JSONObject) {
			Iterator<?> keys = ((JSONObject) node).keys();
			while (keys.hasNext()) {
				collectImages(((JSONObject) node).get((String) keys.next()));
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) {
				collectImages(((JSONArray) node).get(i));
			}
		} else if (node instanceof String && ((String) node).endsWith(".png")) {
			int h = node.hashCode() * 0x9E3779B1;
			// mid-tone channels, so one picture is told from another
			imageColours.put((String) node, (0x404040 + (h & 0x7f7f7f)) & 0xffffff);
		}
	}

	/** A path from the seed as a URL on this server; full URLs and "" stay as they are. */
	private String url(String path) {
		return path == null || path.length() == 0 || path.startsWith("http") ? path : baseUrl + path;
	}

	/** Does the command a request flag names; null when no command has that number. */
	synchronized byte[] handle(int flag, byte[] data) throws IOException, JSONException {
		CmdType cmd = CmdType.valueOf(flag);
		if (cmd == null) {
			return null;
		}
		int[] page = pageArgs(flag, data);
		switch (cmd) {
		case Cmd_DefaultLogin:
			return login(LoginRequest.parseFrom(data)).toByteArray();
		case Cmd_CheckVersion:
			return checkVersion(CheckVersionRequest.parseFrom(data).getVersionCode()).toByteArray();
		case Cmd_OrdinaryList:
			return column(pairArgs(flag, data)).toByteArray();
		case Cmd_NewGongLue:
			return newest(pairArgs(flag, data)[1]).toByteArray();
		case Cmd_SearchArticle:
			return search(SearchRequest.parseFrom(data).getKeyWords()).toByteArray();
		case Cmd_CheckNum:
			return checkNum(CheckNumRequest.parseFrom(data).getTips()).toByteArray();
		case Cmd_UploadIosDeviceToken:
			return bind(unnamed.UploadDeviceTokenRequest.parseFrom(data)).toByteArray();
		case Cmd_CheckResVersion:
			return checkResVersion(unnamed.CheckResVersionRequest.parseFrom(data).getResVersion()).toByteArray();
		case Cmd_Heart:
			return heart(HeartbeatRequest.parseFrom(data).getUserId()).toByteArray();
		case Cmd_GetShareKey:
			return shareKeys().toByteArray();
		case Cmd_GetHomeDynamicData:
			return home(page[1]).toByteArray();
		case Cmd_GetLoveAccountList:
			return loveList(page[1]).toByteArray();
		case Cmd_GetMyLoveAccount:
			return myLoveList(page[0], page[1]).toByteArray();
		case Cmd_GetGiftList:
			return giftList(page[0], page[1]).toByteArray();
		case Cmd_GetMyGiftList:
			return myGiftList(page[0], page[1]).toByteArray();
		case Cmd_NewLoveAccount:
			return newLoveAccount(NewLoveAccountRequest.parseFrom(data)).toByteArray();
		case Cmd_LoveAction:
			return loveAction(LoveActionRequest.parseFrom(data)).toByteArray();
		case Cmd_GetVideoCatalog:
			return videoCatalog().toByteArray();
		case Cmd_LoveComment:
			return loveComment(unnamed.LoveCommentRequest.parseFrom(data)).toByteArray();
		case Cmd_GetLoveCommentList: {
			unnamed.GetLoveCommentListRequest r = unnamed.GetLoveCommentListRequest.parseFrom(data);
			return loveComments(r.getAccountId(), r.getPage()).toByteArray();
		}
		case Cmd_GetVideoList:
			return videos(pairArgs(flag, data)).toByteArray();
		case Cmd_GetFloatBar:
			return floatBar().toByteArray();
		case Cmd_GetGiftByFilter:
			return giftFilter(giftArgs(flag, data)[1]).toByteArray();
		case Cmd_GetGift:
			return claim(giftArgs(flag, data)).toByteArray();
		case Cmd_PopAd:
			return popAd().toByteArray();
		case Cmd_GetArticleDetail:
			return articleDetail(PairRequest.parseFrom(data).getFirst()).toByteArray();
		case Cmd_GetComment:
			return articleComments(unnamed.ProfileRequest.parseFrom(data).getType()).toByteArray();
		case Cmd_Comment:
			return comment(unnamed.ProfileRequest.parseFrom(data)).toByteArray();
		case Cmd_GetNotifyList:
			return notices(RefreshRequest.parseFrom(data).getUserId()).toByteArray();
		case Cmd_GetFamily:
			return family().toByteArray();
		case Cmd_Wallpaper:
			return wallpapers().toByteArray();
		case Cmd_UserAction:
			return submit(UserActionRequest.parseFrom(data)).toByteArray();
		default:
			return null;
		}
	}

	// ---- request arguments, read by the request class of the flag ----

	/** {user id, page} of a one-int page request. */
	private static int[] pageArgs(int flag, byte[] d) throws IOException {
		switch (flag) {
		case 20: { GetMyLoveAccountRequest r = GetMyLoveAccountRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 21: { GetGiftListRequest r = GetGiftListRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 22: { GetMyGiftListRequest r = GetMyGiftListRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 24: { GetHomeDynamicDataRequest r = GetHomeDynamicDataRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 28: { GetLoveAccountListRequest r = GetLoveAccountListRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 29: { WallpaperRequest r = WallpaperRequest.parseFrom(d); return new int[] { r.getUserId(), r.getPage() }; }
		case 30: { GetFloatBarRequest r = GetFloatBarRequest.parseFrom(d); return new int[] { r.getUserId(), r.getType() }; }
		default: return new int[] { 0, 0 };
		}
	}

	/** {first, second} of a two-int request: {column or catalogue, page}. */
	private static int[] pairArgs(int flag, byte[] d) throws IOException {
		switch (flag) {
		case 3: { PairRequest r = PairRequest.parseFrom(d); return new int[] { r.getFirst(), r.getSecond() }; }
		case 9: { NewGongLueRequest r = NewGongLueRequest.parseFrom(d); return new int[] { r.getFirst(), r.getSecond() }; }
		case 27: { GetVideoListRequest r = GetVideoListRequest.parseFrom(d); return new int[] { r.getFirst(), r.getSecond() }; }
		default: return new int[] { 0, 0 };
		}
	}

	/** {user id, gift id} of a gift request. */
	private static int[] giftArgs(int flag, byte[] d) throws IOException {
		if (flag == 36) {
			GetGiftRequest r = GetGiftRequest.parseFrom(d);
			return new int[] { r.getUserId(), r.getType() };
		}
		GetGiftByFilterRequest r = GetGiftByFilterRequest.parseFrom(d);
		return new int[] { r.getUserId(), r.getType() };
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	private static int pages(int size) {
		return Math.max(1, (size + PAGE_SIZE - 1) / PAGE_SIZE);
	}

	private static <T> List<T> slice(List<T> all, int page) {
		int from = Math.min(all.size(), Math.max(0, page) * PAGE_SIZE);
		return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
	}

	private List<JSONObject> list(String key) throws JSONException {
		List<JSONObject> result = new ArrayList<JSONObject>();
		JSONArray array = seed.optJSONArray(key);
		for (int i = 0; array != null && i < array.length(); i++) {
			result.add(array.getJSONObject(i));
		}
		return result;
	}

	// ---- login and version ----

	private LoginResult versionResult(int versionCode) {
		JSONObject v = seed.optJSONObject("version");
		if (v != null && versionCode < v.optInt("minCode")) {
			return LoginResult.E_LoginFailNeedUpgrade;
		}
		return v != null && versionCode < v.optInt("code") ? LoginResult.E_LoginSuccNeedHintUpgrade
				: LoginResult.E_LoginSuccNormally;
	}

	/** A new app release: clients below code are asked to upgrade, those below minCode must. */
	synchronized void publishVersion(int code, int minCode, String name) throws JSONException {
		seed.put("version", seed.getJSONObject("version").put("code", code).put("minCode", minCode).put("name", name));
	}

	/** Publishes a new release of the game data: the served database gets this version. */
	synchronized void publishGameDb(int version) throws JSONException {
		seed.getJSONObject("gameDb").put("version", version);
		gameDb = null;
	}

	/** An update is offered when the client's game data is older than the server's. */
	private SkillInfo checkResVersion(int clientVersion) throws IOException, JSONException {
		JSONObject g = seed.getJSONObject("gameDb");
		if (clientVersion >= g.getInt("version")) {
			return SkillInfo.newBuilder().setResult(ErrorCode.Succ).setEnabled(false).build();
		}
		java.io.ByteArrayOutputStream task = new java.io.ByteArrayOutputStream();
		com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(task);
		out.writeString(1, url(g.getString("file")));
		out.writeInt32(2, gameDb().length);
		out.writeInt32(3, 1);
		out.writeInt32(4, 1);
		out.flush();
		return SkillInfo.newBuilder().setResult(ErrorCode.Succ).setEnabled(true).setDescription(g.getString("description"))
				.addItems(unnamed.DownloadTask.PARSER.parseFrom(task.toByteArray())).build();
	}

	/**
	 * The served game database: the app's shipped assets/game_66_0.db with the seed's items
	 * added (their pictures as URLs on this server) and its version row (type 2) raised.
	 */
	synchronized byte[] gameDb() throws IOException, JSONException {
		if (gameDb == null) {
			JSONObject g = seed.getJSONObject("gameDb");
			java.io.File f = java.io.File.createTempFile("gamedb", ".db");
			java.nio.file.Files.copy(java.nio.file.Paths.get("assets/game_66_0.db"), f.toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(f.getPath(), null,
					android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
			try {
				JSONArray items = g.getJSONArray("items");
				for (int i = 0; i < items.length(); i++) {
					JSONObject it = items.getJSONObject(i);
					db.execSQL("insert or replace into t_gamedb_item (id, gameId, type, name, namePy, picName, thumbnailPicName,"
							+ " SavePic1, SavePic2, SaveOther1, SaveOther2) values (?, 59, ?, ?, ?, ?, ?, '', '', '', '')",
							new Object[] { it.getInt("id"), it.getInt("type"), it.getString("name"), it.getString("namePy"),
									url(it.getString("pic")), url(it.getString("icon")) });
				}
				db.execSQL("update t_gamedb_p_conf set value = ? where type = 2", new Object[] { String.valueOf(g.getInt("version")) });
			} finally {
				db.close();
			}
			gameDb = java.nio.file.Files.readAllBytes(f.toPath());
			f.delete();
		}
		return gameDb;
	}

	/** The path of the served game database on this server. */
	synchronized String gameDbPath() throws JSONException {
		return seed.getJSONObject("gameDb").getString("file");
	}

	/** An editor posts an item to the end of the home feed. */
	synchronized void publishHomeItem(int type, int targetId, String title, int time) throws JSONException {
		JSONArray home = seed.getJSONArray("home");
		home.put(new JSONObject().put("id", home.length() + 1).put("type", type).put("targetId", targetId)
				.put("title", title).put("source", "").put("time", time));
	}

	private LoginResponse login(LoginRequest req) throws JSONException {
		// a third-party login is known by its account and carries the session its sign-in handed
		// out; a default login by the ticket it was given before (which resumes an account login),
		// else, with no ticket, by the device. Any other session or ticket must sign in again.
		String key = req.hasAccountType() ? "account:" + req.getAccountType().getNumber() + ":" + req.getSessionKey()
				: "device:" + req.getImei();
		if (req.hasAccountType() ? !key.equals("account:" + signIns.get(req.getToken()))
				: req.getSessionKey().length() > 0 && !users.containsKey("ticket:" + req.getSessionKey())) {
			return new LoginResponse().setResult(LoginResult.E_LoginFailNeedReVerify);
		}
		Integer userId = users.get(key);
		if (!req.hasAccountType() && users.containsKey("ticket:" + req.getSessionKey())) {
			userId = users.get("ticket:" + req.getSessionKey());
		} else if (userId == null) {
			userId = nextUserId++;
			users.put(key, userId);
			tickets.put(userId, UUID.randomUUID().toString());
			users.put("ticket:" + tickets.get(userId), userId);
		}
		if (req.hasAccountType()) {
			accountUsers.put(userId, new UserInfo().setUserId(userId).setAccountId(req.getSessionKey())
					.setToken(req.getToken()).setUpdateTime(now()).setNickName("玩家" + userId));
			boundAccounts.put(userId, new unnamed.BoundAccountInfo().setAccountType(req.getAccountType())
					.setAccountId(req.getSessionKey()).setToken(req.getToken()).setUpdateTime(now()));
		}
		LoginResponse reply = new LoginResponse().setResult(versionResult(req.getVersionCode())).setUserId(userId)
				.setTicket(tickets.get(userId));
		JSONObject v = seed.optJSONObject("version");
		if (v != null) {
			reply.setUpdateUrl(url(v.optString("url"))).setRecommendVersion(v.optString("name"));
		}
		if (accountUsers.containsKey(userId)) {
			reply.setUserData(new UserDataResponse().setUserInfo(accountUsers.get(userId))
					.addAccount(boundAccounts.get(userId)));
		}
		for (JSONObject b : list("banners")) {
			reply.addBanner(BannerInfo.newBuilder().setTitle(b.optString("title")).setLink(url(b.optString("link")))
					.setClickable(b.optBoolean("external")).setImageUrl(url(b.optString("image"))).setOrder(b.optInt("articleId"))
					.setEndTime(b.optInt("end")).build());
		}
		for (JSONObject item : list("home")) {
			if (item.optBoolean("top")) {
				reply.addTopic(homeItem(item));
			}
		}
		for (JSONObject c : list("columns")) {
			reply.addNavigation(HostItem.builder().setId(c.getInt("id")).setName(c.optString("name")).build());
		}
		int waiting = list("notices").size() - (noticesSent.containsKey(userId) ? noticesSent.get(userId) : 0);
		if (waiting > 0) {
			reply.setNotifyMsg(new NotifyMessage().setType(NotifyType.NotifyMsg_OffLineMsg)
					.setContent(String.valueOf(waiting)));
		}
		return reply;
	}

	/**
	 * A form sent to a path of the QQ or Sina open platform (their sign-in and share, which cannot
	 * be had; OAuthRequest sends them here). The sign-in hands out the device's openid for that
	 * platform and a new access token; a share is stored when it carries a token that platform's
	 * sign-in handed out, else refused. Answers JSON whose "ret" is 0 on success; null for any
	 * other path.
	 */
	synchronized String openPlatform(String path, Map<String, String> form) throws JSONException {
		AccountType type = path.startsWith("oauth2.0/") || path.startsWith("share/") ? AccountType.Account_Tencent
				: AccountType.Account_Sina;
		switch (path) {
		case "oauth2.0/authorize":
		case "oauth2/authorize": {
			String openId = UUID.nameUUIDFromBytes((type + ":" + form.get("device")).getBytes()).toString();
			String token = UUID.randomUUID().toString();
			signIns.put(token, type.getNumber() + ":" + openId);
			return new JSONObject().put("ret", 0).put("openid", openId).put("access_token", token).toString();
		}
		case "share/add_share":
		case "2/statuses/update.json": {
			String user = signIns.get(form.get("access_token"));
			if (user == null || !user.startsWith(type.getNumber() + ":")) {
				return new JSONObject().put("ret", 1).put("msg", "access token not granted").toString();
			}
			shares.add(type + ": " + (type == AccountType.Account_Tencent
					? form.get("title") + " " + form.get("comment") + " " + form.get("url") : form.get("status")));
			return new JSONObject().put("ret", 0).toString();
		}
		default:
			return null;
		}
	}

	private LoginReply checkVersion(int versionCode) {
		JSONObject v = seed.optJSONObject("version");
		return LoginReply.newBuilder().setStatus(versionResult(versionCode))
				.setUpdateUrl(v == null ? "" : url(v.optString("url"))).setRecommendVersion(v == null ? "" : v.optString("name"))
				.build();
	}

	// ---- articles ----

	private Article article(JSONObject a, int column) {
		return Article.newBuilder().setId(a.optInt("id")).setCategory(column).setTitle(a.optString("title"))
				.setSummary(a.optString("summary")).setContent(a.optString("content"))
				.setCreateTime(a.optInt("time")).setViewCount(a.optInt("views")).build();
	}

	private DataResult column(int[] args) throws JSONException {
		DataResult reply = new DataResult().setCategoryId(args[0]);
		for (JSONObject c : list("columns")) {
			if (c.getInt("id") == args[0]) {
				List<JSONObject> all = new ArrayList<JSONObject>();
				JSONArray a = c.getJSONArray("articles");
				for (int i = 0; i < a.length(); i++) {
					all.add(a.getJSONObject(i));
				}
				for (JSONObject item : slice(all, args[1])) {
					reply.addArticle(article(item, args[0]));
				}
				return reply.setResult(ErrorCode.Succ).setCurrentPage(args[1]).setTotalPages(pages(all.size()));
			}
		}
		return reply.setResult(ErrorCode.NoData);
	}

	/** Every article of every column, newest first. */
	private ListResult newest(int page) throws JSONException {
		List<JSONObject> all = new ArrayList<JSONObject>();
		List<Integer> columns = new ArrayList<Integer>();
		for (JSONObject c : list("columns")) {
			JSONArray a = c.getJSONArray("articles");
			for (int i = 0; i < a.length(); i++) {
				int at = 0;
				while (at < all.size() && all.get(at).optInt("time") >= a.getJSONObject(i).optInt("time")) {
					at++;
				}
				all.add(at, a.getJSONObject(i));
				columns.add(at, c.getInt("id"));
			}
		}
		ListResult reply = new ListResult().setResult(ErrorCode.Succ).setCurrentPage(page).setTotalPages(pages(all.size()));
		int from = Math.max(0, page) * PAGE_SIZE;
		for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
			reply.addItem(article(all.get(i), columns.get(i)));
		}
		return reply;
	}

	/** The articles whose titles hold the words. */
	private SearchArticleResponse search(String words) throws JSONException {
		String w = words == null ? "" : words.trim();
		SearchArticleResponse found = new SearchArticleResponse();
		for (JSONObject c : list("columns")) {
			JSONArray a = c.getJSONArray("articles");
			for (int i = 0; w.length() > 0 && i < a.length(); i++) {
				if (a.getJSONObject(i).optString("title").contains(w)) {
					found.addArticle(article(a.getJSONObject(i), c.getInt("id")));
				}
			}
		}
		return found.getArticles().isEmpty() ? new SearchArticleResponse().setResult(ErrorCode.NoData)
				: found.setResult(ErrorCode.Succ);
	}

	/** One article with its content; each read raises its view count. */
	private ArticleDetailResponse articleDetail(int id) throws JSONException {
		JSONObject a = findArticle(id);
		if (a == null) {
			return new ArticleDetailResponse().setResult(ErrorCode.NoData);
		}
		a.put("views", a.optInt("views") + 1);
		return new ArticleDetailResponse().setResult(ErrorCode.Succ).setArticle(article(a, 0));
	}

	/** The comments of an article, the newest first. */
	private unnamed.GetCommentResponse articleComments(int articleId) throws JSONException {
		List<JSONObject> all = list("comments");
		unnamed.GetCommentResponse reply = new unnamed.GetCommentResponse();
		for (int i = all.size() - 1; i >= 0; i--) {
			JSONObject c = all.get(i);
			if (c.optInt("articleId") == articleId) {
				reply.addComment(new unnamed.LoveComment().setNickName(c.optString("nick"))
						.setContent(c.optString("content")).setTime(c.optInt("time")));
			}
		}
		return reply.setResult(reply.getComments().isEmpty() ? ErrorCode.NoData : ErrorCode.Succ);
	}

	/** Stores a user's comment on an article (type = article id, text = the comment). */
	private unnamed.CommentResponse comment(unnamed.ProfileRequest req) throws JSONException {
		String text = req.getText().trim();
		if (text.length() == 0) {
			return new unnamed.CommentResponse().setResult(ErrorCode.WrongPara);
		}
		seed.getJSONArray("comments").put(new JSONObject().put("articleId", req.getType())
				.put("userId", req.getUserId()).put("nick", nickName(req.getUserId())).put("content", text)
				.put("time", now()));
		return new unnamed.CommentResponse().setResult(ErrorCode.Succ);
	}

	private JSONObject findArticle(int id) throws JSONException {
		for (JSONObject c : list("columns")) {
			JSONArray a = c.getJSONArray("articles");
			for (int i = 0; i < a.length(); i++) {
				if (a.getJSONObject(i).optInt("id") == id) {
					return a.getJSONObject(i);
				}
			}
		}
		return null;
	}

	// ---- home feed, badges and notices ----

	private ArticleItem homeItem(JSONObject item) {
		return new ArticleItem().setId(item.optInt("id")).setType(item.optInt("type"))
				.setTargetId(item.optInt("targetId")).setTitle(item.optString("title"))
				.setSource(item.optString("source")).setTime(item.optInt("time")).setTop(item.optBoolean("top"));
	}

	private GetHomeDynamicDataResponse home(int page) throws JSONException {
		List<JSONObject> all = list("home");
		GetHomeDynamicDataResponse reply = new GetHomeDynamicDataResponse().setResult(ErrorCode.Succ)
				.setCurrentPage(page).setTotalPages(pages(all.size()));
		for (JSONObject item : slice(all, page)) {
			reply.addItem(homeItem(item));
		}
		return reply;
	}

	/**
	 * For each tool the app names, how many feed items of the tool's kind are newer than its time:
	 * tool 1 (strategy) counts articles (feed type 1), tool 5 (gift centre) gifts (type 2), tool 6
	 * (love accounts) accounts (type 5), as the feed rows open the same pages.
	 */
	private CheckNumResponse checkNum(List<TypeInfo> tips) throws JSONException {
		CheckNumResponseBuilder reply = CheckNumResponse.newBuilder().setResult(ErrorCode.Succ).setCommand(59);
		for (TypeInfo tip : tips) {
			int count = 0;
			int feedType = tip.getTypeId() == 5 ? 2 : tip.getTypeId() == 6 ? 5 : tip.getTypeId();
			for (JSONObject item : list("home")) {
				if (item.optInt("type") == feedType && item.optInt("time") > tip.getTime()) {
					count++;
				}
			}
			reply.addTip(TypeInfo.newBuilder().setTypeId(tip.getTypeId()).setType(tip.getType())
					.setTime(now()).setCount(count).build());
		}
		return reply.build();
	}

	/** Every notice of the seed; once listed, none is still waiting for the user. */
	private GetNotifyListResponse notices(int userId) throws JSONException {
		GetNotifyListResponse reply = new GetNotifyListResponse().setResult(ErrorCode.Succ);
		List<JSONObject> notices = list("notices");
		for (JSONObject n : notices) {
			NotifyMessage notify = new NotifyMessage().setFromName(n.optString("from")).setContent(n.optString("content"))
					.setType(n.optBoolean("direct", true) ? NotifyType.NotifyMsg_directCommentReplied
							: NotifyType.NotifyMsg_IndirectCommentReplied);
			JSONObject a = findArticle(n.optInt("articleId"));
			if (a != null) {
				notify.setArticle(article(a, 0));
			}
			reply.addNotify(notify);
		}
		noticesSent.put(userId, notices.size());
		return reply;
	}

	private UserActionResponse submit(UserActionRequest r) {
		if (r.getContent() == null || r.getContent().length() == 0) {
			return new UserActionResponse().setResult(ErrorCode.WrongPara);
		}
		submitted.add(new Object[] { r.getUserId(), r.getType(), r.getTitle(), r.getContent() });
		return new UserActionResponse().setResult(ErrorCode.Succ);
	}

	/** Keeps a known user's push binding; the reply says whether the user now holds the one sent. */
	private UploadDeviceTokenResponse bind(unnamed.UploadDeviceTokenRequest r) {
		if (users.containsValue(r.getUserId()) && r.getKey().length() > 0 && r.getValue().length() > 0) {
			pushBindings.put(r.getUserId(), new String[] { r.getKey(), r.getValue() });
		}
		String[] kept = pushBindings.get(r.getUserId());
		boolean held = kept != null && kept[0].equals(r.getKey()) && kept[1].equals(r.getValue());
		return new UploadDeviceTokenResponse().setResult(held ? ErrorCode.Succ : ErrorCode.WrongPara);
	}

	/** The push binding a user holds: {push user id, channel id}, or null. */
	synchronized String[] pushBinding(int userId) {
		return pushBindings.get(userId);
	}

	/**
	 * Hands each user, one a heartbeat, the comments that other users posted on an article after
	 * the user had commented on it.
	 */
	private HeartResponse heart(int userId) throws JSONException {
		List<JSONObject> comments = list("comments");
		int seen = commentsSeen.containsKey(userId) ? commentsSeen.get(userId) : 0;
		HeartResponse reply = new HeartResponse().setResult(ErrorCode.Succ);
		while (seen < comments.size() && !reply.hasNotify()) {
			JSONObject c = comments.get(seen++);
			boolean joined = false;
			for (int i = 0; i < seen - 1; i++) {
				joined |= comments.get(i).optInt("userId") == userId
						&& comments.get(i).optInt("articleId") == c.optInt("articleId");
			}
			if (joined && c.optInt("userId") != userId) {
				NotifyMessage notify = new NotifyMessage().setFromName(c.optString("nick"))
						.setContent(c.optString("content")).setType(NotifyType.NotifyMsg_IndirectCommentReplied);
				JSONObject a = findArticle(c.optInt("articleId"));
				if (a != null) {
					notify.setArticle(article(a, 0));
				}
				reply.setNotify(notify);
			}
		}
		commentsSeen.put(userId, seen);
		return reply;
	}

	// ---- family apps and wallpapers ----

	private GetFamilyResponse family() throws JSONException {
		GetFamilyResponse reply = new GetFamilyResponse().setResult(ErrorCode.Succ);
		for (JSONObject app : list("family")) {
			reply.addApp(new FamilyApp().setName(app.optString("name")).setIconUrl(url(app.optString("icon")))
					.setLink(url(app.optString("link"))));
		}
		return reply;
	}

	private WallpaperResponse wallpapers() throws JSONException {
		WallpaperResponse reply = new WallpaperResponse().setResult(ErrorCode.Succ);
		for (JSONObject w : list("wallpapers")) {
			reply.addWallpaper(new Wallpaper().setThumbUrl(url(w.optString("thumb"))).setImageUrl(url(w.optString("image"))));
		}
		return reply;
	}

	// ---- keys, float bar, pop-up ad ----

	private GetShareKeyResponse shareKeys() {
		JSONObject k = seed.optJSONObject("shareKeys");
		if (k == null) {
			return new GetShareKeyResponse().setResult(ErrorCode.NoData);
		}
		return new GetShareKeyResponse().setResult(ErrorCode.Succ).setSinaAppKey(k.optString("sinaAppKey"))
				.setSinaAppSecret(k.optString("sinaAppSecret")).setSinaRedirectUrl(url(k.optString("sinaRedirectUrl")))
				.setTencentAppKey(k.optString("tencentAppKey")).setTencentAppSecret(k.optString("tencentAppSecret"))
				.setTencentRedirectUrl(url(k.optString("tencentRedirectUrl")));
	}

	private GetFloatBarResponse floatBar() throws JSONException {
		FloatBarInfo info = new FloatBarInfo();
		for (JSONObject g : list("floatBar")) {
			info.addGame(new GameInfo().setIconUrl(url(g.optString("icon"))).setBannerUrl(url(g.optString("banner")))
					.setThumbUrl(url(g.optString("thumb"))).setPackageName(g.optString("package"))
					.setGuideColumn(g.optInt("column")).setGuideFlag(g.optInt("flag")));
		}
		return new GetFloatBarResponse().setResult(ErrorCode.Succ).setFloatBarInfo(info);
	}

	private PopAdResponse popAd() {
		JSONObject ad = seed.optJSONObject("popAd");
		if (ad == null) {
			return new PopAdResponse().setResult(ErrorCode.NoData);
		}
		return new PopAdResponse().setResult(ErrorCode.Succ).setAdPageInfo(new AdPageInfo()
				.setAdId(ad.optInt("id")).setImageUrl(url(ad.optString("image")))
				.setLinkUrl(url(ad.optString("link"))).setClosable(ad.optBoolean("closable", true)));
	}

	// ---- shared accounts ----

	private LoveAccount loveAccount(JSONObject a) {
		return LoveAccount.newBuilder().setId(a.optInt("id")).setUserId(a.optInt("userId"))
				.setAccount(a.optString("account"))
				.setAccountType(LoveAccountType.values()[Math.max(0, a.optInt("type", 1) - 1)])
				.setNickName(a.optString("nick")).setSex(a.optInt("sex", 1) == 2 ? Gender.E_Sex_F : Gender.E_Sex_M)
				.setInfo(a.optString("info")).setGoodCount(a.optInt("good")).setBadCount(a.optInt("bad"))
				.setCommentCount(a.optInt("comments")).setTime(a.optInt("time")).setGameIds(a.optString("gameIds"))
				.build();
	}

	/** Shared accounts, the newest (or last put on top) first. */
	private List<JSONObject> sortedAccounts(int owner) {
		List<JSONObject> all = new ArrayList<JSONObject>();
		for (JSONObject a : accounts) {
			if (owner == 0 || a.optInt("userId") == owner) {
				int at = 0;
				while (at < all.size() && all.get(at).optInt("time") >= a.optInt("time")) {
					at++;
				}
				all.add(at, a);
			}
		}
		return all;
	}

	private LoveListResponse loveList(int page) {
		List<JSONObject> all = sortedAccounts(0);
		LoveListResponse reply = new LoveListResponse().setResult(ErrorCode.Succ).setCurrentPage(page)
				.setTotalPages(pages(all.size()));
		for (JSONObject a : slice(all, page)) {
			reply.addAccount(loveAccount(a));
		}
		return reply;
	}

	private AccountListResult myLoveList(int userId, int page) {
		List<JSONObject> all = sortedAccounts(userId);
		AccountListResult reply = new AccountListResult().setResult(all.isEmpty() ? ErrorCode.NoData : ErrorCode.Succ)
				.setCurrentPage(page).setTotalPages(pages(all.size()));
		for (JSONObject a : slice(all, page)) {
			reply.addAccount(loveAccount(a));
		}
		return reply;
	}

	private NewLoveAccountResponse newLoveAccount(NewLoveAccountRequest req) throws JSONException {
		if (req.getContent().trim().length() == 0) {
			return new NewLoveAccountResponse().setResult(ErrorCode.WrongPara);
		}
		for (JSONObject a : accounts) {
			if (a.optString("account").equals(req.getContent()) && a.optInt("type") == req.getAccountType().getNumber()) {
				return new NewLoveAccountResponse().setResult(ErrorCode.Save1);
			}
		}
		JSONObject a = new JSONObject();
		a.put("id", nextAccountId++).put("userId", req.getUserId()).put("type", req.getAccountType().getNumber())
				.put("account", req.getContent()).put("sex", req.getGender().getNumber()).put("nick", req.getName())
				.put("info", req.getNote()).put("gameIds", req.getExtra()).put("time", now());
		accounts.add(a);
		return new NewLoveAccountResponse().setResult(ErrorCode.Succ);
	}

	/** Good and bad votes count up; top puts the account first; delete removes the user's own. */
	private ActionResponse loveAction(LoveActionRequest req) throws JSONException {
		ActionResponse reply = new ActionResponse().setAction(req.getAction()).setAccountId(req.getAccountId());
		for (JSONObject a : accounts) {
			if (a.optInt("id") == req.getAccountId()) {
				LoveAction action = req.getAction();
				if (action == LoveAction.E_LoveAction_Good) {
					a.put("good", a.optInt("good") + 1);
				} else if (action == LoveAction.E_LoveAction_Bad) {
					a.put("bad", a.optInt("bad") + 1);
				} else if (action == LoveAction.E_LoveAction_Top) {
					a.put("time", now());
				} else if (a.optInt("userId") == req.getUserId()) {
					accounts.remove(a);
				} else {
					return reply.setResult(ErrorCode.WrongPara);
				}
				return reply.setResult(ErrorCode.Succ);
			}
		}
		return reply.setResult(ErrorCode.NoData);
	}

	/** Stores a comment on an account and counts it there. */
	private unnamed.LoveCommentResponse loveComment(unnamed.LoveCommentRequest req) throws JSONException {
		String text = req.getRecord().getContent().trim();
		for (JSONObject a : accounts) {
			if (a.optInt("id") == req.getId()) {
				if (text.length() == 0) {
					return new unnamed.LoveCommentResponse().setResult(ErrorCode.WrongPara);
				}
				if (!comments.containsKey(req.getId())) {
					comments.put(req.getId(), new ArrayList<unnamed.LoveComment>());
				}
				comments.get(req.getId()).add(0, new unnamed.LoveComment().setUserId(req.getUserId())
						.setNickName(nickName(req.getUserId()))
						.setContent(text).setTime(now()));
				a.put("comments", a.optInt("comments") + 1);
				return new unnamed.LoveCommentResponse().setResult(ErrorCode.Succ);
			}
		}
		return new unnamed.LoveCommentResponse().setResult(ErrorCode.NoData);
	}

	/** The name a user's comments go under: the account's nickname, else 玩家 and the id. */
	private String nickName(int userId) {
		UserInfo user = accountUsers.get(userId);
		return user != null ? user.getNickName() : "玩家" + userId;
	}

	private unnamed.GetLoveCommentListResponse loveComments(int accountId, int page) {
		List<unnamed.LoveComment> all = comments.containsKey(accountId) ? comments.get(accountId)
				: new ArrayList<unnamed.LoveComment>();
		unnamed.GetLoveCommentListResponse reply = new unnamed.GetLoveCommentListResponse()
				.setResult(all.isEmpty() ? ErrorCode.NoData : ErrorCode.Succ).setCurrentPage(page)
				.setTotalPages(pages(all.size()));
		for (unnamed.LoveComment c : slice(all, page)) {
			reply.addComment(c);
		}
		return reply;
	}

	// ---- gifts ----

	private JSONObject findGift(int id) throws JSONException {
		for (JSONObject g : list("gifts")) {
			if (g.optInt("id") == id) {
				return g;
			}
		}
		return null;
	}

	/** Remain counts the codes left, total also those handed out ("given": before the server started, then claims). */
	private Gift gift(JSONObject g, int userId) {
		int left = g.optJSONArray("codes") == null ? 0 : g.optJSONArray("codes").length();
		int given = g.optJSONArray("given") == null ? 0 : g.optJSONArray("given").length();
		GiftBuilder b = Gift.newBuilder().setId(g.optInt("id")).setTitle(g.optString("title"))
				.setIconUrl(url(g.optString("icon"))).setInfo(g.optString("info")).setContent(g.optString("content"))
				.setStartTime(g.optInt("start")).setEndTime(g.optInt("end")).setTotal(left + given).setRemain(left)
				.setPackageName(g.optString("packageName")).setDownloadUrl(url(g.optString("downloadUrl")))
				.setPt(g.optString("pt")).setUseServer(g.optString("useServer")).setUg(g.optString("ug"))
				.setGameInfo(g.optString("gameInfo"));
		if (left == 0 && given > 0) {
			b.setFilter(new unnamed.FilterParams()).setFiltering(true);
		}
		String code = claims.get(userId + ":" + g.optInt("id"));
		if (code != null) {
			b.setGiftInfo(code).setExchanged(true);
		}
		return b.build();
	}

	private GiftListResponse giftList(int userId, int page) throws JSONException {
		List<JSONObject> all = list("gifts");
		GiftListResponse reply = new GiftListResponse().setResult(ErrorCode.Succ).setCurrentPage(page)
				.setTotalPages(pages(all.size()));
		for (JSONObject g : slice(all, page)) {
			reply.addGift(gift(g, userId));
		}
		return reply;
	}

	private GiftListResult myGiftList(int userId, int page) throws JSONException {
		List<JSONObject> mine = new ArrayList<JSONObject>();
		for (JSONObject g : list("gifts")) {
			if (claims.containsKey(userId + ":" + g.optInt("id"))) {
				mine.add(g);
			}
		}
		GiftListResult reply = new GiftListResult().setResult(mine.isEmpty() ? ErrorCode.NoData : ErrorCode.Succ)
				.setCurrentPage(page).setTotalPages(pages(mine.size()));
		for (JSONObject g : slice(mine, page)) {
			reply.addGift(gift(g, userId));
		}
		return reply;
	}

	/** 淘号: once a gift has no code left, the codes handed out, which their users may not have used. */
	private FilterResult giftFilter(int giftId) throws JSONException {
		JSONObject g = findGift(giftId);
		FilterResult reply = new FilterResult().setResult(ErrorCode.Succ).setSuccess(true).setValid(g != null);
		if (g != null && !gift(g, 0).hasFilter()) {
			return reply.setResult(ErrorCode.FilterNoData);
		}
		JSONArray list = g == null ? null : g.optJSONArray("given");
		for (int i = 0; list != null && i < list.length(); i++) {
			reply.addAccount(list.getString(i));
		}
		return reply;
	}

	/** Hands out the next code and lowers what remains; a user asking again gets the same code. */
	private ExchangeResult claim(int[] args) throws JSONException {
		ExchangeResult reply = new ExchangeResult().setGiftId(args[1]);
		JSONObject g = findGift(args[1]);
		if (g == null) {
			return reply.setResult(ErrorCode.GiftInvalid).setSuccess(false);
		}
		String key = args[0] + ":" + args[1];
		String code = claims.get(key);
		JSONArray codes = g.optJSONArray("codes");
		if (code == null) {
			if (now() < g.optInt("start") || now() > g.optInt("end")) {
				return reply.setResult(ErrorCode.GiftFailTime).setSuccess(false);
			}
			if (codes == null || codes.length() == 0) {
				return reply.setResult(ErrorCode.GiftOver).setSuccess(false);
			}
			code = codes.getString(0);
			codes.remove(0);
			claims.put(key, code);
			g.append("given", code);
		}
		return reply.setResult(ErrorCode.Succ).setSuccess(true).setGift(code);
	}

	// ---- videos ----

	private GetVideoListResponse videos(int[] args) throws JSONException {
		for (JSONObject c : list("videos")) {
			if (c.optInt("id") == args[0]) {
				List<JSONObject> all = new ArrayList<JSONObject>();
				JSONArray v = c.getJSONArray("videos");
				for (int i = 0; i < v.length(); i++) {
					all.add(v.getJSONObject(i));
				}
				GetVideoListResponse reply = new GetVideoListResponse().setResult(ErrorCode.Succ)
						.setCurrentPage(args[1]).setTotalPages(pages(all.size()));
				for (JSONObject item : slice(all, args[1])) {
					reply.addVideo(new VideoItem().setId(item.optInt("id")).setTitle(item.optString("title"))
							.setImageUrl(url(item.optString("image"))).setVideoUrl(url(item.optString("url")))
							.setDuration(item.optInt("duration")).setPlayCount(item.optInt("plays")));
				}
				return reply;
			}
		}
		return new GetVideoListResponse().setResult(ErrorCode.NoData).setCurrentPage(args[1]).setTotalPages(1);
	}

	/** The video categories (tabs of the video centre). */
	private GetVideoCatalogResponse videoCatalog() throws JSONException {
		GetVideoCatalogResponse reply = new GetVideoCatalogResponse().setResult(ErrorCode.Succ);
		for (JSONObject c : list("videos")) {
			reply.addCatalog(HostItem.builder().setId(c.optInt("id")).setName(c.optString("name")).build());
		}
		return reply;
	}

	/** Adds an item to a list (see ReplacementServer.publish). */
	synchronized void publish(String key, JSONObject item) throws JSONException {
		if (key.equals("accounts")) {
			accounts.add(item);
		} else if (key.startsWith("videos/")) {
			for (JSONObject c : list("videos")) {
				if (c.optInt("id") == Integer.parseInt(key.substring(7))) {
					c.getJSONArray("videos").put(item);
				}
			}
		} else {
			seed.getJSONArray(key).put(item);
		}
	}
}
