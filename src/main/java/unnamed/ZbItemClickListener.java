/*
 * Click handler for one set icon on the Zb page: it ignores the clicked view and passes the bound
 * item and its type to DataDispatcher's shared instance.
 */
package unnamed;

import android.view.View;

class ZbItemClickListener implements View.OnClickListener {
    final DetailZbView page;
    private final GameItem item;

    ZbItemClickListener(DetailZbView detailZbView, GameItem gameItem) {
        page = detailZbView;
        item = gameItem;
    }

    @Override
    public void onClick(View v) {
        int datatype = item.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, item);
    }
}
