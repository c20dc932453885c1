/*
 * Handles a tap on a gift row. It logs two analytics events, keeps the list at its current scroll
 * position, then shows the gift detail page and hands it the gift taken from the tapped view's
 * tag. The gift given to the constructor supplies only the id for the second event.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class GiftDetailListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.owner.getContext(), "23", "Detail");
        MobclickAgent.onEvent(adapter.owner.getContext(), "25", this.gift.getGiftId() + "");
        // Selecting the current first visible row again pins the list where it is before the page
        // switch.
        int firstVisible = adapter.owner.listView.getFirstVisiblePosition();
        adapter.owner.listView.setSelection(firstVisible);
        Gift gift = (Gift) v.getTag();
        BaseView page = AppContext.getInstance().getFlipper()
                .showPage(BaseView.VIEW_GIFT_DETAIL);
        // showPage returns a BaseView; setGift is called only when that view is a GiftDetailView.
        if (page instanceof GiftDetailView) {
            ((GiftDetailView) page).setGift(gift);
        }
    }

    GiftDetailListener(GiftAdapter adapter, Gift gift) {
        super();
        this.adapter = adapter;
        this.gift = gift;
    }

    final GiftAdapter adapter;
    private final Gift gift;
}
