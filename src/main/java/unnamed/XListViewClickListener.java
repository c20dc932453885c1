/*
 * Click listener that makes the held XListView start loading more items.
 */
package unnamed;

import android.view.View;

import com.seldaro.qmnc.ui.widget.XListView;

public class XListViewClickListener implements View.OnClickListener {
	final XListView listView;

	public XListViewClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		XListView.startLoadMore(listView);
	}
}
