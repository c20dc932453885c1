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
    TypeListAdapter(final TypeListPage typelistpage) {
        super();
        this.owner = typelistpage;
    }

    @Override
    public int getCount() {
        // Zero for an empty list.
        return this.owner.items != null && this.owner.items.size() > 0 ? this.owner.items
                .size() : 0;
    }

    @Override
    public Object getItem(final int n) {
        // Returns the Article's Class, not the article. Read owner.items directly for the data.
        return ((Article) this.owner.items.get(n)).getClass();
    }

    @Override
    public long getItemId(final int n) {
        return n;
    }

    @Override
    public View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final Article article = (Article) this.owner.items.get(n);
        // A recycled row is reused as is, and only the fields set below are refreshed.
        if (inflate == null) {
            inflate = LayoutInflater.from(this.owner.getContext()).inflate(
                    R.layout.gl_ty_item_layout, viewGroup, false);
        }
        final ImageView imageView = (ImageView) inflate
                .findViewById(R.id.ivIcon);
        final TextView textView = (TextView) inflate
                .findViewById(R.id.tvClickNum);
        final TextView textView2 = (TextView) inflate
                .findViewById(R.id.tvDate);
        final TextView textView3 = (TextView) inflate.findViewById(R.id.tvTip);
        final TextView textView4 = (TextView) inflate
                .findViewById(R.id.tvTitle);
        final TextView textView5 = (TextView) inflate
                .findViewById(R.id.tvContent);
        final TextView textView6 = (TextView) inflate
                .findViewById(R.id.tvPinLun);
        final boolean isRead = AppContext.getInstance().getReadRecords()
                .hasRecord(article.getId());
        if (isRead) {
            textView4.setTextColor(this.owner.getResources().getColor(
                    R.color.title_have_read_color));
        } else {
            // -15066598 is 0xFF1A1A1A, opaque rgb(26, 26, 26), the same gray as unselected tab
            // text.
            textView4.setTextColor(keTitleColor);
        }
        imageView.setTag(n);
        // Uses the same key and type 13 that TypeListPage.requestDetails uses when loading the
        // image.
        final Bitmap bitmap = ImageCache.getBitmap(
                CommonUtils.getFileNameFromPath(article.getUrl()),
                13);
        // With an image, the summary is hidden and the title may take two lines. Without one, the
        // summary shows and the title keeps to one line.
        if (bitmap != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
            textView5.setVisibility(View.GONE);
            textView4.setMaxLines(2);
        } else {
            imageView.setVisibility(View.GONE);
            textView5.setVisibility(View.VISIBLE);
            textView5.setTypeface(AppContext.getInstance().getTypeface());
            textView5.setText((CharSequence) article.getSummary());
            textView4.setMaxLines(1);
        }
        textView4.setText((CharSequence) article.getTitle());
        textView4.setTypeface(AppContext.getInstance().getTypeface());
        final String relativeTime = CommonUtils.formatRelativeTime(article
                .getTime());
        if (!TextUtils.isEmpty((CharSequence) relativeTime)) {
            textView2.setText((CharSequence) relativeTime);
            textView2.setTypeface(AppContext.getInstance().getTypeface());
        } else {
            textView2.setText("");
        }
        textView.setText((CharSequence) String.valueOf(article.getViewCount()));
        textView.setTypeface(AppContext.getInstance().getTypeface());
        textView6
                .setText((CharSequence) String.valueOf(article.getCommentCount()));
        if (article.isTop()) {
            textView3.setVisibility(View.VISIBLE);
            textView3.setTypeface(AppContext.getInstance().getTypeface());
            textView3.setText(R.string.article_jp);
        } else {
            // Non-top articles get the new tip only when they are unread and their time is greater
            // than the page's typeIndex.
            if (article.getTime() <= this.owner.typeIndex || isRead) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setVisibility(View.VISIBLE);
                textView3.setTypeface(AppContext.getInstance().getTypeface());
                textView3.setText(R.string.article_new);
            }
        }
        // A fresh listener per bind keeps a recycled row opening the article it now shows.
        inflate.setOnClickListener(new TypeListItemClickListener(this, article));
        return inflate;
    }

    private final int keTitleColor = -15066598;

    final TypeListPage owner;
}
