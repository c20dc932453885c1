/*
 * Exposes the tab view's pageList to its ViewPager. Each page object is itself the view, so
 * instantiateItem adds it and returns it as the key, and isViewFromObject compares identity. Pages
 * removed from the pager stay in pageList and keep their loaded items.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TypePagerAdapter extends PagerAdapter {
    TypePagerAdapter(final TypeTabView tabView) {
        super();
        this.host = tabView;
    }

    @Override
    public int getCount() {
        return this.host.pageList.size();
    }

    @Override
    public Object instantiateItem(final View container, final int position) {
        ((ViewPager) container).addView((View) host.pageList.get(position));
        return host.pageList.get(position);
    }

    @Override
    public void destroyItem(final View container, final int position, final Object object) {
        ((ViewPager) container).removeView((View) this.host.pageList.get(position));
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    final TypeTabView host;
}
