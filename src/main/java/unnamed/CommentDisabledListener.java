package unnamed;

import android.view.View;

import com.seldaro.qmnc.R;

/**
 * Click handler for the good area. Ignores the tagged account and only shows the can't-comment
 * toast.
 */
class CommentDisabledListener implements View.OnClickListener {
    final AccountListAdapter2 adapter;

    CommentDisabledListener(AccountListAdapter2 listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        CommonUtils.showToast(adapter.owner.getContext().getString(
                R.string.love_account_account_cant_comment), 17, 0, 0, 1);

    }
}
