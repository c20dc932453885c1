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
		// Re-selects the first visible row, keeping the scroll position.
		adapter.owner.listView.setSelection(adapter.owner.listView
				.getFirstVisiblePosition());
		TopicBuilder builder = Article.newBuilder();
		// Throws NumberFormatException if the id string is not a plain integer.
		builder.setGameId(Integer.parseInt(item.getIdString()));
		builder.setTitle(item.getName());
		builder.setSubtitle("");
		builder.setAuthor("");
		builder.setCategory(0);
		builder.setSource(0);
		builder.setLevel(0);
		builder.setStatus(0);
		builder.setOrder(0);
		builder.setPinned(true);
		Article article = builder.build();
		BasePage page = AppContext.getInstance().getFlipper()
				.findPageById(6);
		// Nothing opens unless page 6 is an ArticlePage.
		if (page instanceof ArticlePage) {
			ArticlePage articlePage = (ArticlePage) page;
			articlePage.openArticle(article.getId(), article.getType());
		}
	}
}
