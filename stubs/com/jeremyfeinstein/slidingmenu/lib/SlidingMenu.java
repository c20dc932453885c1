/*
 * Stand-in for the SlidingMenu library, which is not served here. It takes over the activity's
 * content, keeps a menu view behind it and slides the content aside to show the menu.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int SLIDING_CONTENT = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout behind;
	private final FrameLayout above;
	private View menu;
	private int behindOffset;
	private boolean slidingEnabled = true;
	private boolean menuShowing;
	private CanvasTransformer transformer;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		behind.setVisibility(View.GONE);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Ignored here, as are shadow width, fade degree and behind scroll scale, and
	 * setShadowDrawable only clears the foreground; the library uses these for drag-to-open and
	 * for drawing the shadow and menu.
	 */
	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
		above.setForeground(null);
	}

	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
	}

	public void setFadeDegree(float degree) {
	}

	public void setBehindScrollScale(float scale) {
	}

	public void setBehindCanvasTransformer(CanvasTransformer t) {
		transformer = t;
	}

	/** Moves the activity's content views into the sliding part and puts the menu in their place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		// The library throws IllegalStateException when already attached; this stub just returns,
		// and it ignores slideStyle.
		if (getParent() != null) {
			return;
		}
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			content.removeViewAt(0);
			above.addView(child, lp);
		}
		content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View v) {
		behind.removeAllViews();
		menu = v;
		behind.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public View getMenu() {
		return menu;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/**
	 * Unlike the library, the slide here is not animated.
	 */
	public void toggle() {
		if (menuShowing) {
			showContent();
		} else if (slidingEnabled) {
			menuShowing = true;
			behind.setVisibility(View.VISIBLE);
			above.setTranslationX(Math.max(0, getWidth() - behindOffset));
			invalidate();
		}
	}

	public void showContent() {
		menuShowing = false;
		above.setTranslationX(0);
		behind.setVisibility(View.GONE);
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child == behind && transformer != null && getWidth() > 0) {
			canvas.save();
			transformer.transformCanvas(canvas, above.getTranslationX() / getWidth());
			boolean r = super.drawChild(canvas, child, drawingTime);
			canvas.restore();
			return r;
		}
		return super.drawChild(canvas, child, drawingTime);
	}
}
