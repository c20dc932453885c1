package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's items on the data page (page 19), as a grid of icons and names. A letter search
 * keeps the items whose name initials contain the letters. A tap hands the item to the page that
 * asked for a pick (SearchPageView.pageType 5: compare page, 6: account slot) or opens its detail.
 */
class ItemListPage extends FrameLayout implements View.OnClickListener {
	private final int categoryId;
	private final int type;
	private final String name;
	private final GridView grid;
	private final ItemAdapter adapter = new ItemAdapter();
	private List allItems = new ArrayList();
	private final List initials = new ArrayList();
	private List shownItems = new ArrayList();
	private boolean loaded;

	ItemListPage(Context context, int categoryId, int type, String name) {
		super(context);
		this.categoryId = categoryId;
		this.type = type;
		this.name = name;
		grid = new GridView(context);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		addView(grid, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	boolean isLoaded() {
		return loaded;
	}

	/** Reads the category's items and their initials, then tells page 19 the list is ready. */
	void load() {
		allItems = AppContext.getInstance().getDatabase().getGroupItems(categoryId);
		initials.clear();
		for (int i = 0; i < allItems.size(); i++) {
			initials.add(toInitials(((GameItem) allItems.get(i)).getName()));
		}
		shownItems = allItems;
		adapter.notifyDataSetChanged();
		loaded = true;
		Message msg = new Message();
		msg.what = 511;
		AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_DATA);
	}

	/** Shows the items whose initials contain text. */
	void applySearch(String text) {
		List found = new ArrayList();
		for (int i = 0; i < allItems.size(); i++) {
			String initial = (String) initials.get(i);
			if (!TextUtils.isEmpty(initial) && initial.contains(text)) {
				found.add(allItems.get(i));
			}
		}
		shownItems = found;
		adapter.notifyDataSetChanged();
	}

	/** Shows every item again. */
	void resetSearch(String text) {
		shownItems = allItems;
		adapter.notifyDataSetChanged();
	}

	/** Upper-case pinyin initials of the Chinese characters, other word characters kept. */
	private static String toInitials(String text) {
		if (text == null)
			return "";
		StringBuilder buffer = new StringBuilder();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		for (char c : text.toCharArray()) {
			if (c > 128) {
				try {
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
					if (pinyin != null && pinyin.length > 0)
						buffer.append(pinyin[0].charAt(0));
				} catch (Exception e) {
				}
			} else {
				buffer.append(Character.toUpperCase(c));
			}
		}
		return buffer.toString().replaceAll("\\W", "");
	}

	@Override
	public void onClick(View v) {
		GameItem item = (GameItem) v.getTag();
		if (item == null)
			return;
		// The row holds a brief item (name, p1, p2, p30); the page it goes to reads every column.
		item = AppContext.getInstance().getDatabase().getItemById(item.getId());
		switch (SearchPageView.pageType) {
		case 5: {
			// A card picked for the compare pages: left (1) or right (2) side.
			Message msg = Message.obtain();
			msg.what = 512;
			msg.obj = item;
			msg.arg1 = SearchPageView.subType;
			AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_DB_DETAIL_33_COMPARE);
			Message msg2 = Message.obtain(msg);
			AppContext.getInstance().getFlipper().dispatchMessageTo(msg2, BaseView.VIEW_DB_DETAIL_66_HBDB);
			SearchPageView.pageType = 3;
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		}
		case 6: {
			// A card picked for a slot (1 to 5) of the shared-account form.
			Message msg = Message.obtain();
			msg.what = 517;
			msg.obj = item;
			msg.arg1 = SearchPageView.subType;
			AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_LOVE_ACCOUNT_ADD);
			SearchPageView.pageType = 3;
			AppContext.getInstance().getFlipper().transitionBack();
			break;
		}
		default:
			DataDispatcher.getInstance().dispatchEvent(type, item);
			break;
		}
	}

	private class ItemAdapter extends BaseAdapter {
		public int getCount() {
			return shownItems.size();
		}

		public Object getItem(int position) {
			return shownItems.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			GameItem item = (GameItem) shownItems.get(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						DataDispatcher.getInstance().layoutFor(type), parent, false);
			}
			ImageView icon = (ImageView) convertView.findViewById(R.id.ivImg);
			Bitmap bitmap = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(item.getThumbUrl()), 12);
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			} else {
				icon.setImageResource(R.drawable.wallpaper_default);
			}
			((TextView) convertView.findViewById(R.id.tvCenter1)).setText(item.getName());
			View button = convertView.findViewById(R.id.btnAction);
			button.setTag(item);
			button.setOnClickListener(ItemListPage.this);
			icon.setTag(item);
			icon.setOnClickListener(ItemListPage.this);
			return convertView;
		}
	}
}
