package unnamed;

import android.view.View;

/**
 * Opens the comment page for the tagged account when page 24 is a CommentAction. Otherwise the click
 * does nothing.
 */
class HistoryCommentClickListener implements View.OnClickListener {

    final LoveAccountHistoryAdapter adapter;

    HistoryCommentClickListener(LoveAccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LoveAccount acct = (LoveAccount) v.getTag();

        BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_LOVE_ACCOUNT_COMMENT);
        if (page instanceof CommentAction) {
            ((CommentAction) page).showComment(acct.getId(), acct);
        }
    }

}
