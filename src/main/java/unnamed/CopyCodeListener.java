/*
 * Copies a gift's card number to the clipboard when a copy button in the "my gifts" list is
 * tapped, but only while the owning list's lastLoadTime is still before the gift's end time.
 * MyGiftAdapter creates one listener per row and also sets the gift as the button's tag. The time
 * check reads the gift given to the constructor, while the copied number comes from the tapped
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class CopyCodeListener implements View.OnClickListener {

    CopyCodeListener(MyGiftAdapter adapter, Gift gift) {
        super();
        this.adapter = adapter;
        this.gift = gift;
    }

    @Override
    public void onClick(View v) {
        Gift gift = (Gift) v.getTag();
        // At or after the end time the tap does nothing: no analytics event, no clipboard change
        // and no toast.
        if (adapter.owner.lastLoadTime < this.gift.getEndTime()) {
            MobclickAgent.onEvent(adapter.owner.getContext(), "23", "Copy");
            ClipboardManager clipboard = (ClipboardManager) adapter.owner.getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            // Appending "" turns the card number into a String, whatever type getCardNumber
            // returns.
            clipboard.setText(gift.getCardNumber() + "");
            CommonUtils.showToast(
                    AppContext.getInstance().getApplicationContext().getString(R.string.gift_get_copu_succ),
                    Gravity.CENTER,0,0,Toast.LENGTH_LONG);
        }

    }

    final MyGiftAdapter adapter;
    private final Gift gift;
}
