/*
 * Callback pair that signals when a refresh starts and when it ends.
 */
package unnamed;

public interface OnLoadStateListener {

	public abstract void onRefreshStart();
	public abstract void onRefreshEnd();
	
}
