/*
 * Click handler for one game icon in an account row: it forwards its GameItem to the
 * DataDispatcher as event 1, whatever the item's own type.
 */
package unnamed;

import android.view.View;

class AccountImageClickListener implements View.OnClickListener {
    final LoveAccountManageView owner;
    private GameItem item;

    public AccountImageClickListener(LoveAccountManageView view, GameItem gameItem) {
        owner = view;
        item = gameItem;
    }

    @Override
    public void onClick(View view) {
        DataDispatcher.getInstance().dispatchEvent(1, item);
    }
}
