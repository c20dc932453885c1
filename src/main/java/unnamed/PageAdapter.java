package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages of the data page are its ItemListPage views, each its own key.
 */
class PageAdapter extends PagerAdapter {
	final SearchPageView owner;

	PageAdapter(SearchPageView owner) {
		super();
		this.owner = owner;
	}

	/** Shows the pages owner.pages holds now. */
	public void refresh() {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return owner.pages.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView((View) owner.pages.get(position));
		return owner.pages.get(position);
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
