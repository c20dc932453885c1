/*
 * Builds a vertical column of text rows in code inside a scroll view, each created by addEntry
 * with this class as its click listener. onClick matches the tapped view by identity to a Runnable
 * page task built with this bar, closes the sliding menu, and posts the task PAGE_DELAY ms later
 * on this view's queue. The share row instead opens a two-item dialog and leaves the menu open.
 * refresh reads the static login state in AppContext and has to be called again for the user line
 * to follow changes.
 */
package com.seldaro.qmnc.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import unnamed.AppContext;
import unnamed.ContextMenuDialog;
import unnamed.SiderBarCheckMessageTask;
import unnamed.SiderBarFavoritesTask;
import unnamed.SiderBarAboutTask;
import unnamed.SiderBarFamilyTask;
import unnamed.SiderBarHomeTask;
import unnamed.SiderBarFeedbackTask;
import unnamed.SmsShareListener;

/**
 * Side menu behind the home page: the user line, then home, messages, favorites, more games,
 * feedback, about and "recommend to friends". A tap closes the menu and opens the page once the
 * menu has slid away.
 */
public class SiderBar extends ScrollView implements View.OnClickListener {

	/**
	 * Wait in milliseconds between closing the menu and running the chosen page task.
	 */
	private static final long PAGE_DELAY = 300L;

	/**
	 * The scroll view's single child, holding every row.
	 */
	private final LinearLayout entries;
	private final TextView userView;
	private final TextView homeEntry;
	private final TextView messageEntry;
	private final TextView collateEntry;
	private final TextView familyEntry;
	private final TextView feedbackEntry;
	private final TextView aboutEntry;
	private final TextView shareEntry;

	public SiderBar(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0x2b, 0x2f, 0x36));
		entries = new LinearLayout(context);
		entries.setOrientation(LinearLayout.VERTICAL);
		addView(entries, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		userView = addEntry("");
		// Must come after addEntry, because setOnClickListener makes a view clickable; the user
		// line then does not react to taps.
		userView.setClickable(false);
		userView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		homeEntry = addEntry("首页");
		messageEntry = addEntry("我的消息");
		collateEntry = addEntry("收藏");
		familyEntry = addEntry("更多游戏");
		feedbackEntry = addEntry("反馈");
		aboutEntry = addEntry("关于");
		// Its label comes from the same resource that later titles the share dialog.
		shareEntry = addEntry(context.getString(R.string.siderbar_tuijian_title));
		// Fills the user line from the login state at construction time.
		refresh();
	}

	private TextView addEntry(String text) {
		TextView entry = new TextView(getContext());
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		entry.setPadding(pad, pad, pad, pad);
		entry.setGravity(Gravity.CENTER_VERTICAL);
		entry.setTextColor(Color.WHITE);
		entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		entry.setText(text);
		entry.setClickable(true);
		entry.setOnClickListener(this);
		entries.addView(entry, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		return entry;
	}

	/** Shows the logged-in user's name, or that nobody is logged in. */
	public void refresh() {
		// Three cases. Logged in with a non-empty nickname shows the nickname. Logged in with a
		// null or empty nickname shows the account id. Not logged in, or with no current user,
		// shows the not-logged-in text.
		if (AppContext.loginFlag && AppContext.currentUser != null
				&& AppContext.currentUser.getNickName() != null
				&& AppContext.currentUser.getNickName().length() > 0) {
			userView.setText(AppContext.currentUser.getNickName());
		} else if (AppContext.loginFlag && AppContext.currentUser != null) {
			userView.setText(AppContext.currentUser.getAccountId());
		} else {
			userView.setText("未登录");
		}
	}

	@Override
	public void onClick(View v) {
		// Stays null for the user line or any other view, so such a tap does nothing.
		Runnable task = null;
		if (v == homeEntry) {
			task = new SiderBarHomeTask(this);
		} else if (v == messageEntry) {
			task = new SiderBarCheckMessageTask(this);
		} else if (v == collateEntry) {
			task = new SiderBarFavoritesTask(this);
		} else if (v == familyEntry) {
			task = new SiderBarFamilyTask(this);
		} else if (v == feedbackEntry) {
			task = new SiderBarFeedbackTask(this);
		} else if (v == aboutEntry) {
			task = new SiderBarAboutTask(this);
		} else if (v == shareEntry) {
			// The dialog offers two items, an SMS recommendation and cancel, with the choice going
			// to SmsShareListener.
			int items[] = { R.string.siderbar_tuijian_sms, R.string.cancel };
			new ContextMenuDialog(getContext(), getContext().getString(R.string.siderbar_tuijian_title),
					items, new SmsShareListener(this), null).show();
			// Returns early, so the menu stays open and no task is posted.
			return;
		}
		if (task != null) {
			// Starts closing the menu first; the task runs only after the delay.
			AppContext.getInstance().getSlidingMenu().showContent();
			postDelayed(task, PAGE_DELAY);
		}
	}
}
