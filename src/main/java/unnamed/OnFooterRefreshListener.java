/*
 * Callback for a footer refresh request coming from a PullToRefreshView.
 */
package unnamed;

import com.seldaro.qmnc.ui.widget.PullToRefreshView;

public interface OnFooterRefreshListener {
	void onFooterRefresh(PullToRefreshView view);
}
