package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 24: Comments of a love account. It lists them (reply 23) and sends a new one (reply 26),
 * which also puts the account in the commented-accounts history.
 */
public class CommentAction extends BaseView implements View.OnClickListener {

	public CommentAction(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_LOVE_ACCOUNT_COMMENT;
		mInflater.inflate(R.layout.love_account_comment, this);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows);
		listView.setAdapter(adapter);
		commentEdit = (EditText) findViewById(R.id.etComment);
		findViewById(R.id.btnSend).setOnClickListener(this);
	}

	private int accountId;
	private LoveAccount account;
	private final ListView listView;
	private final EditText commentEdit;
	private final List<String> rows = new ArrayList<String>();
	private final ArrayAdapter<String> adapter;

	public void showComment(int accountId, LoveAccount account) {
		this.accountId = accountId;
		this.account = account;
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(account.getAccount());
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		AppContext.getInstance().getRequester().sendGetLoveCommentList(accountId, 0);
	}

	@Override
	public void onClick(View v) {
		String text = commentEdit.getText().toString().trim();
		if (AppContext.currentUser == null) {
			AppContext.getInstance().getLoginManager()
					.showLogin(getContext().getString(R.string.login_default_tip), null, false);
		} else if (text.length() > 0) {
			showProgressDialog(R.string.submiting_tip);
			AppContext.getInstance().getRequester().sendLoveComment(accountId, new RecordParams().setContent(text));
		}
	}

	/**
	 * Lists the comments of a list reply (here and on the article comments page, 12); a failure
	 * other than NoData is shown (a failed request carries no reply, so comments is null), and no
	 * comments show the empty text.
	 */
	static void listComments(BaseView page, ArrayAdapter<String> adapter, int code, List<LoveComment> comments) {
		adapter.clear();
		if (code == ErrorCode.Succ.getCode()) {
			for (LoveComment c : comments) {
				adapter.add(c.getNickName() + ": " + c.getContent() + "  " + CommonUtils.formatRelativeTime(c.getTime()));
			}
		} else if (code != ErrorCode.NoData.getCode()) {
			MessageBridge.showError(page.getContext(), code);
		}
		page.findViewById(R.id.tvNoContent).setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void handleMessage(Message message) {
		int code = MessageBridge.getErrorCode(message);
		switch (message.what) {
		case 23:
			removeProgressDialog();
			listComments(this, adapter, code,
					message.obj == null ? null : ((GetLoveCommentListResponse) message.obj).getComments());
			break;
		case 26:
			removeProgressDialog();
			if (code != ErrorCode.Succ.getCode()) {
				MessageBridge.showError(getContext(), code);
				break;
			}
			commentEdit.setText("");
			// the commented-accounts history keeps accounts the way the copied one does
			AppContext.getInstance().getLoveCommentService().markCopied(account);
			AppContext.getInstance().getRequester().sendGetLoveCommentList(accountId, 0);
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
		CommonUtils.hideKeyboard(commentEdit);
	}

	@Override
	public void onViewResume() {
	}
}
