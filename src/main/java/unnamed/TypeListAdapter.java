/*
 * Binds the owning TypeListPage's shared items list to list rows, one Article per row. Each
 * getView call reuses or inflates a row, then sets every field it touches in both branches, so a
 * recycled row carries nothing stale. The title color follows the app's read records, and a cached
 * bitmap switches between an image with a two-line title and a text summary with a one-line title.
 * The tip shows the top-article text or the new text. Tapping a row opens that article through
 * TypeListItemClickListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class TypeListAdapter extends BaseAdapter {
    TypeListAdapter(final TypeListPage page) {
        super();
        this.owner = page;
    }

    @Override
    public int getCount() {
        // The owner's list is read live at each call, so the page must call notifyDataSetChanged
        // after changing it; an empty list gives 0 rows.
        return this.owner.items != null && this.owner.items.size() > 0 ? this.owner.items
                .size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return ((Article) this.owner.items.get(position)).getClass();
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Article article = (Article) this.owner.items.get(position);
        // A recycled row is reused as is, so everything below, visibility included, is reset
        // because the row may last have shown another article.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.owner.getContext()).inflate(
                    R.layout.gl_ty_item_layout, parent, false);
        }
        final ImageView iconView = (ImageView) convertView
                .findViewById(R.id.ivIcon);
        final TextView clickCountText = (TextView) convertView
                .findViewById(R.id.tvClickNum);
        final TextView dateText = (TextView) convertView
                .findViewById(R.id.tvDate);
        final TextView tipText = (TextView) convertView.findViewById(R.id.tvTip);
        final TextView titleText = (TextView) convertView
                .findViewById(R.id.tvTitle);
        final TextView summaryText = (TextView) convertView
                .findViewById(R.id.tvContent);
        final TextView commentCountText = (TextView) convertView
                .findViewById(R.id.tvPinLun);
        // Read state is checked on every bind, so a refreshList after an article is opened
        // recolors its title.
        final boolean isRead = AppContext.getInstance().getReadRecords()
                .hasRecord(article.getId());
        if (isRead) {
            titleText.setTextColor(this.owner.getResources().getColor(
                    R.color.title_have_read_color));
        } else {
            titleText.setTextColor(unreadTitleColor);
        }
        iconView.setTag(position);
        // Uses the same key and type 13 that TypeListPage.requestImages uses when loading the
        // image.
        final Bitmap bitmap = ImageCache.getBitmap(
                CommonUtils.getFileNameFromPath(article.getUrl()),
                13);
        // No bitmap means the image request has not finished; when it does, the tab view refreshes
        // the visible list and the row rebinds into the image branch.
        if (bitmap != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageBitmap(bitmap);
            summaryText.setVisibility(View.GONE);
            titleText.setMaxLines(2);
        } else {
            iconView.setVisibility(View.GONE);
            summaryText.setVisibility(View.VISIBLE);
            summaryText.setTypeface(AppContext.getInstance().getTypeface());
            summaryText.setText(article.getSummary());
            titleText.setMaxLines(1);
        }
        titleText.setText(article.getTitle());
        titleText.setTypeface(AppContext.getInstance().getTypeface());
        final String relativeTime = CommonUtils.formatRelativeTime(article
                .getTime());
        // An empty formatted time still clears the text, so a reused row never keeps another
        // article's date.
        if (!TextUtils.isEmpty(relativeTime)) {
            dateText.setText(relativeTime);
            dateText.setTypeface(AppContext.getInstance().getTypeface());
        } else {
            dateText.setText("");
        }
        clickCountText.setText(String.valueOf(article.getViewCount()));
        clickCountText.setTypeface(AppContext.getInstance().getTypeface());
        commentCountText
                .setText(String.valueOf(article.getCommentCount()));
        if (article.isTop()) {
            tipText.setVisibility(View.VISIBLE);
            tipText.setTypeface(AppContext.getInstance().getTypeface());
            tipText.setText(R.string.article_jp);
        } else {
            // Non-top articles get the new tip only when they are unread and their time is greater
            // than the page's lastVisitTime.
            if (article.getTime() <= this.owner.lastVisitTime || isRead) {
                tipText.setVisibility(View.GONE);
            } else {
                tipText.setVisibility(View.VISIBLE);
                tipText.setTypeface(AppContext.getInstance().getTypeface());
                tipText.setText(R.string.article_new);
            }
        }
        // A fresh listener on each bind ties the row to its current article rather than to the one
        // it was first created for.
        convertView.setOnClickListener(new TypeListItemClickListener(this, article));
        return convertView;
    }

    private final int unreadTitleColor = -15066598;

    final TypeListPage owner;
}
