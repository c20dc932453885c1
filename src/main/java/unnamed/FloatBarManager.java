package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The float-bar game list of the last Cmd_GetFloatBar reply: the games the floating window
 * offers guides for.
 */
public class FloatBarManager {
	private GetFloatBarResponse data;

	public synchronized void setFloatBarData(GetFloatBarResponse response) {
		data = response;
	}

	public synchronized List<GameInfo> getGames() {
		if (data == null || data.getFloatBarInfo() == null) {
			return new ArrayList<GameInfo>();
		}
		return data.getFloatBarInfo().getGames();
	}
}
