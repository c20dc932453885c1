/*
 * Routes a tapped slot by mode: in mode 2, type-2 items trigger a fixed-text search and others an
 * inventory dispatch by their type; mode 3 dispatches inventory with 3; other modes do nothing.
 */
package unnamed;

import android.view.View;

class MaterialClickListener implements View.OnClickListener {

	private final int mode;

	private final GameItem item;

	MaterialClickListener(int mode, GameItem item) {
		this.mode = mode;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (mode == 2) {

			// 显示进化素材
			if (item.getType() == 2) {
				DataDispatcher.getInstance().dispatchSearch("进化素材", item,
						item.getType());
			} else {
				DataDispatcher.getInstance().dispatchInventory(item.getType(),
						item);
			}

		} else if (mode == 3) {
			DataDispatcher.getInstance().dispatchInventory(mode, item);
		}
	}

}
