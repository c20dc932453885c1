/*
 * Click handler for one icon on the Kp page: it ignores the clicked view and passes the bound item
 * and its type to DataDispatcher's shared instance.
 */
package unnamed;

import android.view.View;

class KpItemClickListener implements View.OnClickListener {
    final DetailKpView page;
    private final GameItem item;

    KpItemClickListener(DetailKpView detailKpView, GameItem gameItem) {
        page = detailKpView;
        item = gameItem;
    }

    @Override
    public void onClick(View v) {
        int datatype = item.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, item);
    }
}
