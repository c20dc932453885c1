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

        BasePageView page = AppContext.getInstance().getPageManager()
                .showPage(24);

        if (page instanceof LoveCommentView) {
            ((LoveCommentView) page).showComment(item.getRecordId(), item);
        }
    }

}
