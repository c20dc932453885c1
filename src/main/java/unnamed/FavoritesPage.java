package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

/**
 * Page 7: Favourites list. requestData lists the favourite articles kept in the app database
 * (FavoriteStore), the newest first, as the search results (page 9) list theirs: a tap opens
 * the article on page 6.
 */
public class FavoritesPage extends SearchResultView {

	public FavoritesPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = BaseView.VIEW_COLLATE;
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(R.string.favorites_title);
	}

	public void requestData() {
		showArticles(AppContext.getInstance().getFavorites().list());
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public void onViewResume() {
		// back from the article page, where the favourite may have been removed
		requestData();
	}
}
