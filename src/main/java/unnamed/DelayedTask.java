package unnamed;

/**
 * Loads the data page's categories shortly after its transition; the progress dialog closes on
 * message 511 when the first list is loaded.
 */
class DelayedTask implements Runnable {
	final SearchPageView owner;

	DelayedTask(SearchPageView owner) {
		this.owner = owner;
	}

	public void run() {
		owner.loadItems();
	}
}
