/*
 * Renders each gift held by a GiftView as a freshly inflated row: cached icon, title, info, a
 * remain/total line, a state label with a matching arrow image, and a relative time. The adapter
 * reads the owner's gifts field directly, so the count and items follow whatever
 * GiftView.handleMessage last stored, and a redraw needs notifyDataSetChanged. Each row's
 * clickable area carries its gift as the tag and gets a GiftDetailListener that opens the detail
 * page.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class GiftAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        // No copy is kept, so the count changes as soon as GiftView edits its list.
        return owner.gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a gift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Gift gift = (Gift) owner.gifts.get(position);

        // convertView is never reused: every call inflates a new row, so no text, colour or
        // listener from an earlier gift can carry over.
        convertView = owner.mInflater.inflate(R.layout.gift_list_item, parent, false);

        ImageView iconView = (ImageView) convertView.findViewById(R.id.ivIcon);
        // The cache key is the file name taken from the icon URL plus type 9, the same key
        // GiftView.preloadIcons uses when it requests missing icons. If the bitmap is not cached
        // yet, the layout's default image stays until a later redraw.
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

        TextView txtCard = (TextView) convertView.findViewById(R.id.tvCard);
        txtCard.setTypeface(AppContext.getInstance().getTypeface());

        TextView stateView = (TextView) convertView.findViewById(R.id.tvIsMine);
        stateView.setTypeface(AppContext.getInstance().getTypeface());

        ImageView arrowView = (ImageView) convertView.findViewById(R.id.ivJT);

        /**
         * Gift state: ended (load time after the end time), coming soon (load time
         * before the start time), none left (filtering or over), already received
         * or available.
         */
        if (owner.lastRefreshTime > gift.getEndTime()) {
            // Ended state. lastRefreshTime holds whole seconds since the epoch, set by GiftView on
            // construction and on each successful list reply, and the gift's start and end times
            // are compared with it as they are.
            String str = "剩余: <font color=\"#999999\">"
                    + gift.getRemain() + "/" + gift.getTotal() + "</font>";
            txtCard.setText(Html.fromHtml(str));
            stateView.setText(R.string.gift_end);
            stateView.setTextColor(0xFF7A7878);
            arrowView.setImageResource(R.drawable.jt_hui);
        } else if (owner.lastRefreshTime < gift.getStartTime()) {
            String str = "剩余: <font color=\"#2C78F4\">"
                    + gift.getRemain() + "/" + gift.getTotal() + "</font>";
            txtCard.setText(Html.fromHtml(str));
            stateView.setText(R.string.gift_coming_soon);
            stateView.setTextColor(0xFF7A7878);
            arrowView.setImageResource(R.drawable.jt_hui);
        } else {
            // A running gift with a remain of zero or less (for example 0/100) is shown as
            // filtering or over, depending on isFiltering.
            if (gift.getRemain() <= 0) {
                if (gift.isFiltering()) {
                    String str = "剩余: <font color=\"#999999\">"
                            + gift.getRemain() + "/" + gift.getTotal() + "</font>";
                    txtCard.setText(Html.fromHtml(str));
                    stateView.setText(R.string.gift_filtering);
                    stateView.setTextColor(0xFF2C78F4);
                    arrowView.setImageResource(R.drawable.jt_hui);
                } else {
                    String str = "剩余: <font color=\"#999999\">"
                            + gift.getRemain() + "/" + gift.getTotal() + "</font>";
                    txtCard.setText(Html.fromHtml(str));
                    stateView.setText(R.string.gift_over);
                    stateView.setTextColor(0xFF7A7878);
                    arrowView.setImageResource(R.drawable.jt_hui);
                }
            } else {
                // Stock is left, so the count is drawn in #2C78F4. Only the not-yet-received case
                // also gets the #2C78F4 state colour and the jt_bule arrow; every other state uses
                // jt_hui.
                String str = "剩余: <font color=\"#2C78F4\">"
                        + gift.getRemain() + "/" + gift.getTotal() + "</font>";
                txtCard.setText(Html.fromHtml(str));
                if (gift.isReceived()) {
                    stateView.setText(R.string.gift_already_get_gift);
                    stateView.setTextColor(0xFF7A7878);
                    arrowView.setImageResource(R.drawable.jt_hui);
                } else {
                    stateView.setText(R.string.gift_get_gift);
                    stateView.setTextColor(0xFF2C78F4);
                    arrowView.setImageResource(R.drawable.jt_bule);
                }
            }
        }

        TextView timeView = (TextView) convertView.findViewById(R.id.tvTime);
        timeView.setTypeface(AppContext.getInstance().getTypeface());
        timeView.setText(CommonUtils.formatRelativeTime(gift.getTime()));

        RelativeLayout rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        // The tag and the listener hold the same gift. GiftDetailListener opens the detail page
        // with the tag and uses its own field only for the logged id.
        rlItem.setTag(gift);
        rlItem.setOnClickListener(new GiftDetailListener(this, gift));

        return convertView;
    }

    GiftAdapter(GiftView view) {
        super();
        owner = view;
    }
    /**
     * The GiftView whose gifts, mInflater, lastRefreshTime and listView this adapter and its
     * listeners read.
     */
    final GiftView owner;
}
