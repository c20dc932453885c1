package unnamed;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final HomeView2 home;
	
	SearchEditorActionListener(HomeView2 home) {
		this.home = home;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Starts a search with the entered keyword.
		if (TextUtils.isEmpty(home.searchEdit.getText().toString())) {
			CommonUtils.showToast(home.getContext().getString(R.string.home_search_empty), Gravity.CENTER, 0, 0, 0);
		}
		else {
			MobclickAgent.onEvent(home.getContext(), "3");
			AppContext.getInstance().getRequester().sendSearchArticle(home.searchEdit.getText().toString(), 0);
			BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_SEARCH_ARTICLE);
			if (page instanceof SearchResultView) {
				((SearchResultView) page).setKeyword(home.searchEdit.getText().toString());
			}
			home.searchEdit.setText("");
			home.searchLayout.setVisibility(View.GONE);
	    }
		// Returning false leaves default editor-action handling in place.
		return false;
	}
}
