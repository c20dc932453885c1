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
 * Page 7: Favourites list. requestData lists the favourite articles kept in the app database
 * (FavoriteStore), the newest first; a tap opens the article on page 6.
 */
public class FavoritesPage extends BaseView implements AdapterView.OnItemClickListener {
	private final TextView noContentView;
	private final List<Article> favorites = new ArrayList<Article>();
	private final ArrayAdapter<String> adapter;

	public FavoritesPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 7;
		mInflater.inflate(R.layout.gonglue_list, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(R.string.favorites_title);
		ListView listView = (ListView) findViewById(R.id.listView);
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void requestData() {
		favorites.clear();
		adapter.clear();
		favorites.addAll(AppContext.getInstance().getFavorites().list());
		for (Article article : favorites) {
			adapter.add(article.getTitle());
		}
		noContentView.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Article article = favorites.get(position);
		BaseView page = AppContext.getInstance().getFlipper().showPage(6);
		if (page instanceof ArticlePage) {
			((ArticlePage) page).showArticle(article.getId(), article.getTime());
		}
	}

	@Override
	public void handleMessage(Message message) {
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
		// back from the article page, where the favourite may have been removed
		requestData();
	}
}
