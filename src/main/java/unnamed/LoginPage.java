package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 11: Third-party (Sina/QQ) login page.
 */
public class LoginPage extends BaseView {

	public LoginPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 11;
	}

	private int requestCode;
	private AccountType accountType;

	public void openWithType(int requestCode, AccountType type) {
		this.requestCode = requestCode;
		this.accountType = type;
		AppContext.getInstance().getLoginManager().setAccountType(type);
	}

	/**
	 * Stand-in for the third-party sign-in (it cannot be had here): once the page is in, it goes
	 * back and sends the stored session of the chosen account type as the login; with none stored
	 * yet, it stores a new one as the sign-in would. Its reply (7) reaches the home page, which
	 * closes the progress dialog.
	 */
	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		if (accountType == null) {
			return;
		}
		UserPrefs prefs = AppContext.getInstance().getPrefs();
		if (prefs.getSessionSecret().length() == 0) {
			prefs.setSessionSecret(java.util.UUID.randomUUID().toString());
			prefs.setSessionToken(java.util.UUID.randomUUID().toString());
		}
		BaseView previous = mFlipper.transitionBack();
		if (previous != null) {
			previous.showProgressDialog(R.string.login_kkn_ing);
		}
		AppContext.getInstance().getRequester().sendThirdLogin(accountType,
				AppContext.getInstance().getPrefs().getSessionSecret(),
				AppContext.getInstance().getPrefs().getSessionToken(), requestCode);
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int i) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
