/*
 * Callback for a header refresh request coming from a PullToRefreshView.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.PullToRefreshView;

public interface OnHeaderRefreshListener {
	void onHeaderRefresh(PullToRefreshView view);
}
