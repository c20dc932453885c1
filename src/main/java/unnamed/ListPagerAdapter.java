/*
 * Shows a given list of views as ViewPager pages. instantiateItem attaches the view at a position
 * and returns that same view as the page key, so isViewFromObject matches by identity and
 * destroyItem detaches it.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of page views (the data page without tabs).
 */
class ListPagerAdapter extends PagerAdapter {
	final SearchPageView owner;
	private List items = new ArrayList();

	ListPagerAdapter(SearchPageView owner) {
		super();
		this.owner = owner;
	}

	public void setItems(List views) {
		// The list is stored as given, not copied.
		items = views;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) items.get(position));
		return items.get(position);
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
