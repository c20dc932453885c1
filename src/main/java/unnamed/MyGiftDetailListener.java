/*
 * Opens the gift detail page for a tapped "my gift" row, after logging two analytics events. The
 * detail page gets the gift from the view's tag, while the gift given to the constructor supplies
 * the logged id. Unlike GiftDetailListener, it does not touch the list's scroll position.
 */
package unnamed;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class MyGiftDetailListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(adapter.owner.getContext(), "23", "Detail");
        MobclickAgent.onEvent(adapter.owner.getContext(), "25", this.gift.getGiftId() + "");
        Gift gift = (Gift) v.getTag();
        BaseView page = AppContext.getInstance().getFlipper()
                .showPage(BaseView.VIEW_GIFT_DETAIL);
        // setGift is called only when showPage returns a GiftDetailView.
        if (page instanceof GiftDetailView) {
            ((GiftDetailView) page).setGift(gift);
        }
    }

    MyGiftDetailListener(MyGiftAdapter adapter, Gift gift) {
        super();
        this.adapter = adapter;
        this.gift = gift;
    }

    final MyGiftAdapter adapter;
    private final Gift gift;
}
