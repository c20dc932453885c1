/*
 * Click handler for the five card icons on AddLoveAccountView: it maps the icon's id to slot 1 to
 * 5, or -1 for any other view, clears SearchPageView.tabMode and passes category 1 and the slot to
 * the VIEW_DATA page when that page is a SearchPageView.
 */
package unnamed;

import android.view.View;

import com.seldaro.qmnc.R;

class KpCardClickListener implements android.view.View.OnClickListener {
	final AddLoveAccountView accountView;

	KpCardClickListener(AddLoveAccountView view) {
		accountView = view;
	}

	@Override
	public void onClick(View view) {
		int slot = -1;
		switch (view.getId()) {
		default:
			break;
		case R.id.ivKp1:
			slot = 1;
			break;
		case R.id.ivKp2:
			slot = 2;
			break;
		case R.id.ivKp3:
			slot = 3;
			break;
		case R.id.ivKp4:
			slot = 4;
			break;
		case R.id.ivKp5:
			slot = 5;
			break;
		}
		BaseView page = AppContext.getInstance().getFlipper()
				.findPageById(BaseView.VIEW_DATA);
		// The static flag is cleared even when the lookup finds no SearchPageView.
		SearchPageView.tabMode = false;
		if (page instanceof SearchPageView)
			((SearchPageView) page).setCategory(1, slot);
	}
}
