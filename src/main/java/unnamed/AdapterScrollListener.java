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
        // Idle (0) loads the visible cells' images. Touch scroll (1) and fling (2) lock the loader
        // so nothing loads mid-scroll.
        switch (scrollState) {
        case 0:
            adapter.loadVisibleImages();
            break;
        case 1:
            adapter.owner.imageLoader.lock();
            break;
        case 2:
            adapter.owner.imageLoader.lock();
            break;
        }
    }
}
