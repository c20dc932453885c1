package unnamed;

import android.content.Context;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 11: Third-party (Sina/QQ) login page.
 */
public class LoginPage extends BaseView {

	public LoginPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_OAUTH;
	}

	private int requestCode;
	private AccountType accountType;

	public void openWithType(int requestCode, AccountType type) {
		this.requestCode = requestCode;
		this.accountType = type;
		AppContext.getInstance().getLoginManager().setAccountType(type);
	}

	/**
	 * Once the page is in, it signs in at the chosen platform's authorize path through OAuthRequest
	 * (answered by the replacement server, which hands out an openid and an access token), stores
	 * them as the session, goes back and sends them as the login. Its reply (7) reaches the home
	 * page, which closes the progress dialog.
	 */
	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		if (accountType == null) {
			return;
		}
		final AccountType type = accountType;
		RequestParams params = new RequestParams();
		params.put("device", CommonUtils.getImei(getContext()));
		OAuthRequest.send(type == AccountType.Account_Sina ? "https://api.weibo.com/oauth2/authorize"
				: "https://graph.qq.com/oauth2.0/authorize", params, "POST", new RequestListener() {
			@Override
			public void onComplete(final String response) {
				AppContext.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						signedIn(type, response);
					}
				});
			}

			@Override
			public void onError(Exception e) {
				onComplete("");
			}
		});
	}

	private void signedIn(AccountType type, String response) {
		BaseView previous = mFlipper.transitionBack();
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		try {
			JSONObject session = new JSONObject(response);
			prefs.setSessionSecret(session.getString("openid"));
			prefs.setSessionToken(session.getString("access_token"));
		} catch (JSONException e) {
			android.widget.Toast.makeText(getContext(), R.string.network_error, android.widget.Toast.LENGTH_SHORT).show();
			return;
		}
		if (previous != null) {
			previous.showProgressDialog(R.string.login_kkn_ing);
		}
		AppContext.getInstance().getRequester().sendThirdLogin(type, prefs.getSessionSecret(),
				prefs.getSessionToken(), requestCode);
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
