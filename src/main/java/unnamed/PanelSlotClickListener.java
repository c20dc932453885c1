/*
 * Opens the item panel page when a slot is tapped, and passes that page the GameItem stored in the
 * slot's tag if the page is an ItemPanel.
 */
package unnamed;

import android.view.View;

class PanelSlotClickListener implements View.OnClickListener {

    final ItemPanel owner;

    PanelSlotClickListener(ItemPanel panel) {
        owner = panel;
    }

    @Override
    public void onClick(View v) {
        GameItem item = (GameItem) v.getTag();

        BaseView panel = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_28_ZB);
        if (panel instanceof ItemPanel) {
            ((ItemPanel) panel).setItem(item);
        }
    }

}
