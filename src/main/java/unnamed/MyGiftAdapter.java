/*
 * Renders the gifts of the owning MyGiftListView as "my gift" rows: cached icon, title, info, card
 * number, a copy button and a relative time. The copy button carries the gift as its tag and gets
 * a CopyCodeListener; the row area opens the detail page through MyGiftDetailListener. As in
 * GiftAdapter, each getView inflates a new row and reads the owner's list directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class MyGiftAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return owner.gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Gift gift = (Gift) owner.gifts.get(position);

        // Because each call inflates a fresh row, the disabled, relabelled copy button of an ended
        // gift never carries over to another row.
        convertView = owner.mInflater.inflate(R.layout.gift_list_my_item, parent, false);

        ImageView iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
        // Uses the same cache key as the gift list (icon file name, type 9); if no bitmap is
        // cached, the layout default stays.
        Bitmap bitmap = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(gift.getIconUrl()),
                9);

        if (bitmap != null) {
            iconView.setImageBitmap(bitmap);
        }

        TextView titleView = (TextView) convertView.findViewById(R.id.tvTitle);
        titleView.setTypeface(AppContext.getInstance().getTypeface());
        titleView.setText(gift.getTitle());

        TextView infoView = (TextView) convertView.findViewById(R.id.tvInfo);
        infoView.setTypeface(AppContext.getInstance().getTypeface());
        infoView.setText(gift.getInfo());

        TextView cardView = (TextView) convertView.findViewById(R.id.tvCard);
        cardView.setTypeface(AppContext.getInstance().getTypeface());
        // The card number is shown in #2C78F4 inside an HTML font span.
        String cardHtml = "卡号: <font color=\"#2C78F4\">" + gift.getCardNumber() + "</font>";
        cardView.setText(Html.fromHtml(cardHtml));

        Button copyButton = (Button) convertView.findViewById(R.id.btnCopy);
        copyButton.setTypeface(AppContext.getInstance().getTypeface());
        copyButton.setTag(gift);
        // Once lastLoadTime is past the end time, the button reads gift_end and is disabled.
        // Exactly at the end time it stays enabled.
        if (owner.lastLoadTime > gift.getEndTime()) {
            copyButton.setText(R.string.gift_end);
            copyButton.setEnabled(false);
        }
        // The listener is attached even to a disabled button, which does not deliver clicks.
        copyButton.setOnClickListener(new CopyCodeListener(this, gift));

        TextView timeView = (TextView) convertView.findViewById(R.id.tvTime);
        timeView.setTypeface(AppContext.getInstance().getTypeface());
        timeView.setText(CommonUtils.formatRelativeTime(gift.getTime()));

        RelativeLayout rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        rlItem.setTag(gift);
        rlItem.setOnClickListener(new MyGiftDetailListener(this, gift));

        return convertView;
    }

    MyGiftAdapter(MyGiftListView view) {
        super();
        owner = view;
    }
    final MyGiftListView owner;
}
