/*
 * Reloads the items of the view's currentFolder into allItems and the result adapter, then sends
 * message 511 so the search page's dialog closes. currentFolder must already be set, and
 * pinyinNames is left unchanged.
 */
package unnamed;

import android.os.Message;

import java.util.List;

class DbSearchLoadTask implements Runnable {
	final DbSearchView view;

	DbSearchLoadTask(DbSearchView view) {
		this.view = view;
	}

	public void run() {
		GameDatabase database = AppContext.getInstance().getDatabase();
		List list = database.getGroupItems(view.currentFolder
				.getId());
		view.resultAdapter.setItems(list);
		view.allItems = list;
		view.resultAdapter.notifyDataSetChanged();

		Message msg = new Message();
		msg.what = 511;
		AppContext.getInstance().getFlipper()
				.dispatchMessageTo(msg, BaseView.VIEW_DB_SEARCH_DETAIL);
	}
}
