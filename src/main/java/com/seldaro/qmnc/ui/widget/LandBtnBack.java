package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.AppContext;

/**
 * Back button of a detail page's title bar: a tap returns to the previous page.
 */
public class LandBtnBack extends TextView implements View.OnClickListener {

	public LandBtnBack(Context context) {
		this(context, null);
	}

	public LandBtnBack(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().getFlipper().transitionBack();
	}
}
