/*
 * Shows article search results. setKeyword puts the keyword in the title and opens a loading
 * dialog. handleMessage takes the reply as message 14, closes the dialog and passes the articles
 * to showArticles. The articles list and the adapter's titles stay in step by position, so
 * onItemClick can map a tapped row back to its article and open it on the article page.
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
 * Page 9: Article search results. The search request is sent by the home page; its reply
 * (message 14) lists the found articles, and a tap opens one on the article page.
 */
public class SearchResultView extends BaseView implements AdapterView.OnItemClickListener {
	private final NormalTitleBar titleBar;
	private final ListView listView;
	private final TextView noContentView;
	/**
	 * Kept parallel to the adapter's rows, so row i shows the title of articles.get(i).
	 */
	private final List<Article> articles = new ArrayList<Article>();
	private final ArrayAdapter<String> adapter;

	public SearchResultView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_SEARCH_ARTICLE;
		mInflater.inflate(R.layout.gonglue_list, this);
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		listView = (ListView) findViewById(R.id.listView);
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void setKeyword(String keyword) {
		titleBar.setTitle(keyword);
		showProgressDialog(getResources().getString(R.string.loading_tip), true);
	}

	@Override
	public void handleMessage(Message message) {
		// Every other message is ignored, so only message 14 removes the loading dialog.
		if (message.what != 14) {
			return;
		}
		removeProgressDialog();
		SearchArticleResponse reply = (SearchArticleResponse) message.obj;
		// An error code other than Succ, or a null reply, gives an empty list, and that shows the
		// no-content text.
		showArticles(MessageBridge.getErrorCode(message) == ErrorCode.Succ.getCode() && reply != null
				? reply.getArticles() : new ArrayList<Article>());
	}

	/** Lists the articles by title (here and on the favourites page, 7); none show the empty text. */
	void showArticles(List<Article> list) {
		// Both are cleared first, so a new result replaces the old rows instead of being added to
		// them.
		articles.clear();
		adapter.clear();
		articles.addAll(list);
		for (Article article : articles) {
			adapter.add(article.getTitle());
		}
		noContentView.setVisibility(articles.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Article article = articles.get(position);
		// The article is passed on only when the page shown is an ArticlePage.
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
