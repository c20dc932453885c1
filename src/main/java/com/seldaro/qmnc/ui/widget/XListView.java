/*
 * Pull-to-refresh list. A zero-height header row grows as the finger drags down at the top of the
 * list, and releasing past the header content's full height starts a refresh. A tap on the footer
 * starts a load-more. onTouchEvent drives the header height and the refreshing flag, startLoadMore
 * sets loadingMore, and stopRefresh clears both and collapses the header. Both kinds of load
 * report onRefreshStart and one onRefreshEnd to the load-state listener. headerViewHeight stays 0
 * until setHeaderViewHeight supplies the measured content height, and until then a release never
 * refreshes.
 */
package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.OnListScrollListener;
import unnamed.OnLoadStateListener;
import unnamed.XListViewClickListener;
import unnamed.XListViewLayoutListener;

/**
 * List with a pull-down header (refresh) and a footer that loads more when tapped. The header
 * grows with the finger; released past its full height it starts a refresh.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	private final LinearLayout headerView;
	private final TextView headerContent;
	private final TextView footerView;
	private int headerViewHeight;
	/**
	 * Raw Y of the previous touch event, set to -1 between gestures.
	 */
	private float lastY = -1;
	private boolean refreshing;
	private boolean loadingMore;
	private OnLoadStateListener loadStateListener;
	private AbsListView.OnScrollListener scrollListener;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerView = new LinearLayout(context);
		headerView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerContent = new TextView(context);
		headerContent.setGravity(Gravity.CENTER);
		headerContent.setTextColor(Color.DKGRAY);
		// 16dp in pixels. At density 2 it is 32, which gives a 128-pixel header content and 32
		// pixels of footer padding above and below.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		headerContent.setText("下拉刷新");
		// A fixed height keeps the content's full height while the header is collapsed.
		headerView.addView(headerContent, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));
		// The header row starts at zero height, so nothing shows until a pull.
		headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView);
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));

		footerView = new TextView(context);
		footerView.setGravity(Gravity.CENTER);
		footerView.setTextColor(Color.DKGRAY);
		footerView.setPadding(0, pad, 0, pad);
		footerView.setText("查看更多");
		footerView.setOnClickListener(new XListViewClickListener(this));
		addFooterView(footerView);
		// Calls the superclass directly so the list itself gets scroll events. The overridden
		// setOnScrollListener only stores the caller's listener, which onScroll and
		// onScrollStateChanged forward to.
		super.setOnScrollListener(this);
	}

	public void setOnLoadStateListener(OnLoadStateListener listener) {
		loadStateListener = listener;
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		scrollListener = listener;
	}

	/** Ends a refresh or a load-more. */
	public void stopRefresh() {
		// Captured before the flags are cleared, so onRefreshEnd fires only when a load was
		// running.
		boolean wasLoading = refreshing || loadingMore;
		refreshing = false;
		loadingMore = false;
		headerContent.setText("下拉刷新");
		footerView.setText("查看更多");
		setVisibleHeaderHeight(0);
		if (wasLoading && loadStateListener != null)
			loadStateListener.onRefreshEnd();
	}

	private void setVisibleHeaderHeight(int height) {
		AbsListView.LayoutParams lp = (AbsListView.LayoutParams) headerView.getLayoutParams();
		// Negative heights from an upward drag are clamped to 0.
		lp.height = Math.max(0, height);
		headerView.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Acts only when no refresh runs and the list is at the top, and only if the header is
			// already showing or the finger moves down. An upward drag then shrinks a visible
			// header but otherwise scrolls the list as usual.
			if (!refreshing && getFirstVisiblePosition() == 0
					&& (headerView.getHeight() > 0 || dy > 0)) {
				// The drag is damped by 1.8 on top of the last laid-out height, so a 90-pixel drag
				// adds 50 pixels.
				setVisibleHeaderHeight(headerView.getHeight() + (int) (dy / 1.8f));
				headerContent.setText(headerView.getHeight() > headerViewHeight ? "松开刷新" : "下拉刷新");
				if (scrollListener instanceof OnListScrollListener)
					((OnListScrollListener) scrollListener).onViewScrolled(this);
				// Keeps the first row, the header, pinned at the top while it grows.
				setSelection(0);
			}
			break;
		default:
			// Up, cancel and every other action end the gesture.
			lastY = -1;
			if (!refreshing && getFirstVisiblePosition() == 0) {
				// When released past full height, the header snaps to exactly full height while
				// the refresh runs. Otherwise it collapses to 0.
				if (headerViewHeight > 0 && headerView.getHeight() > headerViewHeight) {
					refreshing = true;
					headerContent.setText("正在刷新…");
					setVisibleHeaderHeight(headerViewHeight);
					if (loadStateListener != null)
						loadStateListener.onRefreshStart();
				} else {
					setVisibleHeaderHeight(0);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null)
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public static void setHeaderViewHeight(XListView list, int height) {
		list.headerViewHeight = height;
	}

	/** The header's content, measured once laid out to learn the full header height. */
	public static View getHeaderViewContent(XListView list) {
		return list.headerContent;
	}

	/** True from a tap on the footer until stopRefresh; false for a pull-down refresh. */
	public static boolean isLoadingMore(XListView list) {
		return list.loadingMore;
	}

	public static void startLoadMore(XListView list) {
		// A tap is ignored while a refresh or a load-more is already running.
		if (list.loadingMore || list.refreshing)
			return;
		list.loadingMore = true;
		list.footerView.setText("正在加载…");
		// Load-more reports the same onRefreshStart as a refresh, and listeners tell the two apart
		// with isLoadingMore.
		if (list.loadStateListener != null)
			list.loadStateListener.onRefreshStart();
	}
}
