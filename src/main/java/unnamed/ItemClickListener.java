/*
 * Click handler for one DetailInfoAdapter row. It builds a local Article from the GameItem, using
 * p1 as the numeric id and the name as title. It then opens the article detail page with that id
 * and the article's type.
 */
package unnamed;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final DetailInfoAdapter owner;
    private final GameItem item;

    ItemClickListener(DetailInfoAdapter adapter, GameItem item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        TopicBuilder builder = Article.newBuilder();
        // parseInt throws NumberFormatException when p1 is null, empty or not a decimal integer.
        builder.setId(Integer.parseInt(this.item.getP(1)));
        builder.setTitle(this.item.getName());
        builder.setSummary("");
        builder.setContent("");
        builder.setReplyCount(0);
        builder.setPraiseCount(0);
        builder.setViewCount(0);
        builder.setFlags(0);
        builder.setCreateTime(0);
        builder.setLocal(true);
        Article article = builder.build();

        // Only an ArticlePage receives the id; any other page is shown without it.
        BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ARTICLE_DETAIL);
        if (page instanceof ArticlePage) {
            ((ArticlePage) page).showArticle(article.getId(), article.getType());
        }
    }
}
