/*
 * Shows one article's comments and lets the user post a new one. showComments stores the article
 * id and title. When the slide-in animation ends, requestData shows a progress dialog and asks the
 * server for the comments. Message 15 passes the error code and the reply's comments to
 * CommentAction.listComments, which fills the adapter. A send click posts the trimmed text, and a
 * successful message 16 clears the box and asks for the list again, so the new comment appears.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;

/**
 * Page 12: Article comments, reached from the article page (6). It lists them, the newest first
 * (sendGetComment, Cmd_GetComment, reply 15), and posts the user's comment (sendArticleComment,
 * Cmd_Comment, reply 16), after which the list is asked again.
 */
public class ArticleCommentView extends BaseView implements View.OnClickListener {
	private final EditText commentEdit;
	private final ArrayAdapter<String> adapter;
	/**
	 * Set by showComments and used by both the list request and the post request, so showComments
	 * must run before either is sent.
	 */
	private int articleId;

	public ArticleCommentView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_COMMENT;
		mInflater.inflate(R.layout.love_account_comment, this);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		commentEdit = (EditText) findViewById(R.id.etComment);
		findViewById(R.id.btnSend).setOnClickListener(this);
	}

	public void showComments(int articleId, String title) {
		this.articleId = articleId;
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(title);
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		// The list is requested only once the page has finished sliding in, and it is requested
		// again each time the page is shown this way.
		requestData();
	}

	/** Asks the article's comments: the request's type is the article id, the other fields 0. */
	private void requestData() {
		showProgressDialog(R.string.loading_tip);
		AppContext.getInstance().getRequester().sendGetComment(articleId, 0, "", 0, 0);
	}

	@Override
	public void onClick(View v) {
		String text = commentEdit.getText().toString().trim();
		// Text that is empty or only whitespace trims to length 0, so a toast is shown and nothing
		// is sent.
		if (text.length() == 0) {
			CommonUtils.showToast(getContext().getString(R.string.comment_empty), Gravity.CENTER, 0, 0,
					Toast.LENGTH_SHORT);
			return;
		}
		showProgressDialog(R.string.submiting_tip);
		AppContext.getInstance().getRequester().sendArticleComment(articleId, text);
	}

	@Override
	public void handleMessage(Message message) {
		int code = MessageBridge.getErrorCode(message);
		switch (message.what) {
		case 15:
			removeProgressDialog();
			CommentAction.listComments(this, adapter, code,
					message.obj == null ? null : ((GetCommentResponse) message.obj).getComments());
			break;
		case 16:
			removeProgressDialog();
			// On failure the typed text is kept, so the user can send it again.
			if (code != ErrorCode.Succ.getCode()) {
				MessageBridge.showError(getContext(), code);
				break;
			}
			// Clearing the box before re-asking stops the same text from being sent twice by
			// accident.
			commentEdit.setText("");
			requestData();
			break;
		default:
			break;
		}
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
		// Hides the soft keyboard when this page is paused, so it does not stay over the next
		// page.
		CommonUtils.hideKeyboard(commentEdit);
	}

	@Override
	public void onViewResume() {
	}
}
