/*
 * Opens the article detail page through the app's flipper when a list row is tapped, and passes it
 * the article's id and time only if the page shown is an ArticlePage.
 */
package unnamed;

import android.view.View;

class TypeListItemClickListener implements View.OnClickListener {
    TypeListItemClickListener(final TypeListAdapter adapter, final Article item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        final BaseView page = AppContext.getInstance().getFlipper()
                .showPage(BaseView.VIEW_ARTICLE_DETAIL);
        if (page instanceof ArticlePage) {
            ((ArticlePage) page).showArticle(this.item.getId(),
                    this.item.getTime());
        }
    }

    final TypeListAdapter adapter;
    private final Article item;
}
