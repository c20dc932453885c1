/*
 * Login picker dialog that offers Sina and QQ accounts plus a cancel button. A tap on either
 * account row sends message 505 to the home page, then calls onAccountSelected. That method
 * dismisses the dialog, then either opens the OAuth page for the chosen type, or shows progress on
 * the current page and sends a third-party login again from the stored session. onStart makes the
 * dialog cancelable, sets its width and window animation, and darkens the page behind it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.seldaro.qmnc.R;

public class LoginDialog extends BaseDialog implements View.OnClickListener {
    /**
     * tip fills the tip text. auto is kept in autoLogin, and when true it forces the OAuth page
     * even if the chosen type matches the current login.
     */
    public LoginDialog(Context context, LoginListener listener, String tip, boolean auto) {
        super(context, R.style.DDLDialogStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        content = (ViewGroup) inflater.inflate(R.layout.login, null);
        setContentView(content);

        ((TextView)findViewById(R.id.tvTip)).setText(tip);
        ((TextView)findViewById(R.id.tvTip)).setTypeface(AppContext.getInstance().getTypeface());

        ((TextView)findViewById(R.id.tvTitle)).setTypeface(AppContext.getInstance().getTypeface());
        ((TextView)findViewById(R.id.tvSinaTxt)).setTypeface(AppContext.getInstance().getTypeface());
        ((TextView)findViewById(R.id.tvQQTxt)).setTypeface(AppContext.getInstance().getTypeface());

        findViewById(R.id.rlSina).setOnClickListener(this);
        findViewById(R.id.rlQQ).setOnClickListener(this);

        Button btn = (Button) findViewById(R.id.btnCancel);
        btn.setTypeface(AppContext.getInstance().getTypeface());
        btn.setOnClickListener(this);

        this.listener = listener;
        this.autoLogin = auto;
    }

    /**
     * Package-visible so ButtonAnimationListener can call it when the QQ animation ends. For an id
     * that matches neither row, type stays null.
     */
    final void onAccountSelected(int id) {
        AccountType type = null;

        if (id == R.id.rlSina) {
            type = AccountType.Account_Sina;
            if(AppContext.getInstance().getPrefs().getAccountId().equals("1234567890")){
                // this Sina account only closes the dialog
                dismiss();
                return;
            }
        } else if (id == R.id.rlQQ) {
            type = AccountType.Account_Tencent;
        }

        // Dismissing before either branch means the dialog is gone whether OAuth or the
        // stored-session login follows.
        dismiss();

        AccountType currentType = AppContext.getInstance().getLoginManager().getAccountType();
        // Example: the current login is Sina and the user picks QQ, so the types differ and the
        // OAuth page opens for QQ. If the user picks Sina with auto false, the else branch logs in
        // again from the stored session.
        if (autoLogin || currentType != type) {
            BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_OAUTH);
            // showPage returns a BaseView. Only a LoginPage is opened with mode 100 and the type;
            // any other page gets nothing further.
            if (page instanceof LoginPage) {
                ((LoginPage) page).openWithType(100, type);
            }
        } else {
            // The progress dialog goes on whatever page is current, because this dialog has
            // already been dismissed.
            AppContext.getInstance().getFlipper().getCurrent()
                    .showProgressDialog(R.string.login_kkn_ing);

            String token = AppContext.getInstance().getPrefs().getSessionToken();
            String secret = AppContext.getInstance().getPrefs().getSessionSecret();
            int mode = AppContext.getInstance().getPrefs().getLoginType();
            // The stored secret is passed before the token, along with the saved login mode and
            // the current account type, not the type just picked.
            AppContext.getInstance().getRequester().sendThirdLogin(currentType, secret, token, mode);
        }
    }

    @Override
    public void onClick(View v) {
        // Sina posts message 505 to the home page and selects at once. QQ plays a scale animation
        // first and does both when it ends.
        switch (v.getId()) {
            // Cancel only dismisses, with no navigation and no login.
            case R.id.btnCancel: {
                dismiss();
            }
            break;

            case R.id.rlSina:{
                Message msg = new Message();
                msg.what = 505;
                AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_HOME);
                onAccountSelected(v.getId());
            }
            break;

            // The row id is captured here so the animation listener selects the same row when the
            // animation ends.
            case R.id.rlQQ: {
                final int id = v.getId();
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.wave_scale_nav);
                anim.setAnimationListener(new ButtonAnimationListener(this, id));

                v.startAnimation(anim);
            }
            break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Back or a touch outside the window cancels the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // 253 is passed through CommonUtils.dpToPx with the context, and the result becomes the
        // window width. The height follows the content.
        int w = CommonUtils.dpToPx(getContext(), 253.0F);
        getWindow().setLayout(w, LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.ITODialogAnimation);
        getWindow().getAttributes().dimAmount = 0.5F;
    }

    private LoginListener listener;
    private ViewGroup content;
    private final boolean autoLogin;
}
