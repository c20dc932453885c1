package unnamed;

import android.view.View;

/**
 * Opens page 24 and loads comments for the tagged account, but only if that page is a CommentAction.
 * Otherwise the page is left as shown.
 */
class ManageCommentClickListener implements View.OnClickListener {
    final LoveAccountManageAdapter adapter;

    ManageCommentClickListener(LoveAccountManageAdapter listAdapter) {
        adapter = listAdapter;
    }

    @Override
    public void onClick(View view) {
        LoveAccount loveAccount = (LoveAccount) view.getTag();
        BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_LOVE_ACCOUNT_COMMENT);
        if (page instanceof CommentAction) {
            ((CommentAction) page).showComment(loveAccount.getId(), loveAccount);
        }
    }

}
