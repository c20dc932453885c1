package unnamed;

import android.view.View;

class FbTabItemClickListener implements View.OnClickListener {
	final FbTabAdapter adapter;
	private final Category item;

	FbTabItemClickListener(FbTabAdapter adapter, Category item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		adapter.owner.listView.setSelection(adapter.owner.listView
				.getFirstVisiblePosition());
		// Page 53 is FbDetailView's mViewId. This shows it and sets its arguments, and that page
		// loads its list when its transition animation ends.
		BaseView page = AppContext.getInstance().getFlipper()
				.showPage(BaseView.VIEW_DB_FB_LIST);
		if (page instanceof FbDetailView) {
			FbDetailView detailPage = (FbDetailView) page;
			detailPage.setArguments(item.getName(), item.getId());
		}
	}
}
