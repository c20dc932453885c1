package unnamed;

import android.view.View;

class SlotClickListener implements View.OnClickListener {
	
	private final int mode;
	
	private final GameItem item;
	
	SlotClickListener(int mode, GameItem item) {
		this.mode = mode;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Same routing as MaterialClickListener; only modes 2 and 3 react.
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
