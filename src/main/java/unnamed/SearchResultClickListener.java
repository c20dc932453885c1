package unnamed;

import android.os.Message;
import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
	final SearchResultAdapter adapter;

	SearchResultClickListener(SearchResultAdapter resultAdapter) {
		adapter = resultAdapter;
	}

	public void onClick(View v) {
		// The tag is a brief item (name, p1, p2, p30); the compare page reads every column.
		GameItem item = AppContext.getInstance().getDatabase().getItemById(((GameItem) v.getTag()).getId());
		// Outside select mode, the item and folder id go to page 36 if it is a KpCompareView.
		if (!adapter.owner.isSelectMode) {
			BaseView page = AppContext.getInstance().getFlipper()
					.showPage(BaseView.VIEW_DB_DETAIL_33_COMPARE);
			if (page instanceof KpCompareView) {
				((KpCompareView) page).setData(item,
						adapter.owner.currentFolder.getId(), true);
			}
		} else {
			Message msg = Message.obtain();
			msg.what = 512;
			msg.obj = item;
			// Carries side from setSide.
			msg.arg1 = adapter.owner.side;
			AppContext.getInstance().getFlipper()
					.dispatchMessageTo(msg, BaseView.VIEW_DB_DETAIL_33_COMPARE);
			// Returns to the previous page after handing over the pick.
			AppContext.getInstance().getFlipper().transitionBack();
		}

	}
}
