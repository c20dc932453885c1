/*
 * Renders the articles of the owning StrategyView as rows with title, relative time, content, and
 * view, like and comment counts. The title and content colours depend on whether the article's id
 * is in the app's read records. Rows are recycled through convertView, so every field that differs
 * per article is set again on each call, and each row's clickable area gets a
 * StrategyDetailListener for its article.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class StrategyAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return owner.articles.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Article article = (Article) owner.articles.get(position);

        // A recycled row is reused as it is; the code below resets text, colours and the listener
        // so nothing remains from the previous article.
        if (convertView == null) {
            convertView = owner.mInflater.inflate(R.layout.gonglue_list_item, parent, false);
        }

        TextView titleView = (TextView) convertView.findViewById(R.id.tvTitle);
        titleView.setTypeface(AppContext.getInstance().getTypeface());
        titleView.setText(article.getTitle());

        TextView timeView = (TextView) convertView.findViewById(R.id.tvTime);
        timeView.setTypeface(AppContext.getInstance().getTypeface());
        timeView.setText(CommonUtils.formatRelativeTime(article.getTime()));

        // Looked up on every getView, so after an article is read, the next redraw
        // (StrategyView.onViewResume calls notifyDataSetChanged) shows it as read.
        boolean isRead = AppContext.getInstance().getReadRecords()
                .hasRecord(article.getId());

        titleView.setTextColor(owner.getResources().getColor(
                isRead?R.color.title_have_read_color:R.color.title_no_read_color));
        // Fake bold draws the title heavier while keeping the app typeface set above.
        titleView.getPaint().setFakeBoldText(true);

        TextView contentView = (TextView) convertView.findViewById(R.id.tvContent);
        contentView.setTypeface(AppContext.getInstance().getTypeface());
        contentView.setText(article.getContent());

        // These calls set the final colours: read rows use title_have_read_color for both title
        // and content, unread rows use #333333 for the title and #666666 for the content.
        if (isRead) {
            titleView.setTextColor(owner.getResources().getColor(
                    R.color.title_have_read_color));
            contentView.setTextColor(owner.getResources().getColor(
                    R.color.title_have_read_color));
        }else{
            titleView.setTextColor(0xFF333333);
            contentView.setTextColor(0xFF666666);
        }

        TextView lookNumView = (TextView) convertView.findViewById(R.id.tvLookNum);
        lookNumView.setTypeface(AppContext.getInstance().getTypeface());
        // Appending "" passes text to setText; a bare int would be treated as a resource id.
        lookNumView.setText(article.getViewCount() + "");

        TextView likeNumView = (TextView) convertView.findViewById(R.id.tvGoodNum);
        likeNumView.setTypeface(AppContext.getInstance().getTypeface());
        likeNumView.setText(article.getLikeCount() + "");

        TextView cmtCountView = (TextView) convertView.findViewById(R.id.tvCommentNum);
        cmtCountView.setTypeface(AppContext.getInstance().getTypeface());
        cmtCountView.setText(article.getCommentCount() + "");

        RelativeLayout rlItem = (RelativeLayout) convertView.findViewById(R.id.rlItem);
        rlItem.setTag(article);
        // A new listener on each bind replaces the one left on a recycled row.
        rlItem.setOnClickListener(new StrategyDetailListener(this, article));

        return convertView;
    }

    StrategyAdapter(StrategyView view) {
        super();
        owner = view;
    }
    final StrategyView owner;
}
