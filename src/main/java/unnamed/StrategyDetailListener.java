package unnamed;

import android.view.View;

/**
 * Opens the article captured when the row was bound, not the one in the view's tag.
 */
class StrategyDetailListener implements View.OnClickListener {
    final StrategyAdapter adapter;
    private final Article article;
    StrategyDetailListener(StrategyAdapter adapter, Article articlePreview) {
        this.adapter = adapter;
        article = articlePreview;
    }

    @Override
    public void onClick(View view) {
        // Nothing is shown if page 6 is not an ArticlePage.
        BaseView articleview = AppContext.getInstance().getFlipper()
                .showPage(6);
        if (articleview instanceof ArticlePage) {
            ((ArticlePage) articleview).showArticle(article.getId(), article.getTime());
        }
    }
}
