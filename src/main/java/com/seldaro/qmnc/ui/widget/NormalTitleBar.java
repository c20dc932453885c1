/*
 * Builds its three children in code inside a RelativeLayout: a back button pinned left, a title
 * centred on the whole bar, and a right button pinned right that stays hidden until setRightButton
 * is called. setStyle recolours the bar and all three texts. The back button uses this class as
 * its click listener, while the right button uses whatever listener setRightButton is given.
 */
package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AppContext;

/**
 * Title bar of a page: a back button that returns to the previous page, the title in the middle
 * and an optional button on the right.
 */
public class NormalTitleBar extends RelativeLayout implements View.OnClickListener {

	private final TextView backButton;
	private final TextView titleView;
	private final TextView rightButton;

	public NormalTitleBar(Context context) {
		this(context, null);
	}

	public NormalTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts dp to pixels; at a density of 3.0 the padding is 36 px and the height 144 px.
		float density = getResources().getDisplayMetrics().density;
		int pad = (int) (12 * density);
		setMinimumHeight((int) (48 * density));

		backButton = new TextView(context);
		backButton.setText("返回");
		backButton.setGravity(Gravity.CENTER);
		backButton.setPadding(pad, 0, pad, 0);
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		backButton.setClickable(true);
		backButton.setOnClickListener(this);
		RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (48 * density));
		blp.addRule(ALIGN_PARENT_LEFT);
		blp.addRule(CENTER_VERTICAL);
		addView(backButton, blp);

		titleView = new TextView(context);
		titleView.setSingleLine(true);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Centred on the parent, not between the buttons, so its position does not depend on the
		// buttons' widths.
		tlp.addRule(CENTER_IN_PARENT);
		addView(titleView, tlp);

		rightButton = new TextView(context);
		rightButton.setGravity(Gravity.CENTER);
		rightButton.setPadding(pad, 0, pad, 0);
		rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// GONE, so it takes no space until setRightButton shows it.
		rightButton.setVisibility(View.GONE);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				(int) (48 * density));
		rlp.addRule(ALIGN_PARENT_RIGHT);
		rlp.addRule(CENTER_VERTICAL);
		addView(rightButton, rlp);

		// Has to run after all three views exist, because it sets their text colours.
		setStyle(0);
	}

	public void setTitle(int resId) {
		titleView.setText(resId);
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/** 0: dark blue bar with white text (default); 1: light bar with dark text. */
	public void setStyle(int style) {
		int textColor;
		// Any value other than 1 gets the dark style.
		if (style == 1) {
			setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
			textColor = Color.rgb(0x33, 0x33, 0x33);
		} else {
			setBackgroundColor(Color.rgb(0x00, 0x66, 0x99));
			textColor = Color.WHITE;
		}
		backButton.setTextColor(textColor);
		titleView.setTextColor(textColor);
		rightButton.setTextColor(textColor);
	}

	/** Shows the right button with an icon (0 for none) and a text (0 for none). */
	public void setRightButton(int iconRes, int textRes, View.OnClickListener listener) {
		// An iconRes of 0 removes any left drawable.
		rightButton.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		if (textRes != 0)
			rightButton.setText(textRes);
		else
			rightButton.setText("");
		// The right button's clicks go to this listener, so onClick below is reached only from the
		// back button.
		rightButton.setOnClickListener(listener);
		rightButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Ignores v and always goes back one page.
		AppContext.getInstance().getFlipper().transitionBack();
	}
}
