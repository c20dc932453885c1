/*
 * Click handler for one grid category. It shows the dungeon detail page and, only if the page
 * returned is a DungeonDetailView, passes it the category's id and name.
 */
package unnamed;

import android.view.View;

class FubenItemClickListener implements View.OnClickListener {
    final FubenGridAdapter owner;
    private final Category item;

    FubenItemClickListener(FubenGridAdapter adapter, Category item) {
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_66_FB_ITEM);
        if (page instanceof DungeonDetailView) {
            ((DungeonDetailView) page).setData(this.item.getId(),
                    this.item.getName());
        }
    }
}
