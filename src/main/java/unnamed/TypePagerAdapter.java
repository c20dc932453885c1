package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are the TypeListPage views themselves, returned as their own keys, so isViewFromObject can
 * compare by identity.
 */
class TypePagerAdapter extends PagerAdapter {
    TypePagerAdapter(final TypeTabView typetabview) {
        super();
        this.host = typetabview;
    }

    @Override
    public int getCount() {
        // Stays zero until populateTabs fills pageList.
        return this.host.pageList.size();
    }

    @Override
    public Object instantiateItem(final View view, final int n) {
        ((ViewPager) view).addView((View) host.pageList.get(n));
        return host.pageList.get(n);
    }

    @Override
    public void destroyItem(final View view, final int n, final Object o) {
        ((ViewPager) view).removeView((View) this.host.pageList.get(n));
    }

    @Override
    public boolean isViewFromObject(final View view, final Object o) {
        return view == o;
    }

    final TypeTabView host;
}
