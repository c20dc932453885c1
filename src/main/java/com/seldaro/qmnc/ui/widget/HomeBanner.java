/*
 * Lays its pages side by side, each one view-width wide, and scrolls itself horizontally, so page
 * i is showing when scrollX equals i * width. A drag moves scrollX directly. On release,
 * scrollToIndex picks the nearest page or a flung neighbour and starts the Scroller, and
 * computeScroll steps the Scroller on every frame. scrollToIndex also updates currentIndex,
 * targetIndex, the dots and the title together. Touches and setADRoll reset tickCount to 0, and
 * the static accessors expose the private state to code that holds a HomeBanner reference.
 */
package com.seldaro.qmnc.ui.widget;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import unnamed.BannerHandler;
import unnamed.BannerInfo;
import unnamed.BannerItemView;
import unnamed.EaseOutBackInterpolator;

/**
 * Home banner: a horizontal pager with one BannerItemView per banner, page dots and the current
 * banner's title beside it. It can be swiped, and rolls on by itself while auto-roll is on
 * (BannerHandler ticks once a second and moves on every 5 ticks).
 */
public class HomeBanner extends ViewGroup {

	/** Width of a banner picture in px; pictures are cropped to bannerWidth x bannerWidth / 2. */
	public static int bannerWidth;

	/**
	 * Driven by interpolator, whose tension scrollToIndex sets again before each move.
	 */
	private final Scroller scroller;
	private final EaseOutBackInterpolator interpolator = new EaseOutBackInterpolator();
	private final Handler autoScrollHandler;
	private final int touchSlop;
	/**
	 * Four times the system minimum, so only a quick swipe jumps a page whatever the drag
	 * distance.
	 */
	private final int minFlingVelocity;

	private List<BannerInfo> bannerList = new ArrayList<BannerInfo>();
	private LinearLayout dotsView;
	private TextView titleView;
	/**
	 * Index of the page shown or being scrolled to; it is set when a scroll starts, not when it
	 * ends.
	 */
	private int currentIndex;
	/**
	 * Always assigned together with currentIndex in this class.
	 */
	private int targetIndex;
	private int tickCount;
	private boolean autoScrolling;

	private VelocityTracker velocityTracker;
	private float lastMotionX;
	private float downX;
	private float downY;
	private boolean dragging;

	public HomeBanner(Context context) {
		this(context, null);
	}

	public HomeBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The field is static, so each new HomeBanner overwrites it with the screen width rather
		// than its own view width; scrollToIndex falls back to it before layout.
		bannerWidth = getResources().getDisplayMetrics().widthPixels;
		scroller = new Scroller(context, interpolator);
		autoScrollHandler = new BannerHandler(this);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity() * 4;
	}

	/** One page per banner, a dot per banner in dots, and the first banner's title in title. */
	public void setBannerList(List<BannerInfo> list, LinearLayout dots, TextView title) {
		// A null list becomes an empty one, so later size() and isEmpty() calls need no null
		// check.
		bannerList = list != null ? list : new ArrayList<BannerInfo>();
		dotsView = dots;
		titleView = title;
		// Child i is built from bannerList entry i; loadImage and scrollToIndex rely on the two
		// staying in the same order.
		removeAllViews();
		for (BannerInfo info : bannerList) {
			addView(new BannerItemView(getContext(), info));
		}
		if (dotsView != null) {
			dotsView.removeAllViews();
			// 6 dp serves as both the dot size and the gap to its left; at a density of 2.0 that
			// is 12 px.
			int size = (int) (6 * getResources().getDisplayMetrics().density);
			for (int i = 0; i < bannerList.size(); i++) {
				View dot = new View(getContext());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
				lp.leftMargin = size;
				dotsView.addView(dot, lp);
			}
		}
		// Stops any running animation first; otherwise computeScroll would keep moving the view
		// away from page 0.
		scroller.forceFinished(true);
		currentIndex = 0;
		targetIndex = 0;
		tickCount = 0;
		scrollTo(0, 0);
		// Dots get their colours only from this call, so without it they would have no background.
		notifyIndexChanged(this, 0);
		if (titleView != null)
			titleView.setText(bannerList.isEmpty() ? "" : bannerList.get(0).getTitle());
		requestLayout();
	}

	/** Starts (true) or stops (false) rolling to the next banner every 5 seconds. */
	public void setADRoll(boolean roll) {
		autoScrolling = roll;
		// Drops any pending tick, so calling setADRoll(true) twice does not double the tick rate.
		autoScrollHandler.removeMessages(1);
		if (roll) {
			tickCount = 0;
			autoScrollHandler.sendEmptyMessageDelayed(1, 1000L);
		}
	}

	/** The picture of url has been downloaded: the banners that show it reload it. */
	public void loadImage(String url) {
		// Bounded by both sizes, since the list and the children can differ in count.
		for (int i = 0; i < bannerList.size() && i < getChildCount(); i++) {
			if (url != null && url.equals(bannerList.get(i).getPicUrl())) {
				((BannerItemView) getChildAt(i)).setPic(false);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		for (int i = 0; i < getChildCount(); i++) {
			// Each page is measured to exactly the group's own size.
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i spans i * width to (i + 1) * width; with a width of 1080, page 2 spans 2160
			// to 3240.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// After a size change, the scroll is realigned to the current page at the new width, but
		// only when no animation is running.
		if (changed && scroller.isFinished())
			scrollTo(currentIndex * width, 0);
	}

	@Override
	public void computeScroll() {
		// Returns false once the animation has finished, which ends the redraw loop.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = lastMotionX = ev.getX();
			downY = ev.getY();
			// When a down arrives mid-animation, dragging is true at once, so the gesture is
			// intercepted and the moving pager can be caught.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Intercepts only a move past the slop that is more horizontal than vertical, then
			// tells the parent not to intercept, so a vertical scroller does not take the swipe.
			if (Math.abs(ev.getX() - downX) > touchSlop
					&& Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				lastMotionX = ev.getX();
				if (getParent() != null)
					getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages the touch is not handled.
		if (getChildCount() == 0)
			return false;
		if (velocityTracker == null)
			velocityTracker = VelocityTracker.obtain();
		velocityTracker.addMovement(ev);
		int width = getWidth();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished())
				scroller.abortAnimation();
			lastMotionX = ev.getX();
			tickCount = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// dx is positive when the finger moves left, which scrolls on toward later pages.
			int dx = (int) (lastMotionX - ev.getX());
			lastMotionX = ev.getX();
			int max = (getChildCount() - 1) * width;
			// Clamped to the first and last pages; with 3 pages of 1080 px, x stays between 0 and
			// 2160.
			int x = Math.max(0, Math.min(max, getScrollX() + dx));
			scrollTo(x, 0);
			tickCount = 0;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getXVelocity();
			// Rounds to the nearest page; with scrollX 1700 and width 1080, (1700 + 540) / 1080 =
			// 2.
			int index = width > 0 ? (getScrollX() + width / 2) / width : currentIndex;
			// Positive velocity means the finger moved right, which goes to the previous page. A
			// fling moves exactly one page from currentIndex, and only if that page exists.
			if (velocity > minFlingVelocity && currentIndex > 0)
				index = currentIndex - 1;
			else if (velocity < -minFlingVelocity && currentIndex < getChildCount() - 1)
				index = currentIndex + 1;
			scrollToIndex(this, index, 200, true);
			// The tracker is given back to the pool and cleared, so the next gesture obtains a new
			// one.
			velocityTracker.recycle();
			velocityTracker = null;
			dragging = false;
			tickCount = 0;
			break;
		}
		return true;
	}

	public static boolean isAutoScrolling(HomeBanner banner) {
		return banner.autoScrolling;
	}

	public static int getTickCount(HomeBanner banner) {
		return banner.tickCount;
	}

	public static void setTickCount(HomeBanner banner, int count) {
		banner.tickCount = count;
	}

	public static int getCurrentIndex(HomeBanner banner) {
		return banner.currentIndex;
	}

	public static void setCurrentIndex(HomeBanner banner, int index) {
		banner.currentIndex = index;
	}

	public static int getTargetIndex(HomeBanner banner) {
		return banner.targetIndex;
	}

	public static void setTargetIndex(HomeBanner banner, int index) {
		banner.targetIndex = index;
	}

	public static Scroller getScroller(HomeBanner banner) {
		return banner.scroller;
	}

	public static TextView getTitleView(HomeBanner banner) {
		return banner.titleView;
	}

	public static List getBannerList(HomeBanner banner) {
		return banner.bannerList;
	}

	public static Handler getAutoScrollHandler(HomeBanner banner) {
		return banner.autoScrollHandler;
	}

	/** Marks the dot of index as current. */
	public static void notifyIndexChanged(HomeBanner banner, int index) {
		if (banner.dotsView == null)
			return;
		// Colours exactly as many dots as dotsView holds; an index outside that range leaves every
		// dot grey.
		for (int i = 0; i < banner.dotsView.getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == index ? Color.rgb(0xff, 0x8c, 0x00) : Color.rgb(0xcc, 0xcc, 0xcc));
			banner.dotsView.getChildAt(i).setBackgroundDrawable(dot);
		}
	}

	/**
	 * Scrolls to banner index within about speed ms (longer for longer moves); with settle the
	 * move overshoots a little and comes back, less so the more pages it crosses.
	 */
	public static void scrollToIndex(HomeBanner banner, int index, int speed, boolean settle) {
		if (banner.getChildCount() == 0)
			return;
		// Clamped, so callers may pass an index one past either end.
		index = Math.max(0, Math.min(index, banner.getChildCount() - 1));
		// Before the first layout getWidth() is 0, so the screen-wide bannerWidth is used instead.
		int width = banner.getWidth() > 0 ? banner.getWidth() : bannerWidth;
		int delta = index * width - banner.getScrollX();
		// At least 1; moving from page 0 to page 3 gives 3.
		int pages = Math.max(1, Math.abs(index - banner.currentIndex));
		if (settle)
			banner.interpolator.setTension(pages);
		else
			banner.interpolator.clearTension();
		// Example: speed 200, width 1080 and delta 2160 give 200 + 2160 * 200 / 1080 = 600 ms.
		int duration = speed + (width > 0 ? Math.abs(delta) * speed / width : 0);
		// Aborting first makes the new scroll start from the current scrollX rather than from the
		// old animation's end.
		if (!banner.scroller.isFinished())
			banner.scroller.abortAnimation();
		banner.scroller.startScroll(banner.getScrollX(), 0, delta, 0, duration);
		// Updated at once, so a fling during the animation is measured from the new page.
		banner.currentIndex = index;
		banner.targetIndex = index;
		notifyIndexChanged(banner, index);
		if (banner.titleView != null && index < banner.bannerList.size()
				&& banner.bannerList.get(index) != null)
			banner.titleView.setText(banner.bannerList.get(index).getTitle());
		// The redraw calls computeScroll, which starts stepping the Scroller.
		banner.invalidate();
	}
}
