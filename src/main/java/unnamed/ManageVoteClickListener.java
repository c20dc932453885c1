package unnamed;

import android.view.Gravity;
import android.view.View;

import com.seldaro.qmnc.R;

/**
 * Click handler for the good and bad areas. Ignores the tagged account and only shows the
 * can't-comment toast.
 */
class ManageVoteClickListener implements View.OnClickListener {
    final LoveAccountManageAdapter adapter;

    ManageVoteClickListener(LoveAccountManageAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showToast(adapter.owner.getContext().getString(
                R.string.love_account_account_cant_comment), Gravity.CENTER, 0, 0, 1);

    }
}
