/*
 * Click handler for one icon in the game grid: it dispatches its GameItem to the DataDispatcher,
 * using the item's own type as the event code.
 */
package unnamed;

import android.view.View;

class GameIconClickListener implements View.OnClickListener
{

	final GameIconGridAdapter adapter;
	private final GameItem gameInfo;

	GameIconClickListener(GameIconGridAdapter gridAdapter,
			GameItem gameItem)
	{
		adapter = gridAdapter;
		gameInfo = gameItem;
	}

	@Override
	public void onClick(View v)
	{
		DataDispatcher.getInstance().dispatchEvent(gameInfo.getType(), gameInfo);

	}

}
