/*
 * Article detail page. showArticle records the id, marks the article read, shows a progress dialog
 * and asks the server for the detail. handleMessage reacts only to message 13 and uses a
 * successful reply only when its article id matches the one asked for; it then fills the title,
 * time and content and reveals the action row. A click on the comment entry opens the comment page
 * for this article, and the other button adds the article to or removes it from the shared
 * favourites and updates its own label.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

/**
 * Page 6: Article detail page. showArticle marks the article read and asks the server for its
 * detail; the reply (message 13) fills the title, time and content and shows the entries that
 * add or remove the article from the favourites (page 7) and open its comments (page 12). A
 * reply for another article is another article page's.
 */
public class ArticlePage extends BaseView implements View.OnClickListener {
	private final TextView titleView;
	private final TextView timeView;
	private final TextView contentView;
	private final TextView collectButton;

	public ArticlePage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_ARTICLE_DETAIL;
		mInflater.inflate(R.layout.article_detail, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(R.string.home_title);
		titleView = (TextView) findViewById(R.id.tvTitle);
		timeView = (TextView) findViewById(R.id.tvTime);
		contentView = (TextView) findViewById(R.id.tvContent);
		collectButton = (TextView) findViewById(R.id.btnCollect);
		collectButton.setOnClickListener(this);
		findViewById(R.id.btnComment).setOnClickListener(this);
	}

	/**
	 * The id last passed to showArticle; a successful reply for any other id is ignored.
	 */
	private int articleId;
	private int time;
	/**
	 * Null until the first successful reply. The comment and favourite clicks read it, and the
	 * action row is revealed only after it is set.
	 */
	private Article article;

	/** Shows the article and marks it read. */
	public void showArticle(int id, int time) {
		this.articleId = id;
		this.time = time;
		// The article is recorded as read before the reply arrives, so it counts as read even when
		// loading fails.
		AppContext.getInstance().getReadRecords().addRecord(id);
		showProgressDialog(getResources().getString(R.string.loading_tip), true);
		AppContext.getInstance().getRequester().sendArticleDetail(id, time);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != 13) {
			return;
		}
		ArticleDetailResponse reply = (ArticleDetailResponse) message.obj;
		int code = MessageBridge.getErrorCode(message);
		// A successful reply for another article returns without removing the progress dialog,
		// which stays open until this article's reply arrives. A failing reply is not checked for
		// its id.
		if (code == ErrorCode.Succ.getCode() && reply != null && reply.getArticle().getId() != articleId) {
			return;
		}
		removeProgressDialog();
		// Any error code, or a missing reply, closes the dialog and shows the error instead of
		// filling the page.
		if (code != ErrorCode.Succ.getCode() || reply == null) {
			MessageBridge.showError(getContext(), code);
			return;
		}
		article = reply.getArticle();
		titleView.setText(article.getTitle());
		timeView.setText(CommonUtils.formatRelativeTimeWithStyle(article.getTime(), true));
		contentView.setText(article.getContent());
		showCollected();
		findViewById(R.id.llActions).setVisibility(View.VISIBLE);
	}

	private void showCollected() {
		// The label follows the current favourite state. It is refreshed after each reply and
		// after each toggle, e.g. when id 7 is in the favourites the button reads
		// article_collect_cancel.
		collectButton.setText(AppContext.getInstance().getFavorites().has(articleId) ? R.string.article_collect_cancel
				: R.string.article_collect);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnComment) {
			// showPage may return a page of another type, and the comment page gets the article id
			// and title only when it is an ArticleCommentView.
			BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_COMMENT);
			if (page instanceof ArticleCommentView) {
				((ArticleCommentView) page).showComments(articleId, article.getTitle());
			}
		} else {
			FavoriteStore favorites = AppContext.getInstance().getFavorites();
			// A toggle: the article is removed by its id, but added as the whole Article object.
			if (favorites.has(articleId)) {
				favorites.remove(articleId);
			} else {
				favorites.add(article);
			}
			showCollected();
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
