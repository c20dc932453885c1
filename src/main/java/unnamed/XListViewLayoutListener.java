/*
 * One-shot layout listener that records the XListView header's measured content height once layout
 * has happened.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.seldaro.qmnc.ui.widget.XListView;

public class XListViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final XListView listView;

	public XListViewLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {

		XListView.setHeaderViewHeight(listView, XListView.getHeaderViewContent(listView)
				.getHeight());

		// Removed after the first callback so the height is read only once, not on every layout
		// pass.
		listView.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
	}

}
