package unnamed;

import android.view.View;

/**
 * Opens the detail page for the tapped icon's item, chosen by that item's data type.
 */
class ZbItemClickListener implements View.OnClickListener {
    final DetailZbView view;
    private final GameItem unit;

    ZbItemClickListener(DetailZbView detailZbView, GameItem gameItem) {
        view = detailZbView;
        unit = gameItem;
    }

    @Override
    public void onClick(View view2) {
        int datatype = unit.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, unit);
    }
}
