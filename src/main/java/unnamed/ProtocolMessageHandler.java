/*
 * Turns protocol responses, which arrive as Android Message objects holding a command code in arg1
 * and a response in obj, into UI messages for the app's view flipper. dispatchProtocolMessage
 * picks a branch by command type and checks the response class. It may write data to the
 * AppContext preferences, start follow-up requests, or show dialogs and toasts. It then builds a
 * new Message from the caller's Handler, tags it with a result through MessageBridge and hands it
 * to the flipper. Login and version-check replies first go through showUpdateDialog, whose boolean
 * return decides whether the rest of the handling runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.List;

/**
 * 对协议返回消息的处理
 */
public class ProtocolMessageHandler {
	/**
	 * Does nothing for a null or empty url, since TextUtils.isEmpty is true for both. Otherwise it
	 * parses the url and starts an ACTION_VIEW activity from the app context, and any exception
	 * from parsing or starting is swallowed.
	 */
	final void openUpdateUrl(String url) {
		CommonUtils.logDebug("update version. url:" + url);
		if(TextUtils.isEmpty(url) == false)
		{
			try {
				Uri uri = Uri.parse(url);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				AppContext.getInstance().getContext().startActivity(it);
			} catch (Exception e) {
				// 打开链接失败时忽略
			}
		}
	}
	
	/**
	 * Returns true when the caller should go on with its own handling and false when a blocking
	 * dialog now owns the flow. Forced upgrade and reinstall return false. The upgrade hint and
	 * every other result return true.
	 */
	private boolean showUpdateDialog(LoginResult result, 
			String url, String recommendVersion, boolean ignoreCheckInterval) {
		boolean result_return = false;
		Context context = AppContext.getInstance().getContext();
		// The default branch covers every result not listed here, such as E_LoginSuccNormally, so
		// those results pass straight through with true and no dialog.
		switch(result) {
		case E_LoginFailNeedUpgrade:
		{
			// Forced upgrade puts a TextView with the app typeface in the dialog and makes the
			// dialog non-cancelable, so the user can only update or exit.
			TextView tv = new TextView(context);
			tv.setTypeface(AppContext.getInstance().getTypeface());
			tv.setText(context.getString(R.string.update_force, recommendVersion));
			
			CommonDialog dialog = new CommonDialog(context);
			dialog.setContentView(tv);
			dialog.setCancelable(false);
			dialog.setOkButtonRes(R.string.update_ok, new SendAndFinishListener(this, url, context));
			dialog.setCancelButtonRes(R.string.exit_btn, new FinishActivityListener(this, context));
			dialog.show();
			break;
		}
		case E_LoginSuccNeedHintUpgrade:
		{
			// The stored prompt count throttles the optional hint. Example: count 20 gives 20 % 10
			// == 0, so the dialog shows; counts 21 through 29 skip it.
			int promptCount = AppContext.getInstance().getPrefs().getUpdatePromptCount();
			
			// ignoreCheckInterval is true on the explicit version-check path and false on login,
			// so a manual check always shows the hint.
			if (ignoreCheckInterval || (promptCount % 10) == 0) { // 每10次提示一次
				CommonDialog dialog = new CommonDialog(context);
				dialog.setMessage(context.getString(R.string.update_option, recommendVersion));
				dialog.setCancelable(true);
				dialog.setOkButtonRes(R.string.update_ok, new SendAndExitListener(this, url, context));
				dialog.setCancelButtonRes(R.string.update_delay, new DismissDialogListener(this, dialog));
				dialog.show();
			}
			// The count goes up on every hint result, whether or not the dialog appeared, so the
			// interval counts login replies, not dialogs shown.
			AppContext.getInstance().getPrefs().setUpdatePromptCount(promptCount + 1);
			// 提示升级后仍继续后续处理
			result_return = true;
			break;
		}
		// The reinstall dialog only sets a cancel-side exit button and cannot be dismissed, and
		// the method then returns false.
		case E_LoginFailSystemErrorReInstall:
		{
			TextView tv = new TextView(context);
			tv.setTypeface(AppContext.getInstance().getTypeface());
			tv.setText(context.getString(R.string.update_reinstall, recommendVersion));
			
			CommonDialog dialog = new CommonDialog(context);
			dialog.setContentView(tv);
			dialog.setCancelable(false);
			dialog.setCancelButtonRes(R.string.exit_btn, new FinishActivityListener(this, context));
			dialog.show();
			break;
		}
		default:
			result_return = true;
			break;
		}
		return result_return;
	}
	
	/**
	 * Main entry point. It needs a non-null msg.obj and otherwise logs and returns at once.
	 * newMessage stays null when a class check fails or when a branch only has side effects, and a
	 * null newMessage means nothing is forwarded at the end.
	 */
	public void dispatchProtocolMessage(android.os.Message msg, Handler handler) {
		if (msg.obj == null) {
			CommonUtils.logDebug("onReceiveProtocolMessage, obj is null.");
			return;
		}
		
		int cmdType = msg.arg1;
		Message newMessage = null;
		// Every branch except the default login case sets this to -1. So only a login reply that
		// gets past showUpdateDialog is sent to a specific flipper tab, and all others use the
		// general dispatch.
		int desired_tab = 2;
		
		switch (CmdType.valueOf(cmdType)) {
		case Cmd_DefaultLogin:
		{
			LoginResponse response = (LoginResponse)msg.obj;
			LoginResult result = response.getResult();
			int userId = response.getUserId();
			String url = response.getUpdateUrl();
			CommonUtils.logDebug("DefaultLogin succed. result:" + result.getValue() +
					",userId:" + userId + ",url:" + url);
			
			// Passing false lets the hint dialog follow the every-tenth-time rule. When this
			// returns false, the whole block is skipped, no reply message is built and
			// requestAfterLogin is not called.
			if(showUpdateDialog(result, url, response.getRecommendVersion(), false))
			{ // 继续其它提示框
				Context context = AppContext.getInstance().getContext();
				// Only the two success results store login data. Every other result that got past
				// showUpdateDialog goes to the failure handling below.
				if (result == LoginResult.E_LoginSuccNormally ||
						result == LoginResult.E_LoginSuccNeedHintUpgrade)
				{ // 登录成功
					boolean shouldUpdateUserInfo = response.hasUserData();
					// Login state becomes 2 when the response carries user data and 1 when it does
					// not.
					AppContext.getInstance().getLoginManager().setLoginState(shouldUpdateUserInfo ? 2 : 1);
				    AppContext.getInstance().getPrefs().setUserId(userId);
				    // loginFlag is reset to false when the response has no flag, so a flag from an
				    // earlier login never carries over.
				    if (response.hasLoginFlag()) {
				    	AppContext.loginFlag = response.getLoginFlag();
				    } else {
				    	AppContext.loginFlag = false;
				    }
				    
				    String sXfuid = AppContext.getInstance().getPrefs().getPushUserId();
				    String sXftoken = AppContext.getInstance().getPrefs().getPushChannelId();
					// If both push identifiers are already stored, they are uploaded to the
					// server. If either one is missing, the device registers with the push service
					// instead, using the "api_key" meta-data value.
					if (!TextUtils.isEmpty(sXfuid) && !TextUtils.isEmpty(sXftoken)) {
						AppContext.getInstance().getRequester().sendUploadDeviceToken(sXfuid, sXftoken);
					} else {
						PushRegistrar.register(AppContext.getInstance().getContext().getApplicationContext(), 0, 
								AppMetaData.getMetaString(AppContext.getInstance().getContext(), "api_key"));
					}
					
					int loginType = AppContext.getInstance().getPrefs().getLoginType();
					// Account data is requested only for login types 3 and 0. Init data is
					// requested for every successful login.
					if (loginType == 3 ||
							loginType == 0) {
						AppContext.getInstance().getRequester().requestAccountData();
					}
					AppContext.getInstance().getRequester().requestInitData();
					
				    if (shouldUpdateUserInfo) {
				        UserDataResponse userDataResponse = response.getUserData();
				        // Stored account fields and AppContext.currentUser are replaced only when
				        // the user info has a non-empty account id. Otherwise the earlier values
				        // stay.
				        if (userDataResponse.hasUserInfo() && !TextUtils.isEmpty(userDataResponse.getUserInfo().getAccountId())) {
				        	// 更新当前用户信息
				        	UserInfo userInfo = userDataResponse.getUserInfo();
				        	AppContext.getInstance().getPrefs().setAccountId(userInfo.getAccountId());
				        	AppContext.getInstance().getPrefs().setUpdateTime(userInfo.getUpdateTime());
				        	AppContext.getInstance().getPrefs().setToken(userInfo.getToken());
				        	AppContext.getInstance().getPrefs().setUserId(userInfo.getUserId());
				            AppContext.currentUser = userInfo;
				            
				            Toast.makeText(context, "欢迎回来: " + userInfo.getNickName(), Toast.LENGTH_SHORT).show();
				        }
				        List<BoundAccountInfo> accountInfos = userDataResponse.getAccountList();
				        // Each bound account is checked on its own, and account types other than
				        // Sina and Tencent are ignored.
				        for (int i = 0; i < accountInfos.size(); i++) {
				            BoundAccountInfo accountInfo = accountInfos.get(i);
				            // Because && binds tighter than ||, this reads (Sina and no stored
				            // time) or (Sina and a newer time). Example: stored time 0 means the
				            // entry is always taken; stored 100 with incoming 150 is replaced;
				            // incoming 90 is kept out.
				            if (accountInfo.getAccountType() == AccountType.Account_Sina
				                    && AppContext.getInstance().getPrefs().getSinaUpdateTime() == 0
				                    || accountInfo.getAccountType() == AccountType.Account_Sina
				                    && accountInfo.getUpdateTime() > AppContext.getInstance().getPrefs().getSinaUpdateTime()) {
				            	AppContext.getInstance().getPrefs().setSinaAccountId(accountInfo.getAccountId());
				            	AppContext.getInstance().getPrefs().setSinaUpdateTime(accountInfo.getUpdateTime());
				            	AppContext.getInstance().getPrefs().setSinaToken(accountInfo.getToken());
				            } else if (accountInfo.getAccountType() == AccountType.Account_Tencent
				                    && AppContext.getInstance().getPrefs().getTencentUpdateTime() == 0
				                    || accountInfo.getAccountType() == AccountType.Account_Tencent
				                    && accountInfo.getUpdateTime() > AppContext.getInstance().getPrefs().getTencentUpdateTime()) {
				            	AppContext.getInstance().getPrefs().setTencentAccountId(accountInfo.getAccountId());
				            	AppContext.getInstance().getPrefs().setTencentUpdateTime(accountInfo.getUpdateTime());
				            	AppContext.getInstance().getPrefs().setTencentToken(accountInfo.getToken());
				            }
				        }
				        
				        String strTicket = response.getTicket();
				        // An empty ticket does not overwrite a stored one.
				        if(!"".equals(strTicket))
				        	AppContext.getInstance().getPrefs().setTicket(strTicket); // 在这里保存ticket信息
				        
				        // Flush runs only in the user-data branch, after all the writes above, and
				        // never on a login without user data.
				        AppContext.getInstance().getPrefs().flush();
				    }
				} else {
					// A re-verify or wait error clears the stored auth info and reopens the login
					// dialog with the re-authorization text. Any other failure only shows a toast
					// with the numeric result value.
					if (result == LoginResult.E_LoginFailNeedReVerify ||
							result == LoginResult.E_LoginFailSystemErrorWait) { // 需要重新授权
						CommonUtils.logDebug("要重新授权");
						
				        AppContext.getInstance().getPrefs().clearAuthInfo();
				        // and the login type with it, so the login dialog signs in afresh (page 11)
				        AppContext.getInstance().getLoginManager().setAccountType(null);
				        
				        AppContext.getInstance().getLoginManager().showLogin(
				        		AppContext.getInstance().getContext().getString(R.string.login_need_re_oauth), null, false);
					} else {
						Toast.makeText(context, context.getString(R.string.login_error, result.getValue()), 
								Toast.LENGTH_SHORT).show();
					}
				}
				
				// 填充返回消息
				newMessage = handler.obtainMessage(7);
				// Both success and failure results reach here, so the flipper always gets the
				// result, the full response in obj and userId in arg1. requestAfterLogin is also
				// sent for failed logins.
				MessageBridge.putLoginResult(newMessage, result);
				newMessage.obj = response;
				newMessage.arg1 = userId;
				newMessage.arg2 = 1;
				AppContext.getInstance().getRequester().requestAfterLogin();
			}
			break;
		}
		case Cmd_OrdinaryList:
			// This is the pattern most branches below follow. If obj is not the expected class,
			// the branch logs and breaks with newMessage still null. Otherwise it obtains a
			// message with a fixed code, attaches the response's error code and sets the response
			// as obj.
			if (msg.obj instanceof DataResult == false)
			{
				CommonUtils.logDebug("Comment obj is not OrdinaryListSC.");
				break;
			}
			DataResult ordinarySC = (DataResult)msg.obj;
			newMessage = handler.obtainMessage(11);
			MessageBridge.putErrorCode(newMessage, ordinarySC.getResult());
			newMessage.obj = ordinarySC;
			desired_tab = -1;
			break;
		case Cmd_GetArticleDetail:
			if (msg.obj instanceof ArticleDetailResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not ArticleDetailSC.");
				break;
			}
			ArticleDetailResponse articleSC = (ArticleDetailResponse)msg.obj;
			newMessage = handler.obtainMessage(13);
			MessageBridge.putErrorCode(newMessage, articleSC.getResult());
			newMessage.obj = articleSC;
			desired_tab = -1;
			break;
		case Cmd_UserAction:
			if (msg.obj instanceof UserActionResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not UserActionSC.");
				break;
			}
			// The user-action result is only logged, and no message reaches the flipper.
			UserActionResponse useractionSC = (UserActionResponse)msg.obj;
			
			if(useractionSC.getResult() == ErrorCode.Succ)
			{
				CommonUtils.logDebug("Cmd_UserAction recive succ");
			} else {
				CommonUtils.logDebug("Cmd_UserAction recive fail = " + useractionSC.getResult().toString());
			}
			desired_tab = -1;
			break;
		case Cmd_SearchArticle:
			if (msg.obj instanceof SearchArticleResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not SearchArticleSC.");
				break;
			}
			SearchArticleResponse searchArticleSC = (SearchArticleResponse)msg.obj;
			newMessage = handler.obtainMessage(14);
			MessageBridge.putErrorCode(newMessage, searchArticleSC.getResult());
			newMessage.obj = searchArticleSC;
			desired_tab = -1;
			break;
		case Cmd_PopAd:
			if (msg.obj instanceof PopAdResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not PopAdSC.");
				break;
			}
			PopAdResponse popAdSc = (PopAdResponse)msg.obj;
			// The ad is stored only on success with ad info present and an ad id above 0. For
			// example, ad id 0 stores nothing. The image is then fetched and saved under the file
			// name taken from its URL.
			if (popAdSc.getResult() == ErrorCode.Succ) {
				//存储
				boolean isExistAd = popAdSc.hasAdPageInfo();
				AdPageInfo adPageInfo = popAdSc.getAdPageInfo();
				
				if (isExistAd && adPageInfo.getAdId() > 0) { //有广告
					AppContext.getInstance().getPrefs().setAdPageInfo(adPageInfo);
					AppContext.getInstance().getPrefs().setAdId(adPageInfo.getAdId());
					AppContext.getInstance().getPrefs().setAdState(1);
					AppContext.getInstance().getRequester().requestUrl(adPageInfo.getImageUrl(), 
							new ImageRequest(null, null, 8, CommonUtils.getFileNameFromPath(adPageInfo.getImageUrl())));		
				}
			}
			desired_tab = -1;
			break;
		case Cmd_CheckVersion:
			if (msg.obj instanceof LoginReply == false)
			{
				CommonUtils.logDebug("CheckVersion obj is not CheckVersionSC.");
				break;
			}
			LoginReply checkVersionSC = (LoginReply)msg.obj;
			// Passing true always shows the hint dialog. The "already newest" toast appears only
			// when handling continues and the status is not the hint, which means results that hit
			// the default branch of showUpdateDialog.
			if (showUpdateDialog(checkVersionSC.getStatus(), 
					checkVersionSC.getUpdateUrl(), checkVersionSC.getRecommendVersion(), true))
			{
				if(checkVersionSC.getStatus() != LoginResult.E_LoginSuccNeedHintUpgrade)
				{
					Toast.makeText(AppContext.getInstance().getContext(), 
							R.string.check_version_newest, Toast.LENGTH_SHORT).show();
				}
			}
			// The reply is sent even when showUpdateDialog returned false. It carries only the
			// status and no obj.
			newMessage = handler.obtainMessage(10);
			MessageBridge.putLoginResult(newMessage, checkVersionSC.getStatus());
			desired_tab = -1;
			break;
		case Cmd_NewGongLue:
			if (msg.obj instanceof ListResult == false)
			{
				CommonUtils.logDebug("Comment obj is not NewGongLueSC.");
				break;
			}
			ListResult personalGongLueSC = (ListResult)msg.obj;
			newMessage = handler.obtainMessage(12);
			MessageBridge.putErrorCode(newMessage, personalGongLueSC.getResult());
			newMessage.obj = personalGongLueSC;
			desired_tab = -1;
			break;
		case Cmd_CheckNum:
			if (msg.obj instanceof CheckNumResponse == false)
			{
				CommonUtils.logDebug("comment obj is not CheckNumSC.") ;
				break;
			}
			CheckNumResponse checkNumSC = (CheckNumResponse) msg.obj;
			newMessage = handler.obtainMessage(37);
			MessageBridge.putErrorCode(newMessage, checkNumSC.getResult());
			newMessage.obj = checkNumSC;
			desired_tab = -1;
			break;
		case Cmd_BindAccount:
			if (msg.obj instanceof BindAccountResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not BindAccountSC.");
				break;
			}
			BindAccountResponse bindAccountSC = (BindAccountResponse)msg.obj;
			
			// Bind-account and device-token uploads are only logged on success, and neither
			// forwards a message.
			if(bindAccountSC.getResult() == ErrorCode.Succ)
			{
				CommonUtils.logDebug("Cmd_BindAccount succ");
			}
			desired_tab = -1;
			break;
		case Cmd_UploadIosDeviceToken:
			if (msg.obj instanceof UploadDeviceTokenResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not UploadIosDeviceTokenSC.");
				break;
			}
			UploadDeviceTokenResponse uploadIosDeviceTokenSC = (UploadDeviceTokenResponse)msg.obj;
			
			if(uploadIosDeviceTokenSC.getResult() == ErrorCode.Succ)
			{
				CommonUtils.logDebug("Cmd_UploadIosDeviceToken succ");
			}
			desired_tab = -1;
			break;
		case Cmd_CheckResVersion:
			if (msg.obj instanceof SkillInfo == false) { // 检查更新
				CommonUtils.logDebug("Comment obj is not CheckResVersionSC.");
				break;
			}
			SkillInfo checkAppVersionSC = (SkillInfo) msg.obj;
			newMessage = handler.obtainMessage(33);
			MessageBridge.putErrorCode(newMessage, checkAppVersionSC.getResult());
			newMessage.obj = checkAppVersionSC;
			desired_tab = -1;
			break;
		case Cmd_Heart:
			if (msg.obj instanceof HeartResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not HeartSC.");
				break;
			}
			
			HeartResponse heartSC = (HeartResponse)msg.obj;
			// A dialog shows only for a successful heartbeat whose notify has a non-empty sender
			// name. The static offline message count goes up by one each time.
			if (heartSC.getResult() == ErrorCode.Succ &&
					heartSC.hasNotify() &&
					!TextUtils.isEmpty(heartSC.getNotify().getFromName()))
			{
				HomeView2.offlineMsgCount += 1;
				final NotifyMessage notify = heartSC.getNotify();
				String tempMessage = "";
				if (notify.getNotifyType()== NotifyType.NotifyMsg_directCommentReplied) {
					// Server text is HTML-escaped before it goes into the font markup, so tags
					// inside names, titles or content appear as plain text. Html.fromHtml then
					// applies only the colors and line break built here.
					tempMessage = "<font color=\"#3A5FCD\">" + TextUtils.htmlEncode(notify.getFromName()) + "</font>" +
							"回复了你在" + "<font color=\"#3A5FCD\">" + 
							TextUtils.htmlEncode(notify.getArticle().getTitle()) + "</font>的评论" + 
							"<font color=\"#3A5FCD\">" +
							"<br/>" + TextUtils.htmlEncode(notify.getContent()) + "</font>";
				} else if (notify.getNotifyType() == NotifyType.NotifyMsg_IndirectCommentReplied) {
					// An indirect reply leaves out the sender name and only names the article and
					// the new comment text.
					tempMessage = "你参与讨论的" + "<font color=\"#3A5FCD\">" + 
							TextUtils.htmlEncode(notify.getArticle().getTitle()) + "</font>" + 
							"有了新的评论" + "<font color=\"#3A5FCD\">" +
							"<br/>" + TextUtils.htmlEncode(notify.getContent()) + "</font>";
				}
				
				CommonUtils.logDebug("recv heart succ");
				
				CommonDialog dialog = new CommonDialog(AppContext.getInstance().getContext());
			    dialog.setMessage(Html.fromHtml(tempMessage));
				dialog.setCancelable(true);
				dialog.setOkButtonRes(R.string.pop_go_read,
						new NotifyReadListener(this, dialog, notify));
                dialog.setCancelButtonRes(R.string.pop_next_read,
						new DismissDialogListener(this, dialog));
                dialog.show();
			} else {
				// A NoData heartbeat is only logged. Neither heartbeat path forwards a message.
				if(heartSC.getResult() == ErrorCode.NoData){
					CommonUtils.logDebug("recv heart succ");
				}
			}
			desired_tab = -1;
			break;
		case Cmd_Comment:
			if (msg.obj instanceof CommentResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not CommentSC.");
				break;
			}
			CommentResponse commentSc = (CommentResponse)msg.obj;
			newMessage = handler.obtainMessage(16);
			MessageBridge.putErrorCode(newMessage, commentSc.getResult());
			newMessage.obj = commentSc;
			desired_tab = -1;
			break;
		case Cmd_GetComment:
			if (msg.obj instanceof GetCommentResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetCommentSC.");
				break;
			}
			GetCommentResponse getCommentSc = (GetCommentResponse)msg.obj;
			newMessage = handler.obtainMessage(15);
			MessageBridge.putErrorCode(newMessage, getCommentSc.getResult());
			newMessage.obj = getCommentSc;
			desired_tab = -1;
			break;
		case Cmd_GetShareKey:
			if (msg.obj instanceof GetShareKeyResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetShareKeySC.");
				break;
			}
			GetShareKeyResponse getShareKeySC = (GetShareKeyResponse)msg.obj;
			
			// All six share-key values are written only on success, so a failed reply keeps the
			// earlier keys.
			if (getShareKeySC.getResult() == ErrorCode.Succ) {
				AppContext.getInstance().getPrefs().setSinaAppKey(getShareKeySC.getSinaAppKey());
				AppContext.getInstance().getPrefs().setSinaAppSecret(getShareKeySC.getSinaAppSecret());
				AppContext.getInstance().getPrefs().setSinaRedirectUrl(getShareKeySC.getSinaRedirectUrl());
				AppContext.getInstance().getPrefs().setTencentAppKey(getShareKeySC.getTencentAppKey());
				AppContext.getInstance().getPrefs().setTencentAppSecret(getShareKeySC.getTencentAppSecret());
				AppContext.getInstance().getPrefs().setTencentRedirectUrl(getShareKeySC.getTencentRedirectUrl());
			}
			desired_tab = -1;
			break;
		case Cmd_GetNotifyList:
			if (msg.obj instanceof GetNotifyListResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetNotifyListSC.");
				break;
			}
			GetNotifyListResponse getNotifyListSC = (GetNotifyListResponse)msg.obj;
			newMessage = handler.obtainMessage(18);
			MessageBridge.putErrorCode(newMessage, getNotifyListSC.getResult());
			newMessage.obj = getNotifyListSC;
			desired_tab = -1;
			break;
		// Braces give this case its own scope, so the local name resp can be declared again in the
		// Wallpaper and OrdinaryGroup cases. Cases without braces share the switch scope and need
		// distinct local names.
		case Cmd_GetFamily:
		{
			if (msg.obj instanceof GetFamilyResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetFamilySC.");
				break;
			}
			GetFamilyResponse resp = (GetFamilyResponse)msg.obj;
			newMessage = handler.obtainMessage(19);
			MessageBridge.putErrorCode(newMessage, resp.getResult());
			newMessage.obj = resp;
			desired_tab = -1;
			break;
		}
		case Cmd_Wallpaper:
		{
			if (msg.obj instanceof WallpaperResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not WallpaperSC.");
				break;
			}
			WallpaperResponse resp = (WallpaperResponse)msg.obj;
			newMessage = handler.obtainMessage(20);
			MessageBridge.putErrorCode(newMessage, resp.getResult());
			newMessage.obj = resp;
			desired_tab = -1;
			break;
		}
		case Cmd_NewLoveAccount:
			if (msg.obj instanceof NewLoveAccountResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not NewLoveAccountSC.");
				break;
			}
			NewLoveAccountResponse response = (NewLoveAccountResponse)msg.obj;
			
			newMessage = handler.obtainMessage(25);
			MessageBridge.putErrorCode(newMessage, response.getResult());
			newMessage.obj = response;
			desired_tab = -1;
			break;
		case Cmd_GetLoveAccountList:
			if (msg.obj instanceof LoveListResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetLoveAccountListSC.");
				break;
			}
			LoveListResponse loveListResponse = (LoveListResponse)msg.obj;
			
			newMessage = handler.obtainMessage(21);
			MessageBridge.putErrorCode(newMessage, loveListResponse.getResult());
			newMessage.obj = loveListResponse;
			desired_tab = -1;
			break;
		case Cmd_LoveAction:
			if (msg.obj instanceof ActionResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not LoveActionSC.");
				break;
			}
			ActionResponse actionResp = (ActionResponse)msg.obj;
			newMessage = handler.obtainMessage(24);
			MessageBridge.putErrorCode(newMessage, actionResp.getResult());
			newMessage.obj = actionResp;
			desired_tab = -1;
			break;
		case Cmd_LoveComment:
			if (msg.obj instanceof LoveCommentResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not LoveCommentSC.");
				break;
			}
			LoveCommentResponse loveCommentSc = (LoveCommentResponse)msg.obj;
			newMessage = handler.obtainMessage(26);
			MessageBridge.putErrorCode(newMessage, loveCommentSc.getResult());
			newMessage.obj = loveCommentSc;
			desired_tab = -1;
			break;
		case Cmd_GetLoveCommentList:
			if (msg.obj instanceof GetLoveCommentListResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetLoveCommentListSC.");
				break;
			}
			GetLoveCommentListResponse loveCommentSCList = (GetLoveCommentListResponse)msg.obj;
			newMessage = handler.obtainMessage(23);
			MessageBridge.putErrorCode(newMessage, loveCommentSCList.getResult());
			newMessage.obj = loveCommentSCList;
			desired_tab = -1;
			break;
		case Cmd_GetMyLoveAccount:
			if (msg.obj instanceof AccountListResult == false)
			{
				CommonUtils.logDebug("Comment obj is not GetMyLoveAccountSC.");
				break;
			}
			AccountListResult myLoveAccountSc = (AccountListResult)msg.obj;
			newMessage = handler.obtainMessage(22);
			MessageBridge.putErrorCode(newMessage, myLoveAccountSc.getResult());
			newMessage.obj = myLoveAccountSc;
			desired_tab = -1;
			break;
		case Cmd_GetGiftList:
			if (msg.obj instanceof GiftListResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetGiftListSC.");
				break;
			}
			GiftListResponse getGiftListSC = (GiftListResponse)msg.obj;
			newMessage = handler.obtainMessage(27);
			MessageBridge.putErrorCode(newMessage, getGiftListSC.getResult());
			newMessage.obj = getGiftListSC;
			desired_tab = -1;
			break;
		case Cmd_GetMyGiftList:
			if (msg.obj instanceof GiftListResult == false)
			{
				CommonUtils.logDebug("Comment obj is not GetMyGiftListSC.");
				break;
			}
			GiftListResult giftListResult = (GiftListResult)msg.obj;
			newMessage = handler.obtainMessage(28);
			MessageBridge.putErrorCode(newMessage, giftListResult.getResult());
			newMessage.obj = giftListResult;
			desired_tab = -1;
			break;
		case Cmd_GetGift:
			if (msg.obj instanceof ExchangeResult == false)
			{
				CommonUtils.logDebug("Comment obj is not GetGiftSC.");
				break;
			}
			ExchangeResult exchangeResult = (ExchangeResult)msg.obj;
			newMessage = handler.obtainMessage(29);
			MessageBridge.putErrorCode(newMessage, exchangeResult.getResult());
			newMessage.obj = exchangeResult;
			desired_tab = -1;
			break;
		case Cmd_GetVideoCatalog:
			if (msg.obj instanceof GetVideoCatalogResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetVideoCatalogSC.");
				break;
			}
			GetVideoCatalogResponse getVideoCatalogSC = (GetVideoCatalogResponse)msg.obj;
			newMessage = handler.obtainMessage(30);
			MessageBridge.putErrorCode(newMessage, getVideoCatalogSC.getResult());
			newMessage.obj = getVideoCatalogSC;
			desired_tab = -1;
			break;
		case Cmd_GetVideoList:
			if (msg.obj instanceof GetVideoListResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetVideoListSC.");
				break;
			}
			GetVideoListResponse getVideoListSC = (GetVideoListResponse)msg.obj;
			newMessage = handler.obtainMessage(31);
			MessageBridge.putErrorCode(newMessage, getVideoListSC.getResult());
			newMessage.obj = getVideoListSC;
			desired_tab = -1;
			break;
		case Cmd_GetGiftByFilter:
			if (msg.obj instanceof FilterResult == false)
			{
				CommonUtils.logDebug("Comment obj is not GetGiftByFilterSC.");
				break;
			}
			FilterResult filterResult = (FilterResult)msg.obj;
			newMessage = handler.obtainMessage(32);
			MessageBridge.putErrorCode(newMessage, filterResult.getResult());
			newMessage.obj = filterResult;
			desired_tab = -1;
			break;
		case Cmd_GetHomeDynamicData:
			if (msg.obj instanceof GetHomeDynamicDataResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetHomeDynamicDataSC.");
				break;
			}
			GetHomeDynamicDataResponse dynamicDataSc = (GetHomeDynamicDataResponse)msg.obj;
			newMessage = handler.obtainMessage(36);
			MessageBridge.putErrorCode(newMessage,dynamicDataSc.getResult());
			newMessage.obj = dynamicDataSc;
			desired_tab = -1;
			break;
		case Cmd_GetFloatBar:
			if (msg.obj instanceof GetFloatBarResponse == false) {
				CommonUtils.logDebug("Comment obj is not GetFloatBarSC.");
				break;
			}
			GetFloatBarResponse getFloatBarSc = (GetFloatBarResponse) msg.obj;
			// On success the float-bar manager and the preferences both get the new data before
			// the broadcast. Any Throwable from sending the broadcast is printed and does not stop
			// the dispatch.
			if (getFloatBarSc.getResult() == ErrorCode.Succ) {
				AppContext.getInstance().getFloatBarManager().setFloatBarData(getFloatBarSc);
				AppContext.getInstance().getPrefs().setFloatBarInfo(getFloatBarSc.getFloatBarInfo());
				try {
					Intent intent = new Intent();
					intent.setAction("MSG_GET_XF_DATA_SUCC");
					AppContext.getInstance().getContext().sendBroadcast(intent);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			desired_tab = -1;
			break;
		case Cmd_GetOrdinaryGroup:
		{
			if (msg.obj instanceof GetOrdinaryGroupResponse == false)
			{
				CommonUtils.logDebug("Comment obj is not GetOrdinaryGroupSC.");
				break;
			}
			GetOrdinaryGroupResponse resp = (GetOrdinaryGroupResponse)msg.obj;
			newMessage = handler.obtainMessage(35);
			MessageBridge.putErrorCode(newMessage, resp.getResult());
			newMessage.obj = resp;
			desired_tab = -1;
			break;
		}
		default:
			// Unknown command types forward a copy of the incoming message as it is, taken from
			// the Message pool.
			newMessage = Message.obtain(msg);
			desired_tab = -1;
			break;
		}
		
		ITOViewFlipper viewFlipper = AppContext.getInstance().getFlipper();
		// With no flipper set, the built message is dropped.
		if (viewFlipper != null && newMessage != null)
		{
			// A positive tab, which only a login reply keeps, targets that tab. Otherwise the
			// message goes through the flipper's general dispatch.
			if (desired_tab > 0)
				viewFlipper.dispatchMessageTo(newMessage, desired_tab);
			else
				viewFlipper.dispatchMessage(newMessage);
		}
	}

}
