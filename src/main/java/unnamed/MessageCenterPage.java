/*
 * Lists the user's notices and opens the article of a tapped one. requestData puts up a progress
 * dialog and sends the request. handleMessage, on message 18, removes the dialog and rebuilds two
 * lists together: notices and the adapter's row texts. Because both are filled in the same order,
 * a row's position is also its index in notices, and onItemClick depends on that match to find the
 * tapped notice's article.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 15: Message centre. requestData asks the server for the user's notices (GetNotifyList,
 * reply message 18) and lists them; a tap opens the article a notice is about.
 */
public class MessageCenterPage extends BaseView implements AdapterView.OnItemClickListener {
	private final ListView listView;
	private final TextView noContentView;
	/**
	 * Notices of the last reply, in row order; onItemClick indexes it by list position.
	 */
	private final List<NotifyMessage> notices = new ArrayList<NotifyMessage>();
	private final ArrayAdapter<String> adapter;

	public MessageCenterPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_USER;
		mInflater.inflate(R.layout.gonglue_list, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle("我的消息");
		listView = (ListView) findViewById(R.id.listView);
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void requestData() {
		showProgressDialog(getResources().getString(R.string.loading_tip), true);
		AppContext.getInstance().getRequester().sendGetNotifyList();
	}

	@Override
	public void handleMessage(Message message) {
		// Any other message leaves the list and the dialog as they are.
		if (message.what != 18) {
			return;
		}
		removeProgressDialog();
		// Both lists are emptied before the result is checked, so a failed reply clears the old
		// rows and shows the no-content text.
		notices.clear();
		adapter.clear();
		GetNotifyListResponse reply = (GetNotifyListResponse) message.obj;
		if (MessageBridge.getErrorCode(message) == ErrorCode.Succ.getCode() && reply != null) {
			notices.addAll(reply.getList());
		}
		for (NotifyMessage notice : notices) {
			// The row text is the sender and the content joined by a full-width colon, e.g. sender
			// A with content hi gives A：hi.
			adapter.add(notice.getFromName() + "：" + notice.getContent());
		}
		noContentView.setVisibility(notices.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows were added in notices order, so row 0 is notices.get(0).
		Article article = notices.get(position).getArticle();
		BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_ARTICLE_DETAIL);
		if (page instanceof ArticlePage) {
			((ArticlePage) page).showArticle(article.getId(), article.getTime());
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
	}

	@Override
	public void onViewResume() {
	}
}
