/*
 * Handles a tap on a row's "bad" area. It reads the account back from the tapped view's tag and
 * refuses with a toast when that account belongs to the current user. Otherwise it records an
 * analytics event, switches the icon to its selected image and hands the view to
 * LoveAccountView.voteBad.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class BadClickListener implements View.OnClickListener {

    final LoveAccountAdapter adapter;

    private final ImageView badIcon;

    BadClickListener(LoveAccountAdapter adapter, ImageView iv) {
        this.adapter = adapter;
        badIcon = iv;
    }

    @Override
    public void onClick(View v) {
        LoveAccount item = (LoveAccount) v.getTag();
        if (item.getUserId() == adapter.owner.selfId) {
            CommonUtils.showToast(
                    adapter.owner.getContext().getString(R.string.love_account_account_cant_comment),
                    Gravity.CENTER, 0, 0, 1);
        } else {
            MobclickAgent.onEvent(adapter.owner.getContext(), "21", "");
            badIcon.setImageResource(R.drawable.love_bad_selected);
            adapter.owner.voteBad(v);
        }
    }

}
