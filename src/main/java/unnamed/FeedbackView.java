/*
 * Lets the user type feedback and send it. A tap on submit trims the text and refuses empty text
 * with a toast. Otherwise it sends the title string for the current mode, the text and the mode in
 * one request, then clears the field and thanks the user. setMode switches both the shown title
 * and the title that is sent. The page ignores every message, so the thanks come right away,
 * without waiting for any reply.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

/**
 * Page 8: Feedback form; mode 1 is a complaint about a gift. The text goes to the server with
 * sendUserAction (Cmd_UserAction), the mode as its type.
 */
public class FeedbackView extends BaseView implements View.OnClickListener {
	private final NormalTitleBar titleBar;
	private final EditText contentEdit;

	public FeedbackView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_FEED_BACK;
		mInflater.inflate(R.layout.feedback, this);
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(R.string.feedback_title);
		contentEdit = (EditText) findViewById(R.id.etContent);
		findViewById(R.id.btnSubmit).setOnClickListener(this);
	}

	/**
	 * Defaults to 0, general feedback; any value other than 1 is handled the same way.
	 */
	private int mode;

	public void setMode(int mode) {
		this.mode = mode;
		titleBar.setTitle(mode == 1 ? R.string.feedback_title_gift : R.string.feedback_title);
	}

	@Override
	public void onClick(View v) {
		String content = contentEdit.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			toast(R.string.feedback_empty);
			return;
		}
		AppContext.getInstance().getRequester().sendUserAction(getContext().getString(
				mode == 1 ? R.string.feedback_title_gift : R.string.feedback_title), content, mode);
		contentEdit.setText("");
		toast(R.string.feedback_thanks);
	}

	private void toast(int resId) {
		// Shows the toast centred, with no offset and short duration.
		CommonUtils.showToast(getContext().getString(resId), Gravity.CENTER, 0, 0, Toast.LENGTH_SHORT);
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
