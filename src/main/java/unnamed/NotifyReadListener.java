package unnamed;

import android.view.View;

/**
 * "Go read" button of the comment-reply notice: closes the notice and opens the article it is
 * about on the article page (6).
 */
class NotifyReadListener implements View.OnClickListener {
	final ProtocolMessageHandler handler;
	private final CommonDialog dialog;
	private final NotifyMessage notify;

	NotifyReadListener(ProtocolMessageHandler handler, CommonDialog dialog, NotifyMessage notify) {
		this.handler = handler;
		this.dialog = dialog;
		this.notify = notify;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		Article article = notify.getArticle();
		BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ARTICLE_DETAIL);
		if (page instanceof ArticlePage) {
			((ArticlePage) page).showArticle(article.getId(), article.getTime());
		}
	}
}
