/*
 * Delayed task that sets a view's enabled flag back to the state saved when the task was created.
 */
package unnamed;

import android.view.View;

class EnableViewRunnable implements Runnable {
	private final View			view;
	private final boolean		enabled;

	EnableViewRunnable(View v, boolean state) {
		view = v;
		enabled = state;
	}

	@Override
	public void run()
	{
		view.setEnabled(enabled);
	}
}
