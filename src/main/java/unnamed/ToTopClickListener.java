/*
 * Top-button handler for an account row: it shows the owner's submitting dialog, logs analytics
 * event "17" with "Manage", then sends a top love action for the tagged account's id.
 */
package unnamed;

import android.view.View;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class ToTopClickListener implements View.OnClickListener {
    final LoveAccountManageAdapter adapter;

    ToTopClickListener(LoveAccountManageAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        adapter.owner.showMessage(R.string.submiting_tip);
        MobclickAgent.onEvent(adapter.owner.getContext(), "17", "Manage");
        LoveAccount loveAccount = (LoveAccount) view.getTag();
        AppContext.getInstance().getRequester().sendLoveAction(loveAccount.getId(), LoveAction.E_LoveAction_Top);
    }
}
