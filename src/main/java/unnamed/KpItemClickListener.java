package unnamed;

import android.view.View;

/**
 * Opens the detail page for the tapped icon's item, chosen by that item's data type.
 */
class KpItemClickListener implements View.OnClickListener {
    final DetailKpView view;
    private final GameItem unit;

    KpItemClickListener(DetailKpView detailKpView, GameItem gameItem) {
        view = detailKpView;
        unit = gameItem;
    }

    @Override
    public void onClick(View view2) {
        int datatype = unit.getType();
        DataDispatcher.getInstance().dispatchEvent(datatype, unit);
    }
}
