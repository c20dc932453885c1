/*
 * Runnable that KpCompareView.setData posts to run refreshData later.
 */
package unnamed;

class ViewRefreshTask implements Runnable {
	final KpCompareView owner;

	ViewRefreshTask(final KpCompareView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.refreshData();
	}
}
