package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

/**
 * Page 6: Article detail page. showArticle marks the article read and asks the server for its
 * detail; the reply (message 13) fills the title, time and content.
 */
public class ArticlePage extends BaseView {
	private final TextView titleView;
	private final TextView timeView;
	private final TextView contentView;

	public ArticlePage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 6;
		mInflater.inflate(R.layout.article_detail, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(R.string.home_title);
		titleView = (TextView) findViewById(R.id.tvTitle);
		timeView = (TextView) findViewById(R.id.tvTime);
		contentView = (TextView) findViewById(R.id.tvContent);
	}

	private int articleId;
	private int time;

	/** Shows the article and marks it read. */
	public void showArticle(int id, int time) {
		this.articleId = id;
		this.time = time;
		AppContext.getInstance().getReadRecords().addRecord(id);
		showProgressDialog(getResources().getString(R.string.loading_tip), true);
		AppContext.getInstance().getRequester().sendArticleDetail(id, time);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != 13) {
			return;
		}
		removeProgressDialog();
		ArticleDetailResponse reply = (ArticleDetailResponse) message.obj;
		int code = MessageBridge.getErrorCode(message);
		if (code != ErrorCode.Succ.getCode() || reply == null || reply.getArticle().getId() != articleId) {
			MessageBridge.showError(getContext(), code);
			return;
		}
		Article article = reply.getArticle();
		titleView.setText(article.getTitle());
		timeView.setText(CommonUtils.formatRelativeTimeWithStyle(article.getTime(), true));
		contentView.setText(article.getContent());
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int i) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
