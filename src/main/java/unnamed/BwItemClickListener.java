/*
 * Click handler for one related-item icon: it ignores the clicked view and passes the bound item
 * and its type to DataDispatcher's shared instance.
 */
package unnamed;

import android.view.View;

class BwItemClickListener implements View.OnClickListener {
    final DetailBwView page;
    private final GameItem item;

    BwItemClickListener(DetailBwView detailBwView, GameItem gameItem) {
        page = detailBwView;
        item = gameItem;
    }

    @Override
    public void onClick(View v) {
        int datatype = item.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, item);
    }
}
