/*
 * On a click, sends event 1 with the bound GameItem through the DataDispatcher singleton.
 */
package unnamed;

import android.view.View;

class ItemSelectListener implements View.OnClickListener {
	
	private final GameItem item;
	
	ItemSelectListener(GameItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		DataDispatcher.getInstance().dispatchEvent(1, item);
	}

}
