/*
 * Records an analytics event and opens the comment page. When that page implements CommentAction,
 * it passes the page the tapped account's id and the account itself, read from the view's tag.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CommentClickListener implements View.OnClickListener {

    final LoveAccountAdapter adapter;

    CommentClickListener(LoveAccountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.owner.getContext(), "21", "Comment");

        LoveAccount item = (LoveAccount) v.getTag();

        BaseView page = AppContext.getInstance().getFlipper()
                .showPage(BaseView.VIEW_LOVE_ACCOUNT_COMMENT);

        // instanceof is false for null or for any other page type, so those cases do nothing.
        if (page instanceof CommentAction) {
            ((CommentAction) page).showComment(item.getId(), item);
        }
    }

}
