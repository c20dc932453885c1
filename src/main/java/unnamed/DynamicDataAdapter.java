/*
 * List adapter for news items. It shows each ArticleItem as "[source]title" with a relative time
 * and a "top" or "new" tag, and greys titles already read. Taps are handled by the adapter itself:
 * it records the item as read, then opens a page chosen by the item's type. Read state comes from
 * the app's read records, and "new" is judged against the last read time stored in preferences.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import java.util.List;

/**
 * 最新动态（动态资讯）的列表数据适配器
 */
public class DynamicDataAdapter extends BaseAdapter implements View.OnClickListener{

	private final Context context;
	/**
	 * Held by reference, not copied: getCount and getView read it directly, so later changes show
	 * after notifyDataSetChanged.
	 */
	private final List items;
	private final LayoutInflater inflater;

	public DynamicDataAdapter(Context context, List items) {
		super();
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		// Every entry is cast to ArticleItem; any other type fails with ClassCastException.
		ArticleItem articleItem = (ArticleItem) items.get(pos);
		
		View view = null;
		// Recycled rows are reused as is; every field below is reset, so no stale state survives.
		if (convertView == null) {
			view = inflater.inflate(R.layout.dynamic_data_item, parent, false);
		} else {
			view = convertView;
		}

		TextView title = (TextView) view.findViewById(R.id.tvItemTitle);
		TextView isNew = (TextView) view.findViewById(R.id.tvItemTip);
		TextView date = (TextView) view.findViewById(R.id.tvItemDate);
		
		boolean isRead = AppContext.getInstance().getReadRecords().hasRecord(articleItem.getId());
		title.setTextColor(isRead ? context.getResources().getColor(
				R.color.title_have_read_color) : Color.BLACK);

		title.setText("[" + articleItem.getSource() + "]" + articleItem.getTitle());
		// The true flag picks a display style inside formatRelativeTimeWithStyle.
		date.setText(CommonUtils.formatRelativeTimeWithStyle(articleItem.getTime(), true));
		
		// A top item always shows the top tag, read or not.
		if (articleItem.isTop()) {
			isNew.setVisibility(View.VISIBLE);
			isNew.setText(R.string.article_top);
		} else {
			int lastTime = AppContext.getInstance().getPrefs().getLastReadTime();
			// An item is new only when unread and newer than the last read time; a lastTime of
			// 1000 and an item time of 1001 show "new".
			if (isRead || lastTime >= articleItem.getTime()) {
				isNew.setVisibility(View.GONE);
			} else {	
				isNew.setVisibility(View.VISIBLE);
				isNew.setText(R.string.article_new);	
			}
		}
		
		// The tag is what onClick reads back, so it must be set on every bind, recycled rows
		// included.
		view.setTag(articleItem);
		view.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View view) {
		ArticleItem articleItem = (ArticleItem) view.getTag();
		if (articleItem == null) {
			return;
		}
		// The record is added before navigation, so the row turns read-coloured the next time it
		// is bound.
		AppContext.getInstance().getReadRecords().addRecord(articleItem.getId());
		// Type 1 opens the article with its target id and time, and types 2, 4, 5 and 6 open fixed
		// pages. Any other type only marks the item read.
		switch (articleItem.getType()) {
		case 1:
			BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ARTICLE_DETAIL);
			if (page instanceof ArticlePage){
				((ArticlePage) page).showArticle(articleItem.getTargetId(), articleItem.getTime());
			}
			break;
	
		case 5:
			page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_LOVE_ACCOUNT);
			if (page instanceof LoveAccountView) {
				((LoveAccountView) page).setTitle("爱心大使");
			}
			break;
		case 2:
			page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_GIFT);
			if (page instanceof GiftView) {
				((GiftView) page).setTitleText("礼包中心");
			}
			break;
		case 6:
			AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_WALLPAPER);
			break;
	
		case 4:
			page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_VIDEO);
			if (page instanceof VideoPageView) {
				((VideoPageView) page).setTitle("视频中心");
			}
			break;
		
		}  

	}
	
}
