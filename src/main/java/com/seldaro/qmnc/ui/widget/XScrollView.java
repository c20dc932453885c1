package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollGestureListener;

/**
 * ScrollView that takes over only mostly vertical drags, so horizontal drags reach its children
 * (pagers, horizontal strips).
 */
public class XScrollView extends ScrollView {

	private boolean verticalScroll = true;
	private final GestureDetector detector;

	public XScrollView(Context context) {
		this(context, null);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new ScrollGestureListener(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			verticalScroll = true;
		// The detector sees every event, so its scroll callback has the down event to start from.
		boolean scrolling = super.onInterceptTouchEvent(ev);
		boolean vertical = detector.onTouchEvent(ev);
		return scrolling && vertical;
	}

	public static boolean isVerticalScroll(XScrollView view) {
		return view.verticalScroll;
	}

	public static void setVerticalScroll(XScrollView view, boolean vertical) {
		view.verticalScroll = vertical;
	}
}
