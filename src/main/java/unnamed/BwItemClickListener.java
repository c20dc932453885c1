package unnamed;

import android.view.View;

/**
 * Opens the detail page for the tapped icon's item, chosen by that item's data type.
 */
class BwItemClickListener implements View.OnClickListener {
    final DetailBwView view;
    private final GameItem unit;

    BwItemClickListener(DetailBwView detailBwView, GameItem gameItem) {
        view = detailBwView;
        unit = gameItem;
    }

    @Override
    public void onClick(View view2) {
        int datatype = unit.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, unit);
    }
}
