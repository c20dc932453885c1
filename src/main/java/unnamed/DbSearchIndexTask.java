/*
 * Fills the search page's item list and its initials index, running on the view's handler 150 ms
 * after the page transition ends. If no items are loaded, it takes the first category of type
 * currentId and loads that category's items into allItems and the result adapter. It then builds
 * pinyinNames and sends message 511 to the search page, which closes the progress dialog.
 */
package unnamed;

import android.os.Message;

import java.util.List;

class DbSearchIndexTask implements Runnable {
	final DbSearchView view;

	DbSearchIndexTask(DbSearchView view) {
		this.view = view;
	}

	public void run() {
		if ((view.allItems == null || view.allItems.size() <= 0)) {
			List groups = AppContext.getInstance().getDatabase()
					.getGroupsByType(view.currentId);
			view.currentFolder = groups.isEmpty() ? null : (Category) groups.get(0);
			// With no category of this type there is nothing to list; the dialog still closes.
			if (view.currentFolder == null) {
				view.removeProgressDialog();
				return;
			}
			// Clearing this list makes the block below rebuild the keys for the new list, so
			// pinyinNames[i] stays the initials of allItems[i].
			view.pinyinNames.clear();
			view.allItems = AppContext.getInstance().getDatabase()
					.getGroupItems(view.currentFolder.getId());
			view.resultAdapter.setItems(view.allItems);
			view.resultAdapter.notifyDataSetChanged();
		}
		if ((view.pinyinNames == null || view.pinyinNames.size() <= 0)) {
			String initials;
			for (int i = 0; i < view.allItems.size(); i++) {
				String name = ((GameItem) view.allItems.get(i)).getName();
				initials = view.toInitials(name);
				view.pinyinNames.add(initials);
			}
		}

		Message msg = new Message();
		msg.what = 511;
		AppContext.getInstance().getFlipper()
				.dispatchMessageTo(msg, BaseView.VIEW_DB_SEARCH_DETAIL);

	}
}
