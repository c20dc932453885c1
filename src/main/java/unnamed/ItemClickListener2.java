package unnamed;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    ItemClickListener2(final TypeListAdapter adapter, final Article item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Switches the flipper to page 6. The article is passed only when that page is an
        // ArticlePage.
        final BaseView page = AppContext.getInstance().getFlipper()
                .showPage(6);
        if (page instanceof ArticlePage) {
            ((ArticlePage) page).showArticle(this.item.getId(),
                    this.item.getTime());
        }
    }

    final TypeListAdapter adapter;
    private final Article item;
}
