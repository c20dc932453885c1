package unnamed;

import android.content.Context;

/**
 * Login state of this run: 0 not logged in, 1 logged in, 2 logged in with user data. Also the
 * third-party account type of the current login, and the login dialog.
 */
public class LoginManager {
	private int loginState = 0;
	private AccountType accountType;

	public void setLoginState(int state) {
		loginState = state;
	}

	public AccountType getAccountType() {
		return accountType;
	}

	public void setAccountType(AccountType type) {
		accountType = type;
	}

	/** Shows the login dialog with a tip; auto opens the login page whatever the current type. */
	public void showLogin(String tip, LoginListener listener, boolean auto) {
		Context ctx = AppContext.getInstance().getMainActivity();
		if (ctx == null) {
			ctx = AppContext.getInstance().getContext();
		}
		new LoginDialog(ctx, listener, tip, auto).show();
	}
}
