package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Star rating of a database item (setRating with a whole number of stars).
 */
public class MyRatingBar extends RatingBar {

	public MyRatingBar(Context context) {
		super(context);
	}

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
