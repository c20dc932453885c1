/*
 * Click handler for a row's thumbs-down area. It reads the tagged LoveAccount, then either refuses
 * the vote or marks the icon selected and hands the vote to the owning history view.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.seldaro.qmnc.R;

class HistoryBadClickListener implements View.OnClickListener {
    final LoveAccountHistoryAdapter adapter;

    HistoryBadClickListener(LoveAccountHistoryAdapter adapter, ImageView icon) {
        this.adapter = adapter;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        LoveAccount account = (LoveAccount) v.getTag();
        // A user cannot vote on an account they posted. In that case only the toast is shown and
        // the icon keeps its image.
        if(account.getUserId() == adapter.view.selfId){
            CommonUtils.showToast(adapter.view.getContext().getString(R.string.love_account_account_cant_comment),Gravity.CENTER, 0, 0,1);
        }else {
            icon.setImageResource(R.drawable.love_bad_selected);
            LoveAccountHistoryView.accessVoteBad(adapter.view, v);
        }
    }

    private final ImageView icon;
}
