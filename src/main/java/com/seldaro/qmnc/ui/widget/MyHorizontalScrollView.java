package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal strip of tabs or menu entries. Its arrow listeners ask for the scroll range to tell
 * whether the strip is scrolled to its right end.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The scrollable range is the content width: scrollX + width reaches it at the right end. */
	@Override
	public int computeVerticalScrollRange() {
		return computeHorizontalScrollRange();
	}
}
