package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list kept for the run of the app, so a page can show the last received items again before
 * the next reply arrives.
 */
public class ListCache {
	private final List items = new ArrayList();

	public synchronized List getAll() {
		return new ArrayList(items);
	}

	public synchronized void clear() {
		items.clear();
	}

	public synchronized void addAll(List list) {
		if (list != null) {
			items.addAll(list);
		}
	}
}
