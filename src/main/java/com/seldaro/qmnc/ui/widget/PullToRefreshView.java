package com.seldaro.qmnc.ui.widget;

import java.text.SimpleDateFormat;
import java.util.Date;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import unnamed.OnFooterRefreshListener;
import unnamed.OnHeaderRefreshListener;

/**
 * Vertical layout around one list (or scroll) view: pulling down at the top shows a header and
 * starts a header refresh, pulling up at the bottom shows a footer and starts a footer refresh
 * (next page). The header sits above the list with a negative top margin; moving that margin
 * shows the header or the footer.
 */
public class PullToRefreshView extends LinearLayout {

	private static final int PULL_NONE = -1;
	private static final int PULL_UP = 0;
	private static final int PULL_DOWN = 1;

	private static final int STATE_PULL = 2;
	private static final int STATE_RELEASE = 3;
	private static final int STATE_REFRESHING = 4;

	private View headerView;
	private View footerView;
	private ProgressBar headerProgress;
	private ProgressBar footerProgress;
	private TextView headerText;
	private TextView headerUpdateText;
	private TextView footerText;
	private int headerHeight;
	private int footerHeight;

	private View contentView;

	private int headerState = STATE_PULL;
	private int footerState = STATE_PULL;
	private int pullState = PULL_NONE;
	private int lastMotionY;
	private boolean footerEnabled = true;
	private final int touchSlop;

	private OnHeaderRefreshListener headerListener;
	private OnFooterRefreshListener footerListener;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = getResources().getDisplayMetrics().density;
		headerHeight = (int) (60 * density);
		footerHeight = (int) (50 * density);

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(HORIZONTAL);
		header.setGravity(Gravity.CENTER);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(View.GONE);
		header.addView(headerProgress);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		texts.setGravity(Gravity.CENTER_HORIZONTAL);
		headerText = new TextView(context);
		headerText.setTextColor(Color.DKGRAY);
		headerText.setText("下拉刷新");
		texts.addView(headerText);
		headerUpdateText = new TextView(context);
		headerUpdateText.setTextColor(Color.GRAY);
		headerUpdateText.setTextSize(12);
		headerUpdateText.setVisibility(View.GONE);
		texts.addView(headerUpdateText);
		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tlp.leftMargin = (int) (10 * density);
		header.addView(texts, tlp);
		headerView = header;
		// The header sits above the layout's top edge; scrolling the layout brings it in.
		LinearLayout.LayoutParams hlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				headerHeight);
		hlp.topMargin = -headerHeight;
		addView(headerView, 0, hlp);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LinearLayout footer = new LinearLayout(getContext());
		footer.setOrientation(HORIZONTAL);
		footer.setGravity(Gravity.CENTER);
		footerProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);
		footerProgress.setVisibility(View.GONE);
		footer.addView(footerProgress);
		footerText = new TextView(getContext());
		footerText.setTextColor(Color.DKGRAY);
		footerText.setText("上拉加载更多");
		footer.addView(footerText);
		footerView = footer;
		addView(footerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof AdapterView || child instanceof ScrollView) {
				contentView = child;
				break;
			}
		}
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		footerListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		int y = (int) e.getRawY();
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = y;
			pullState = PULL_NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastMotionY;
			if (Math.abs(deltaY) > touchSlop && isRefreshViewScroll(deltaY))
				return true;
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING)
			return false;
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastMotionY = y;
			pullState = PULL_NONE;
			return true;
		case MotionEvent.ACTION_MOVE:
			int deltaY = y - lastMotionY;
			if (pullState == PULL_NONE) {
				if (Math.abs(deltaY) <= touchSlop || !isRefreshViewScroll(deltaY))
					return true;
			}
			int margin = changeHeaderMargin(deltaY);
			if (pullState == PULL_DOWN) {
				updateHeaderState(margin >= 0 ? STATE_RELEASE : STATE_PULL);
			} else if (pullState == PULL_UP) {
				updateFooterState(Math.abs(margin) >= headerHeight + footerHeight ? STATE_RELEASE
						: STATE_PULL);
			}
			lastMotionY = y;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int top = getHeaderMargin();
			if (pullState == PULL_DOWN) {
				if (top >= 0) {
					startHeaderRefresh();
				} else {
					updateHeaderState(STATE_PULL);
					setHeaderMargin(-headerHeight);
				}
			} else if (pullState == PULL_UP) {
				if (Math.abs(top) >= headerHeight + footerHeight) {
					startFooterRefresh();
				} else {
					updateFooterState(STATE_PULL);
					setHeaderMargin(-headerHeight);
				}
			}
			pullState = PULL_NONE;
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** Whether a vertical move of deltaY should pull the header or the footer. */
	private boolean isRefreshViewScroll(int deltaY) {
		if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING || contentView == null)
			return false;
		if (contentView instanceof AdapterView) {
			AdapterView list = (AdapterView) contentView;
			View first = list.getChildAt(0);
			if (deltaY > 0) {
				if (first == null || (list.getFirstVisiblePosition() == 0
						&& first.getTop() >= list.getPaddingTop())) {
					pullState = PULL_DOWN;
					return true;
				}
			} else if (footerEnabled) {
				View last = list.getChildAt(list.getChildCount() - 1);
				if (last != null && list.getLastVisiblePosition() == list.getCount() - 1
						&& last.getBottom() <= list.getHeight()) {
					pullState = PULL_UP;
					return true;
				}
			}
		} else {
			ScrollView scroll = (ScrollView) contentView;
			View child = scroll.getChildAt(0);
			if (deltaY > 0 && scroll.getScrollY() == 0) {
				pullState = PULL_DOWN;
				return true;
			}
			if (deltaY < 0 && footerEnabled && child != null
					&& child.getMeasuredHeight() <= scroll.getHeight() + scroll.getScrollY()) {
				pullState = PULL_UP;
				return true;
			}
		}
		return false;
	}

	/**
	 * The header's offset from its shown position: 0 shows the header, -headerHeight shows only
	 * the list, -(headerHeight + footerHeight) shows the footer. The layout scrolls by it, so the
	 * list keeps its measured height.
	 */
	private int getHeaderMargin() {
		return -getScrollY() - headerHeight;
	}

	private void setHeaderMargin(int topMargin) {
		scrollTo(0, -(topMargin + headerHeight));
		invalidate();
	}

	/** Moves the header by half the finger distance, within the pull direction. */
	private int changeHeaderMargin(int deltaY) {
		int margin = getHeaderMargin() + deltaY / 2;
		if (pullState == PULL_DOWN) {
			margin = Math.max(margin, -headerHeight);
		} else if (pullState == PULL_UP) {
			margin = Math.min(margin, -headerHeight);
		}
		setHeaderMargin(margin);
		return margin;
	}

	private void updateHeaderState(int state) {
		if (headerState == state)
			return;
		headerState = state;
		headerText.setText(state == STATE_RELEASE ? "松开刷新" : "下拉刷新");
	}

	private void updateFooterState(int state) {
		if (footerState == state)
			return;
		footerState = state;
		footerText.setText(state == STATE_RELEASE ? "松开加载更多" : "上拉加载更多");
	}

	/**
	 * Shows the header as refreshing, offers the footer again (a refreshed list may have more
	 * pages) and tells the header listener.
	 */
	public void startHeaderRefresh() {
		headerState = STATE_REFRESHING;
		setHeaderMargin(0);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText("正在刷新…");
		footerEnabled = true;
		if (footerView != null)
			footerView.setVisibility(View.VISIBLE);
		if (headerListener != null)
			headerListener.onHeaderRefresh(this);
	}

	private void startFooterRefresh() {
		footerState = STATE_REFRESHING;
		setHeaderMargin(-(headerHeight + footerHeight));
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText("正在加载…");
		if (footerListener != null)
			footerListener.onFooterRefresh(this);
	}

	/** Hides the header after a header refresh. */
	public void onHeaderRefreshComplete() {
		headerState = STATE_PULL;
		headerProgress.setVisibility(View.GONE);
		headerText.setText("下拉刷新");
		setHeaderMargin(-headerHeight);
	}

	/**
	 * Ends a footer refresh, and a header refresh that is still running: a page-0 reply that
	 * follows a header pull ends with this call alone.
	 */
	public void onFooterRefreshComplete() {
		if (headerState == STATE_REFRESHING) {
			onHeaderRefreshComplete();
		}
		footerState = STATE_PULL;
		if (footerProgress != null) {
			footerProgress.setVisibility(View.GONE);
			footerText.setText("上拉加载更多");
		}
		setHeaderMargin(-headerHeight);
	}

	/** The last page is loaded: pull-up is no longer offered until the next header refresh. */
	public void disableFooterRefresh() {
		footerEnabled = false;
		if (footerView != null)
			footerView.setVisibility(View.GONE);
	}

	/** text already holds the "last updated" prefix. */
	public void setLastUpdated(String text) {
		headerUpdateText.setVisibility(text != null ? View.VISIBLE : View.GONE);
		headerUpdateText.setText(text);
	}

	public void setLastUpdated(Date date) {
		setLastUpdated(getResources().getString(R.string.pull_to_refresh_last_time)
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
	}
}
