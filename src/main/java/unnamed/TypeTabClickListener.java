/*
 * Handles a tap on a category tab, or a pager swipe that calls performClick on it. It highlights
 * the tab, scrolls the strip to it, moves the pager, sets the arrows and sends the first request
 * for a page that has none yet.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class TypeTabClickListener implements View.OnClickListener {
    TypeTabClickListener(final TypeTabView tabView, final int selectedBgResId) {
        super();
        this.host = tabView;
        bgResId = selectedBgResId;
    }

    @Override
    public void onClick(final View view) {
        final int tag = (Integer) view.getTag();
        host.currentIndex = tag;
        final TextView tab = (TextView) host.tabViews.get(tag);
        tab.setBackgroundResource(bgResId);
        // The selected tab gets orange text and the given background; every other tab is reset to
        // dark text on white.
        tab.setTextColor(Color.argb(245, 255, 138, 0));
        for (int i = 0; i < host.tabViews.size(); ++i) {
            if (i != tag) {
                final TextView otherTab = (TextView) host.tabViews.get(i);
                otherTab.setTextColor(Color.argb(245, 26, 26, 26));
                otherTab.setBackgroundColor(Color.argb(245, 255, 255, 255));
            }
        }
        host.tabScroll.smoothScrollTo(
                host.tabContainer.getChildAt(tag).getLeft(),
                host.tabScroll.getTop());
        host.tabScroll.invalidate();
        // When a swipe triggered this click, the pager is already on the tab, so this check avoids
        // setting it again.
        if (tag != host.pager.getCurrentItem()) {
            host.pager.setCurrentItem(tag);
        }
        // With 6 entries, tags 0 and 1 show only the right arrow, tags 4 and 5 only the left, and
        // tags 2 and 3 show both.
        if (tag <= 1) {
            host.setArrowVisibility(false, true);
        } else if (tag >= -2 + host.hostList.size()) {
            host.setArrowVisibility(true, false);
        } else {
            host.setArrowVisibility(true, true);
        }
        if (tag != host.pager.getCurrentItem()) {
            host.pager.setCurrentItem(tag);
        }
        // Data is fetched only for a page not yet loaded, and index 0 uses sendNewGongLue.
        if (((TypeListPage) host.pageList.get(tag)).firstLoad) {
            // The tab view removes this dialog when the matching result message arrives.
            host.showProgressDialog(R.string.loading_tip);
            if (tag == 0) {
                AppContext
                        .getInstance()
                        .getRequester()
                        .sendNewGongLue(
                                ((HostItem) host.hostList.get(host.currentIndex)).getId(), 0,
                                host.showAll);
            } else {
                AppContext
                        .getInstance()
                        .getRequester()
                        .sendOrdinaryListWithEnabled(
                                ((HostItem) host.hostList.get(host.currentIndex)).getId(), 0,
                                host.showAll);
            }
        }
    }

    private final int bgResId;

    final TypeTabView host;
}
