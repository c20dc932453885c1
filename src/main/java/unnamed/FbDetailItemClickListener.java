/*
 * Opens a game item as a local article. It builds an Article whose id is item.getP(1) parsed as an
 * int and whose title is the item name, with empty texts and zero counts. It then shows the
 * article page and passes it the article's id and type.
 */
package unnamed;

import android.view.View;

class FbDetailItemClickListener implements View.OnClickListener {
	final FbDetailAdapter adapter;
	private final GameItem item;

	FbDetailItemClickListener(FbDetailAdapter adapter, GameItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		adapter.owner.listView.setSelection(adapter.owner.listView
				.getFirstVisiblePosition());
		TopicBuilder builder = Article.newBuilder();
		// parseInt throws NumberFormatException when the value is not a whole number.
		builder.setId(Integer.parseInt(item.getP(1)));
		builder.setTitle(item.getName());
		builder.setSummary("");
		builder.setContent("");
		builder.setReplyCount(0);
		builder.setPraiseCount(0);
		builder.setViewCount(0);
		builder.setFlags(0);
		builder.setCreateTime(0);
		builder.setLocal(true);
		Article article = builder.build();
		BaseView page = AppContext.getInstance().getFlipper()
				.showPage(BaseView.VIEW_ARTICLE_DETAIL);
		if (page instanceof ArticlePage) {
			ArticlePage articlePage = (ArticlePage) page;
			articlePage.showArticle(article.getId(), article.getType());
		}
	}
}
