/*
 * Turns each app action into one serialized request message and sends it as an HTTP GET. Each
 * public send method fills a generated builder, mostly with the stored user id from the
 * preferences, command 59, the Android platform, the package version code and clientType, then
 * passes the serialized bytes and a command flag to sendBytes. asyn prefixes the flag as four
 * big-endian bytes, encodes the packet, turns it into a GBK string and puts it in the data query
 * parameter of the base URL, with the app handler attached. getCheckTips stores a default tip list
 * in the preferences when none is there, and later sendCheckNum calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.List;

public class ServerRequestSender {
   
   /**
    * Client type written into most requests below; it is public and non-final, so changing it
    * affects every later request that sets it.
    */
   public int clientType = 10;
   public int protocolVersion = 12;
   
   /**
    * The encoded request string is appended as is after ?data=, so the string asyn produces is the
    * whole query value.
    */
   private String getUrl(String reqStr) {
      return ChannelUtil.getBaseUrl() + "?data=" + reqStr;
   }
   
   /**
    * Frames and sends one request: the packet is the 4-byte flag followed by the message bytes,
    * e.g. 10 message bytes with flag 7 give a 14-byte packet starting 00 00 00 07.
    */
   private void asyn(byte[] data, int flag, Handler handler) {
      // Four extra bytes hold the flag header in front of the body; data must be non-null.
      int length = data.length + 4;
      byte[] packet = new byte[length];
      writeInt(packet, flag, 0);
      System.arraycopy(data, 0, packet, 4, data.length);
      // BytesCodec.encode receives the full packet and its length, so the flag header is encoded
      // together with the body.
      char[] encoded = BytesCodec.encode(packet, length);
      String reqStr;
      try {
         // The chars are turned into bytes in the platform default charset, and those bytes are
         // read back as GBK; the result is what goes into the URL.
         reqStr = new String(String.valueOf(encoded).getBytes(), "GBK");
      } catch (Exception ex) {
         // If the charset conversion throws, the request is only logged and dropped: the caller
         // gets no error and nothing is sent.
         CommonUtils.logDebug("reqStr to gbk is exception.");
         return;
      }
      
      // The flag travels twice: inside the packet header and as the NetRequest's own flag next to
      // the handler.
      NetRequest netRequest = new NetRequest(flag, getUrl(reqStr),
            null, handler, null);
      ChannelUtil.send(RequestMethod.GET, netRequest);
   }
   
   /**
    * Every builder-based request goes through here and uses the single application-wide handler
    * from AppContext.
    */
   private void sendBytes(byte[] data, int flag) {
      Handler handler = AppContext.getInstance().getHandler();
      asyn(data, flag, handler);
   }
   
   /**
    * Writes v big-endian into four bytes at offset, since a fresh ByteBuffer uses big-endian
    * order; e.g. v = 258 at offset 0 gives 00 00 01 02. Indexes offset through offset+3 must lie
    * inside buffer, or an ArrayIndexOutOfBoundsException is thrown, possibly after some bytes were
    * already written.
    */
   public static void writeInt(byte[] buffer, int v, int offset) {
      ByteBuffer bb = ByteBuffer.allocate(4);
      bb.putInt(v);
      byte[] temp = bb.array();
      buffer[offset] = temp[0];
      buffer[offset + 1] = temp[1];
      buffer[offset + 2] = temp[2];
      buffer[offset + 3] = temp[3];
   }
   
   /**
    * Logs in with the identity stored on the device: the stored user id, account id, ticket and
    * token plus device details, sent under the Cmd_DefaultLogin flag.
    */
   public void sendDefaultLogin() {
      CommonUtils.logDebug("defaultLogin");
      Context context = AppContext.getInstance().getContext();
      // The phone number only goes to the debug log below; it is not put into the request.
      String mobile = CommonUtils.getPhoneNumber(context);
      String imei = CommonUtils.getImei(context);
      // When the IMEI is blank, the Wi-Fi MAC address is used instead; if that lookup throws, the
      // exception is swallowed and the blank IMEI is sent.
      if (TextUtils.isEmpty(imei.trim())) {
         // Try to get mac-address if IMEI is not available.
         try {
            WifiManager wifiMan = (WifiManager)context
                  .getSystemService(Context.WIFI_SERVICE);
            imei = wifiMan.getConnectionInfo().getMacAddress();
         } catch (Exception e) {
         }
      }
      // A version code of 0 marks a failed package lookup; the login is still sent.
      int version = 0;
      try {
         version = context.getPackageManager().getPackageInfo(
               context.getPackageName(), 0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      
      LoginRequestBuilder loginRequestBuilder = LoginRequest
            .newBuilder();
      
      loginRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      
      loginRequestBuilder.setCommand(59);
      loginRequestBuilder.setImei(imei);
      loginRequestBuilder.setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
      loginRequestBuilder.setVersionCode(version);
      loginRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      loginRequestBuilder.setModel(Build.MODEL);
      loginRequestBuilder.setTag("android");
      // Both coordinates are sent as 0, so this login carries no location.
      loginRequestBuilder.setLatitude(0);
      loginRequestBuilder.setLongitude(0);
      loginRequestBuilder.setTag(AppContext.getInstance().getPrefs()
            .getAccountId());
      loginRequestBuilder.setSessionKey(AppContext.getInstance().getPrefs()
            .getTicket());
      loginRequestBuilder.setToken(AppContext.getInstance().getPrefs()
            .getToken());
      loginRequestBuilder.setStatus(0);
      switch (59) {
      case 61:
         loginRequestBuilder.setAutoLogin(true);
         break;
      default:
         break;
      }
      CommonUtils.logDebug("defaultLogin version:" + version + ",IMEI:" + imei
            + ",phone:" + mobile + ",MoblieType:" + Build.MODEL);
      
      byte[] result = loginRequestBuilder.build().toByteArray();
      // The login is framed with the Cmd_DefaultLogin flag, which sendThirdLogin uses too.
      sendBytes(result, CmdType.Cmd_DefaultLogin.getNumber());
      
   }
   
   /**
    * Asks for one page of the user's own love accounts.
    */
   public void sendGetMyLoveAccount(int page) {
      GetMyLoveAccountRequestBuilder getMyLoveAccountRequestBuilder = GetMyLoveAccountRequest
            .newBuilder();
      getMyLoveAccountRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      getMyLoveAccountRequestBuilder.setCommand(59);
      getMyLoveAccountRequestBuilder.setPage(page);
      getMyLoveAccountRequestBuilder.setClientType(clientType);
      sendBytes(getMyLoveAccountRequestBuilder.build().toByteArray(), CmdType.Cmd_GetMyLoveAccount.getNumber());
   }
   
   /**
    * Flag 3 is shared with sendOrdinaryListWithCommand and sendOrdinaryListWithEnabled. This variant always uses command 59 and the
    * stored user id, even when that id is 0.
    */
   public void sendOrdinaryList(int categoryId, int page) {
      PairRequestBuilder request = PairRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setFirst(categoryId);
      request.setSecond(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_OrdinaryList.getNumber());
   }
   
   /**
    * The command comes from the caller instead of the fixed 59. The message goes out with flag 3,
    * like sendOrdinaryList.
    */
   public void sendOrdinaryListWithCommand(int action, int param, int target) {
      int userId = AppContext.getInstance().getPrefs().getUserId();
      // use 1 when no user id is set
      if (userId == 0) {
         userId = 1;
      }
      PairRequestBuilder request = PairRequest.newBuilder();
      request.setUserId(userId);
      request.setCommand(action);
      request.setFirst(param);
      request.setSecond(target);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_OrdinaryList.getNumber());
   }
   
   /**
    * No command value is set on this request; category, keyword, page and page size are passed
    * through unchanged.
    */
   public void sendGetVideoCatalog(int category, String keyword, int page, int size) {
      GetVideoCatalogRequestBuilder request = GetVideoCatalogRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCategory(category);
      request.setKeyword(keyword);
      request.setPage(page);
      request.setSize(size);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetVideoCatalog.getNumber());
   }
   
   /**
    * Fetches comments for an article: articleId goes into the type field, offset, pageIndex and
    * count pick the slice, and text is passed through unchanged.
    */
   public void sendGetComment(int articleId, int offset, String text, int pageIndex,
         int count) {
      ProfileRequestBuilder request = ProfileRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setType(articleId);
      request.setText(text);
      request.setPageIndex(pageIndex);
      request.setClientType(clientType);
      request.setCount(count);
      request.setOffset(offset);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetComment.getNumber());
   }
   
   /**
    * Posts the user's comment on an article with flag 14 (Cmd_Comment): type = article id, text =
    * the comment, as sendGetComment (flag 26, Cmd_GetComment) names the article by its type. The
    * reply goes to the pages as message 16.
    */
   public void sendArticleComment(int articleId, String content) {
      ProfileRequestBuilder request = ProfileRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setType(articleId);
      request.setText(content);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_Comment.getNumber());
   }
   
   /**
    * No user id is set on this request.
    */
   public void sendNewGongLue(int categoryId, int page, boolean on) {
      NewGongLueRequestBuilder request = NewGongLueRequest.newBuilder();
      request.setCommand(59);
      request.setFirst(categoryId);
      request.setSecond(page);
      request.setClientType(clientType);
      request.setEnabled(on);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_NewGongLue.getNumber());
   }
   
   /**
    * Sends a comment record for the given id; the RecordParams built by the caller is attached as
    * is, and no client type is set.
    */
   public void sendLoveComment(int id, RecordParams record) {
      LoveCommentRequestBuilder request = LoveCommentRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setId(id);
      request.setRecord(record);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_LoveComment.getNumber());
   }
   
   /**
    * Besides the caller's type and filter, the request carries the device id (IMEI, or MAC as
    * fallback) and the version code.
    */
   public void sendGetGiftByFilter(int type, FilterParams filter) {
      GetGiftByFilterRequestBuilder request = GetGiftByFilterRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setImei(getDeviceId());
      request.setType(type);
      request.setFilter(filter);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetGiftByFilter.getNumber());
   }
   
   /**
    * Repeats the same version lookup as getVersionCode inline, falling back to 0 on any exception.
    */
   public void sendLoveAction(int accountId, LoveAction action) {
      LoveActionRequestBuilder request = LoveActionRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setAccountId(accountId);
      request.setAction(action);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_LoveAction.getNumber());
   }
   
   /**
    * Uses the literal flag 35 rather than a CmdType constant; sid is written into the status
    * field.
    */
   public void sendStatus(int sid, StatusInfo info) {
      StatusRequestBuilder request = StatusRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setStatus(sid);
      request.setInfo(info);
      sendBytes(request.build().toByteArray(), 35);
   }
   
   /**
    * Search requests carry no user id; the keyword is logged before the request is built.
    */
   public void sendSearchArticle(String key, int page) {
      CommonUtils.logDebug("sendSearchArticle keyWords = " + key);
      SearchRequestBuilder request = SearchRequest.newBuilder();
      request.setCommand(59);
      request.setKeyWords(key);
      request.setPage(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_SearchArticle.getNumber());
   }
   
   /**
    * Fetches a raw URL rather than a framed request: no flag header or encoding is applied, the
    * flag is 1000, and the ImageRequest goes along in the NetRequest. A null or empty url is only
    * logged and nothing is sent.
    */
   public void requestUrl(String url, ImageRequest request) {
      if ((url == null) || (url.length() <= 0)) {
         CommonUtils.logDebug("url is empty!");
      } else {
         NetRequest netRequest = new NetRequest(1000, url, null,
               AppContext.getInstance().getHandler(), request);
         ChannelUtil.send(RequestMethod.GET, netRequest);
      }
   }
   
   public void sendUploadDeviceToken(String key, String value) {
      UploadDeviceTokenRequestBuilder request = UploadDeviceTokenRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setKey(ModuleCodes.lookup("wbgl"));
      request.setKey(key);
      request.setValue(value);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_UploadIosDeviceToken.getNumber());
   }
   
   /**
    * Reports a user action with title, content and type, plus device model and version code, under
    * Cmd_UserAction.
    */
   public void sendUserAction(String title, String content, int type) {
      UserActionRequestBuilder request = UserActionRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setTitle(title);
      request.setContent(content);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setModel(Build.MODEL);
      request.setCommand(59);
      request.setType(type);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_UserAction.getNumber());
      
   }
   
   /**
    * Creates a love account entry: the extra parameter goes into the note field, and mobile goes
    * into the extra field.
    */
   public void sendNewLoveAccount(LoveAccountType account, String content,
         Gender gender, String name, String extra, String mobile) {
      NewLoveAccountRequestBuilder request = NewLoveAccountRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setClientType(clientType);
      request.setAccountType(account);
      request.setContent(content);
      request.setGender(gender);
      request.setName(name);
      request.setNote(extra);
      // The extra field is set only when mobile is non-null and non-empty, so a blank number
      // leaves it unset.
      if (!TextUtils.isEmpty(mobile)) {
         request.setExtra(mobile);
      }
      sendBytes(request.build().toByteArray(), CmdType.Cmd_NewLoveAccount.getNumber());
      
   }
   
   /**
    * Links a third-party account to the current user; autoLogin is always true, and no command or
    * client type is set.
    */
   public void sendBindAccount(AccountType accountType, String openId, int loginType,
         String token) {
      BindAccountRequestBuilder request = BindAccountRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setAccountType(accountType);
      request.setToken(token);
      request.setOpenId(openId);
      request.setLoginType(loginType);
      request.setAutoLogin(true);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_BindAccount.getNumber());
   }
   
   /**
    * Third-party login: the same device and stored-identity fields as sendDefaultLogin, then the
    * caller's account type, openId, token and login type, sent under the same Cmd_DefaultLogin
    * flag.
    */
   public void sendThirdLogin(AccountType type, String openId, String token,
         int loginType) {
      CommonUtils.logDebug("third login");
      Context context = AppContext.getInstance().getContext();
      String imei = CommonUtils.getImei(context);
      if (TextUtils.isEmpty(imei.trim())) {
         // Try to get mac-address if IMEI is not available.
         try {
            WifiManager wifiMan = (WifiManager)context
                  .getSystemService(Context.WIFI_SERVICE);
            imei = wifiMan.getConnectionInfo().getMacAddress();
         } catch (Exception e) {
         }
      }
      int version = 0;
      try {
         version = context.getPackageManager().getPackageInfo(
               context.getPackageName(), 0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      
      LoginRequestBuilder loginRequestBuilder = LoginRequest
            .newBuilder();
      
      loginRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      
      loginRequestBuilder.setCommand(59);
      loginRequestBuilder.setImei(imei);
      loginRequestBuilder.setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
      loginRequestBuilder.setVersionCode(version);
      loginRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      loginRequestBuilder.setModel(Build.MODEL);
      loginRequestBuilder.setTag("android");
      loginRequestBuilder.setLatitude(0);
      loginRequestBuilder.setLongitude(0);
      loginRequestBuilder.setTag(AppContext.getInstance().getPrefs()
            .getAccountId());
      loginRequestBuilder.setSessionKey(AppContext.getInstance().getPrefs()
            .getTicket());
      loginRequestBuilder.setToken(AppContext.getInstance().getPrefs()
            .getToken());
      loginRequestBuilder.setStatus(0);
      loginRequestBuilder.setAccountType(type);
      // openId and the caller's token are set after the stored ticket and token, so they are the
      // last values written to those fields.
      loginRequestBuilder.setSessionKey(openId);
      loginRequestBuilder.setToken(token);
      loginRequestBuilder.setLoginType(loginType);
      sendBytes(loginRequestBuilder.build().toByteArray(), CmdType.Cmd_DefaultLogin.getNumber());
      
   }
   
   /**
    * Carries the user id and the version of the stored game data.
    */
   public void sendCheckResVersion() {
      CheckResVersionRequestBuilder checkResVersionRequest = CheckResVersionRequest.newBuilder();
      checkResVersionRequest.setUserId(AppContext.getInstance().getPrefs().getUserId());
      // the game data's version: the value of the database's type-2 config row (版本)
      List versions = AppContext.getInstance().getDatabase().getPConfsByType(2);
      // An empty type-2 list sends 0. Otherwise the first row's value is parsed, and a non-numeric
      // value makes Integer.parseInt throw, so nothing is sent.
      checkResVersionRequest.setResVersion(versions.isEmpty() ? 0 : Integer.parseInt(((PConf) versions.get(0)).getValue()));
      sendBytes(checkResVersionRequest.build().toByteArray(), CmdType.Cmd_CheckResVersion.getNumber());
   }
   
   /**
    * Asks for one page of the gift list; a failed version lookup sends 0.
    */
   public void sendGetGiftList(int page) {
      Context ctx = AppContext.getInstance().getContext();
      GetGiftListRequestBuilder request = GetGiftListRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      try {
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setClientType(clientType);
      request.setPage(page);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetGiftList.getNumber());
   }
   
   /**
    * targetId is sent as the group id and optionId as the option, with command 59 and the stored
    * user id.
    */
   public void sendGetOrdinaryGroup(int targetId, int optionId) {
      GetOrdinaryGroupRequestBuilder request = GetOrdinaryGroupRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setGroupId(targetId);
      request.setOption(optionId);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetOrdinaryGroup.getNumber());
   }
   
   /**
    * Same as sendOrdinaryListWithCommand, but sent as a group request with flag 4. A user id of 0 is replaced with
    * 1.
    */
   public void sendGetOrdinaryGroupWithCommand(int action, int param, int target) {
      int userId = AppContext.getInstance().getPrefs().getUserId();
      // use 1 when no user id is set
      if (userId == 0) {
         userId = 1;
      }
      GetOrdinaryGroupRequestBuilder request = GetOrdinaryGroupRequest.newBuilder();
      request.setUserId(userId);
      request.setCommand(action);
      request.setGroupId(param);
      request.setOption(target);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetOrdinaryGroup.getNumber());
   }
   
   /**
    * Goes out under the same flag as sendOrdinaryList, with the enabled field added to the pair
    * request.
    */
   public void sendOrdinaryListWithEnabled(int first, int second, boolean enabled) {
      PairRequestBuilder request = PairRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setFirst(first);
      request.setSecond(second);
      request.setClientType(clientType);
      request.setEnabled(enabled);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_OrdinaryList.getNumber());
   }
   
   /**
    * Same fields as sendGetGiftByFilter, but a different builder and flag 36 instead of 32.
    */
   public void sendGetGift(int type, FilterParams filter) {
      GetGiftRequestBuilder request = GetGiftRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setImei(getDeviceId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setType(type);
      request.setFilter(filter);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetGift.getNumber());
   }
   
   /**
    * Carries only the user id; no command, platform or version is set.
    */
   public void sendGetShareKey() {
      ReportRequestBuilder reportRequestBuilder = ReportRequest
            .newBuilder();
      reportRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      sendBytes(reportRequestBuilder.build().toByteArray(), CmdType.Cmd_GetShareKey.getNumber());
   }
   
   /**
    * Same shape as sendGetGiftList, differing only in the builder type and the flag.
    */
   public void sendGetMyGiftList(int page) {
      Context ctx = AppContext.getInstance().getContext();
      GetMyGiftListRequestBuilder request = GetMyGiftListRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      try {
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setClientType(clientType);
      request.setPage(page);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetMyGiftList.getNumber());
   }
   
   /**
    * No command or version code is set; accountId and page pick the list page.
    */
   public void sendGetLoveCommentList(int accountId, int page) {
      GetLoveCommentListRequestBuilder request = GetLoveCommentListRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setAccountId(accountId);
      request.setPage(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetLoveCommentList.getNumber());
   }
   
   /**
    * Reports this package's version code, or 0 if the lookup fails, under Cmd_CheckVersion.
    */
   public void sendCheckVersion() {
      CheckVersionRequestBuilder request = CheckVersionRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      Context ctx = AppContext.getInstance().getContext();
      try {
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setCommand(59);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_CheckVersion.getNumber());
   }
   
   /**
    * Asks for one page of wallpapers; unlike the paged requests around it, no client type is set.
    */
   public void sendWallpaper(int page) {
      Context ctx = AppContext.getInstance().getContext();
      
      WallpaperRequestBuilder request = WallpaperRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int version;
      try {
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setPage(page);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_Wallpaper.getNumber());
   }
   
   /**
    * categoryId and page go into the first and second fields of the request.
    */
   public void sendGetVideoList(int categoryId, int page) {
      int version;
      GetVideoListRequestBuilder request = GetVideoListRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setFirst(categoryId);
      request.setSecond(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetVideoList.getNumber());
   }
   
   /**
    * Asks for tool data: the tips from getCheckTips are copied into the request by index, and
    * enabled is always false.
    */
   public void sendCheckNum() {
      int version, i;
      CheckNumRequestBuilder request = CheckNumRequest.newBuilder();
      request.setImei(getDeviceId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setEnabled(false);
      
      // getCheckTips replaces a missing or tip-less stored response with a default one, so the
      // loop below reads that default when nothing usable is stored.
      CheckNumResponse tipsResponse = getCheckTips();
      List<TypeInfo> typeInfo = tipsResponse.getTips();
      
      // Index i of the tips becomes slot i of the request; e.g. three tips fill slots 0, 1 and 2.
      for (i = 0; i < typeInfo.size(); i++) {
         request.setTip(i, typeInfo.get(i));
      }
      sendBytes(request.build().toByteArray(), CmdType.Cmd_CheckNum.getNumber());
   }
   
   /**
    * Asks for one page of home dynamic data with the usual user, platform, version and client
    * fields.
    */
   public void sendGetHomeDynamicData(int page) {
      int version;
      GetHomeDynamicDataRequestBuilder request = GetHomeDynamicDataRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setPage(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetHomeDynamicData.getNumber());
   }
   
   /**
    * width and height are the screen size in pixels when called from requestAfterLogin.
    */
   public void sendPopAd(int width, int height) {
      PopAdRequestBuilder request = PopAdRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      int versionCode = getVersionCode();
      request.setVersionCode(versionCode);
      request.setWidth(width);
      request.setHeight(height);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_PopAd.getNumber());
   }
   
   /**
    * Returns the stored CheckNumResponse when it has at least one tip; otherwise it builds a
    * default, stores it and returns that.
    */
   public CheckNumResponse getCheckTips() {
      // requirePost stays true only when a stored response with a non-empty tip list exists.
      boolean requirePost = true;
      CheckNumResponse sc = AppContext.getInstance().getPrefs()
            .getCheckNumResponse();
      if (sc == null) {
         requirePost = false;
         CommonUtils.logDebug("  getCheckNumSC  sc == null ");
      } else {
         List<TypeInfo> temp = sc.getTips();
         // A null tip list counts the same as an empty one.
         if ((temp == null) || (temp.size() <= 0)) {
            requirePost = false;
            CommonUtils.logDebug("  getCheckNumSC sc.tips.size <= 0");
         }
      }
      // build and cache a default response when none is stored or it has no tips
      if (!requirePost) {
         // All default tips share one timestamp in whole seconds, cast to int for the time field.
         long timeOfSeconds = System.currentTimeMillis() / 1000;
         CheckNumResponseBuilder scBuilder = CheckNumResponse.newBuilder();
         
         scBuilder.setResult(ErrorCode.Succ);
         scBuilder.setCommand(59);
         // One default tip per entry in HomeView2.defaultToolIds, in that order, each of type 0;
         // e.g. ids {a, b} give tips (a, 0, t) and (b, 0, t).
         for (int i = 0; i < HomeView2.defaultToolIds.length; i++) {
            TypeInfoBuilder tmpBuilder = TypeInfo.newBuilder();
            tmpBuilder.setId(HomeView2.defaultToolIds[i]);
            tmpBuilder.setType(0);
            tmpBuilder.setTime((int)timeOfSeconds);
            tmpBuilder.build();
            scBuilder.setTip(i, tmpBuilder.build());
         }
         sc = scBuilder.build();
         
         // Once the default is stored, the next call finds tips and returns that stored response
         // unchanged, timestamp included.
         AppContext.getInstance().getPrefs().setCheckNumResponse(sc);
      }
      
      return sc;
   }
   
   /**
    * Asks for one page of the love account list, with an inline version lookup that falls back to
    * 0.
    */
   public void sendGetLoveAccountList(int page) {
      int version;
      GetLoveAccountListRequestBuilder request = GetLoveAccountListRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      request.setVersionCode(version);
      request.setPage(page);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetLoveAccountList.getNumber());
   }
   
   /**
    * Sends only the user id and command; the log line is written after the request is handed to
    * sendBytes, not when a reply arrives.
    */
   public void sendHeartbeat() {
      HeartbeatRequestBuilder heartbeat = HeartbeatRequest.newBuilder();
      heartbeat.setUserId(AppContext.getInstance().getPrefs().getUserId());
      heartbeat.setCommand(59);
      sendBytes(heartbeat.build().toByteArray(), CmdType.Cmd_Heart.getNumber());
      CommonUtils.logDebug("send heart");
   }
   
   /**
    * feedType goes into the type field, and requestInitData passes 0; enabled is always false, and
    * the device id is included.
    */
   public void sendGetFloatBar(int feedType) {
      GetFloatBarRequestBuilder request = GetFloatBarRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setPlatform(Platform.E_PlatformAndroid);
      request.setVersionCode(getVersionCode());
      request.setType(feedType);
      request.setClientType(clientType);
      request.setImei(getDeviceId());
      request.setEnabled(false);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetFloatBar.getNumber());
   }
   
   /**
    * After a login of type 0 or 3: the user's tool data (Cmd_CheckNum).
    */
   public void requestAccountData() {
      sendCheckNum();
   }
   
   /**
    * After every successful login: share keys (Cmd_GetShareKey), the game-data version
    * (Cmd_CheckResVersion) and the floating-bar games (Cmd_GetFloatBar).
    */
   public void requestInitData() {
      // Each call builds and hands off its own request in turn, in this order.
      sendGetShareKey();
      sendCheckResVersion();
      sendGetFloatBar(0);
   }
   
   /**
    * Once a login reply is handled: the pop-up ad for this screen size (Cmd_PopAd) and pending
    * notices (Cmd_Heart).
    */
   public void requestAfterLogin() {
      // Screen size is read from the application context's display metrics, in pixels.
      android.util.DisplayMetrics dm = AppContext.getInstance().getContext().getResources().getDisplayMetrics();
      sendPopAd(dm.widthPixels, dm.heightPixels);
      sendHeartbeat();
   }
   
   public void noop() {
   }
   
   /**
    * vote is sent as given, along with the device id, version code and client type.
    */
   public void sendGetFamily(int vote) {
      GetFamilyRequestBuilder getFamilyRequest = GetFamilyRequest.newBuilder();
      getFamilyRequest.setUserId(AppContext.getInstance().getPrefs().getUserId());
      getFamilyRequest.setCommand(59);
      getFamilyRequest.setPlatform(Platform.E_PlatformAndroid);
      getFamilyRequest.setVersionCode(getVersionCode());
      getFamilyRequest.setVote(vote);
      getFamilyRequest.setClientType(clientType);
      getFamilyRequest.setImei(getDeviceId());
      sendBytes(getFamilyRequest.build().toByteArray(), CmdType.Cmd_GetFamily.getNumber());
   }
   
   /**
    * The stored place id picks the notification list; the platform is set but no version code.
    */
   public void sendGetNotifyList() {
      RefreshRequestBuilder requestBuilder = RefreshRequest
            .newBuilder();
      requestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      requestBuilder.setCommand(59);
      requestBuilder.setPlaceId(AppContext.getInstance().getPrefs().getPlaceId());
      requestBuilder.setPlatform(Platform.E_PlatformAndroid);
      AppContext.getInstance().getPrefs().getPlaceId();
      
      sendBytes(requestBuilder.build().toByteArray(), CmdType.Cmd_GetNotifyList.getNumber());
   }
   
   /**
    * Identifies the device by IMEI or MAC rather than by user id, under the literal flag 40.
    */
   public void sendTag(int tag) {
      TagRequestBuilder tagRequestBuilder = TagRequest.newBuilder();
      tagRequestBuilder.setImei(getDeviceId());
      tagRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      tagRequestBuilder.setVersionCode(getVersionCode());
      tagRequestBuilder.setTagId(tag);
      sendBytes(tagRequestBuilder.build().toByteArray(), 40);
      
   }
   
   /**
    * Logout uses the literal flag 33 and the current stored user id; the stored credentials are
    * not cleared here.
    */
   public void sendLogout() {
      LogoutRequestBuilder logoutRequestBuilder = LogoutRequest
            .newBuilder();
      logoutRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      logoutRequestBuilder.setCommand(59);
      logoutRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      int version = getVersionCode();
      logoutRequestBuilder.setVersionCode(version);
      logoutRequestBuilder.setClientType(clientType);
      sendBytes(logoutRequestBuilder.build().toByteArray(), 33);
   }
   
   /**
    * Sends the chosen avatar index under the literal flag 38; both the device id and the user id
    * are included.
    */
   public void sendAvatar(int avatar) {
      AvatarRequestBuilder avatarRequestBuilder = AvatarRequest
            .newBuilder();
      avatarRequestBuilder.setImei(getDeviceId());
      avatarRequestBuilder.setCommand(59);
      avatarRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      int version = getVersionCode();
      avatarRequestBuilder.setVersionCode(version);
      avatarRequestBuilder.setAvatarIndex(avatar);
      avatarRequestBuilder.setClientType(clientType);
      avatarRequestBuilder.setUserId(AppContext.getInstance().getPrefs()
            .getUserId());
      
      sendBytes(avatarRequestBuilder.build().toByteArray(), 38);
   }
   
   /**
    * Sends the stored level with the device id and version code under the literal flag 39; no user
    * id or command is set.
    */
   public void sendBalance() {
      BalanceRequestBuilder balanceRequestBuilder = BalanceRequest
            .newBuilder();
      balanceRequestBuilder.setImei(getDeviceId());
      balanceRequestBuilder.setPlatform(Platform.E_PlatformAndroid);
      int version = getVersionCode();
      balanceRequestBuilder.setVersionCode(version);
      
      int grade = AppContext.getInstance().getPrefs().getLevel();
      balanceRequestBuilder.setLevel(grade);
      sendBytes(balanceRequestBuilder.build().toByteArray(), 39);
   }
   
   /**
    * Returns the IMEI, or the Wi-Fi MAC address when the IMEI is blank; if the Wi-Fi lookup
    * throws, the blank IMEI is returned. Shared by the request methods that don't repeat this
    * lookup inline.
    */
   private String getDeviceId() {
      Context context = AppContext.getInstance().getContext();
      String imei = CommonUtils.getImei(context);
      if (TextUtils.isEmpty(imei.trim())) {
         // Try to get mac-address if IMEI is not available.
         try {
            WifiManager wifiMan = (WifiManager)context
                  .getSystemService(Context.WIFI_SERVICE);
            imei = wifiMan.getConnectionInfo().getMacAddress();
         } catch (Exception e) {
         }
      }
      return imei;
   }
   
   /**
    * Reads this package's versionCode from the PackageManager; any exception, such as
    * NameNotFoundException, gives 0.
    */
   private int getVersionCode() {
      int version;
      try {
         Context ctx = AppContext.getInstance().getContext();
         version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
               0).versionCode;
      } catch (Exception e) {
         version = 0;
      }
      
      return version;
   }

   /**
    * Asks for one article's detail with flag 10 (Cmd_GetArticleDetail): first = article id,
    * second = the time the caller knows it by. The reply goes to the pages as message 13.
    */
   public void sendArticleDetail(int articleId, int time) {
      PairRequestBuilder request = PairRequest.newBuilder();
      request.setUserId(AppContext.getInstance().getPrefs().getUserId());
      request.setCommand(59);
      request.setFirst(articleId);
      request.setSecond(time);
      request.setClientType(clientType);
      sendBytes(request.build().toByteArray(), CmdType.Cmd_GetArticleDetail.getNumber());
   }
}
