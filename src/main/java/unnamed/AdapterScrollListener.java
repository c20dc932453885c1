/*
 * Scroll listener on the video grid that drives the adapter's image loader by scroll state, with
 * locking and unlocking handled through the shared loader.
 */
package unnamed;

import android.widget.AbsListView;

class AdapterScrollListener implements AbsListView.OnScrollListener
{
    final VideoListAdapter adapter;

    AdapterScrollListener(VideoListAdapter owner)
    {
        adapter = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Idle loads the visible cells' images. Touch scroll and fling lock the loader
        // so nothing loads mid-scroll.
        switch (scrollState) {
        case SCROLL_STATE_IDLE:
            // Sets the loader's range to the visible positions and then unlocks it, which ends the
            // lock set while scrolling.
            adapter.loadVisibleImages();
            break;
        case SCROLL_STATE_TOUCH_SCROLL:
            adapter.owner.imageLoader.lock();
            break;
        case SCROLL_STATE_FLING:
            adapter.owner.imageLoader.lock();
            break;
        }
    }
}
