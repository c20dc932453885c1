package unnamed;

import android.view.View;

class DetailSlotTapListener implements View.OnClickListener {

    final GameDetailView owner;

    DetailSlotTapListener(GameDetailView page) {
        this.owner = page;
    }

    @Override
    public void onClick(View v) {
        GameItem selectedItem = (GameItem) v.getTag();
        BaseView viewPage = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_DB_DETAIL_33_KP);
        if ((viewPage instanceof GameDetailView)) {
            if (selectedItem.getType() == 2) {
                ((GameDetailView) viewPage).setItem(selectedItem, 2);
            } else {
                ((GameDetailView) viewPage).setItem(selectedItem, 1);
            }
        }
    }

}
