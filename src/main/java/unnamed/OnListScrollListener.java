/*
 * Scroll listener that also receives a per-view scrolled notification.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

public interface OnListScrollListener extends AbsListView.OnScrollListener{
	public void onViewScrolled(View view);
}
