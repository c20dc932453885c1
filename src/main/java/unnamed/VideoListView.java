/*
 * Paged grid of videos for one category, wrapped in pull-to-refresh. A header pull requests page 0
 * and a footer pull requests the next page. setPageData then replaces or appends items, refreshes
 * the adapter and prefetches thumbnails. The items list and image loader are shared with
 * VideoListAdapter. playVideo starts playback and also notifies the video page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.views.VideoActivity;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoListView extends FrameLayout implements View.OnClickListener,
		OnFooterRefreshListener, OnHeaderRefreshListener {
	GridView gridView;
	private PullToRefreshView refreshView;
	private VideoListAdapter adapter;
	private int currentPage;
	private int pageCount;
	public int categoryId;
	/**
	 * Starts true and is cleared by setPageData when any page arrives.
	 */
	public boolean loading = true;
	/**
	 * Backing list read directly by the adapter; it must be changed only together with
	 * notifyDataSetChanged.
	 */
	List items = new ArrayList();
	ImageLoader imageLoader;

	public VideoListView(Context context, int category) {
		super(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.video_view_item, this);

		categoryId = category;

		imageLoader = new ImageLoader();

		refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
		gridView = (GridView) findViewById(R.id.gridView);
		// A fully transparent selector, so pressed cells show no highlight.
		gridView.setSelector(new ColorDrawable(0));

		adapter = new VideoListAdapter(this);
		gridView.setAdapter(adapter);
		// The adapter's listener takes scroll events, so image loading follows scroll state.
		gridView.setOnScrollListener(adapter.scrollListener);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onClick(View v) {
	}

	public void setData(GetVideoListResponse response) {
		setPageData(response.getVideoList(), response.getCurrentPage(), response.getTotalPages());
	}

	final void playVideo(String url, String title) {
		// A null or empty URL does nothing, with no toast and no message.
		if (TextUtils.isEmpty(url))
			return;
		// A negative network type is handled as no network: a toast is shown and no activity
		// starts.
		if (NetworkUtils.getNetworkType() < 0) {
			CommonUtils.showToast(getContext().getString(R.string.network_error),
					Gravity.CENTER, 0, 0, 0);
			Message msg = new Message();
			// Message 511 goes to the video page in both branches, whether or not playback
			// started.
			msg.what = 511;
			AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_VIDEO);
		} else {
			try {
				Context ctx = AppContext.getInstance().getContext();
				Intent intent = new Intent(ctx, VideoActivity.class);
				intent.putExtra("video_url", url);
				intent.putExtra("video_title", title);
				ctx.startActivity(intent);
			} catch (Exception e) {
				// Start failures are printed and the message is still sent.
				e.printStackTrace();
			}
			Message msg = new Message();
			msg.what = 511;
			AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_VIDEO);
		}
	}

	/**
	 * Requests only thumbnails that are not already in cache 11, keyed by the file name from each
	 * URL.
	 */
	private void prefetchImages(List list) {
		for (int i = 0; i < list.size(); i++) {
			String fileName = CommonUtils.getFileNameFromPath(((VideoItem) list.get(i)).getImageUrl());
			if (ImageCache.getBitmap(fileName, 11) != null)
				continue;
			AppContext.getInstance()
					.getRequester()
					.requestUrl(((VideoItem) list.get(i)).getImageUrl(),
							new ImageRequest(null, null, 11, fileName));
		}
	}

	public void notifyAdapterChanged() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull always asks for page 0, which setPageData treats as a full reload.
		AppContext.getInstance()
				.getRequester()
				.sendGetVideoList(categoryId, 0);
	}

	public void setPageData(List list, int currentPage, int pageCount) {
		loading = false;
		this.currentPage = currentPage;
		this.pageCount = pageCount;
		// Page 0 replaces the list and updates the last-refresh time; a later page appends. A
		// negative page changes no items but still stores the page numbers.
		if (this.currentPage == 0) {
			items.clear();
			items.addAll(list);
			adapter.notifyDataSetChanged();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			String updateTime = format.format(date);
			refreshView.setLastUpdated(new StringBuilder(String.valueOf(getResources().getString(
					R.string.pull_to_refresh_last_time))).append(updateTime).toString());
			refreshView.onFooterRefreshComplete();
			prefetchImages(list);
		} else if (this.currentPage > 0) {
			items.addAll(list);
			adapter.notifyDataSetChanged();
			refreshView.onFooterRefreshComplete();
			prefetchImages(list);
		}
		// For example, with 3 pages, receiving page 2 disables the footer, so no further loads are
		// offered.
		if (this.currentPage == this.pageCount - 1) {
			refreshView.disableFooterRefresh();
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Skips the request on the last page. With 3 pages and the current page at 1, this asks
		// for page 2.
		if (this.currentPage != this.pageCount - 1) {
			AppContext.getInstance().getRequester()
					.sendGetVideoList(categoryId, this.currentPage + 1);
		}
	}

}
