package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class SearchEditorListener implements TextView.OnEditorActionListener {
	final HomeView home;

	SearchEditorListener(HomeView home) {
		this.home = home;
	}

	/**
	 * Empty input shows a toast. Otherwise it searches, opens the result page with the keyword,
	 * then clears and hides the bar (View.GONE). Returns false, so the action is not
	 * consumed.
	 */
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (TextUtils.isEmpty(home.searchInput.getText().toString())) {
			CommonUtils.showToast(
					home.getContext().getString(R.string.home_search_empty), Gravity.CENTER, 0, 0, 0);
		} else {
			MobclickAgent.onEvent(home.getContext(), "3");
			AppContext.getInstance().getRequester().sendSearchArticle(home.searchInput.getText().toString(), 0);
			BaseView page = AppContext.getInstance().getFlipper()
					.showPage(BaseView.VIEW_SEARCH_ARTICLE);
			if (page instanceof SearchResultView) {
				((SearchResultView) page).setKeyword(home.searchInput.getText().toString());
			}
			home.searchInput.setText("");
			home.searchBar.setVisibility(View.GONE);
		}
		return false;
	}
}
