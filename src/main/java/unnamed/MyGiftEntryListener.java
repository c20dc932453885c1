/*
 * Handles the title-bar button on the gift list. With no signed-in user it shows the login prompt
 * with the default tip; otherwise it logs an analytics event and switches to the user's gift page.
 * AppContext.currentUser is read at click time, so once the user signs in the next tap goes
 * through.
 */
package unnamed;

import android.view.View;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class MyGiftEntryListener implements View.OnClickListener {

    MyGiftEntryListener(GiftView view) {
        super();
        owner = view;
    }

    @Override
    public void onClick(View v) {

        if (AppContext.currentUser == null) {

            AppContext
                    .getInstance()
                    .getLoginManager()
                    .showLogin(
                            owner.getContext().getString(
                                    R.string.login_default_tip), null,
                            false);
        } else {
            MobclickAgent.onEvent(owner.getContext(), "23", "MyGift");
            AppContext.getInstance().getFlipper()
                    .showPage(BaseView.VIEW_GIFT_MY);
        }

    }
    /**
     * Used only for its context, to fetch the tip string and to report the event.
     */
    final GiftView owner;
}
