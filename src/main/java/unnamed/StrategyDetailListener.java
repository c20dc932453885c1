/*
 * Opens the article detail page for a tapped strategy row, passing the article's id and time
 * captured at construction rather than read from the view's tag. If showPage returns something
 * other than an ArticlePage, the tap only switches pages.
 */
package unnamed;

import android.view.View;

class StrategyDetailListener implements View.OnClickListener {
    final StrategyAdapter adapter;
    private final Article article;
    StrategyDetailListener(StrategyAdapter adapter, Article article) {
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        BaseView page = AppContext.getInstance().getFlipper()
                .showPage(BaseView.VIEW_ARTICLE_DETAIL);
        if (page instanceof ArticlePage) {
            ((ArticlePage) page).showArticle(article.getId(), article.getTime());
        }
    }
}
