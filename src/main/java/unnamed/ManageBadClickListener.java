package unnamed;

import android.view.Gravity;
import android.view.View;

import com.seldaro.qmnc.R;

/**
 * Click handler for the bad area. Ignores the tagged account and only shows the can't-comment
 * toast.
 */
class ManageBadClickListener implements View.OnClickListener {
    final LoveAccountManageAdapter adapter;

    ManageBadClickListener(LoveAccountManageAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showToast(adapter.owner.getContext().getString(
                R.string.love_account_account_cant_comment), Gravity.CENTER, 0, 0, 1);

    }
}
