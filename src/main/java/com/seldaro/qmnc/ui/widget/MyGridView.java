package com.seldaro.qmnc.ui.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.GridView;

import unnamed.AppContext;
import unnamed.GameIconGridAdapter;
import unnamed.GameItem;

/**
 * Grid of related-item icons inside a scrolling detail page: it does not scroll itself but is as
 * tall as all its rows.
 */
public class MyGridView extends GridView {

	private final List<GameItem> items = new ArrayList<GameItem>();

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}

	/**
	 * related lists items separated by '|', each an item id or an item name; the items found in
	 * the game database are shown. extra is not used.
	 */
	public void setData(String related, Object extra) {
		items.clear();
		if (!TextUtils.isEmpty(related)) {
			List all = null;
			for (String part : related.split("\\|")) {
				part = part.trim();
				if (part.length() == 0 || "无".equals(part))
					continue;
				GameItem item = null;
				if (part.matches("[0-9]+")) {
					item = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(part));
				} else {
					if (all == null)
						all = AppContext.getInstance().getDatabase().getGameItems();
					for (Object o : all) {
						if (part.equals(((GameItem) o).getName())) {
							item = (GameItem) o;
							break;
						}
					}
				}
				if (item != null)
					items.add(item);
			}
		}
		setAdapter(new GameIconGridAdapter(this));
	}

	public static List<GameItem> getItems(MyGridView grid) {
		return grid.items;
	}

	public static Context getGridContext(MyGridView grid) {
		return grid.getContext();
	}
}
