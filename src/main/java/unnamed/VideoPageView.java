/*
 * Builds a row of tabs and a stack of VideoListView grids from the catalogue reply, showing one
 * grid at a time. Tab child i, lists[i] and asked[i] always describe the same category, and
 * current names the grid that receives list replies. The catalogue request goes out when the
 * page's transition animation ends. Messages 510 and 511 show and remove the progress dialog, and
 * message 2 refreshes the adapter of every grid.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 32: Video centre. The server's video catalogue (Cmd_GetVideoCatalog, msg 30) gives one tab
 * and one VideoListView per category; a tab's grid asks for its first page when first shown
 * (Cmd_GetVideoList, msg 31, handed to the shown grid).
 */
public class VideoPageView extends BaseView implements View.OnClickListener {

	private final NormalTitleBar titleBar;
	private final LinearLayout tabs;
	private final FrameLayout videos;
	/**
	 * lists and asked grow and clear together, so index i in both matches tab child i.
	 */
	private final List<VideoListView> lists = new ArrayList<VideoListView>();
	private final List<Boolean> asked = new ArrayList<Boolean>();
	/**
	 * Index of the shown grid, 0 before any catalogue arrives.
	 */
	private int current;

	public VideoPageView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_VIDEO;
		mInflater.inflate(R.layout.video_center, this);
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		tabs = (LinearLayout) findViewById(R.id.llTabs);
		videos = (FrameLayout) findViewById(R.id.flVideos);
	}

	public void setTitle(String title) {
		titleBar.setTitle(title);
	}

	@Override
	public void onTransAnimEnd() {
		// The catalogue is requested only while no grid exists, so coming back after a load keeps
		// the tabs. An empty catalogue leaves lists empty, so every transition asks again.
		if (lists.isEmpty()) {
			showProgressDialog(R.string.loading_tip);
			AppContext.getInstance().getRequester().sendGetVideoCatalog(0, "", 0, 0);
		}
	}

	private void showCatalog(List<HostItem> catalogs) {
		// Clearing all four collections together keeps the indexes aligned when a later catalogue
		// replaces the tabs.
		tabs.removeAllViews();
		videos.removeAllViews();
		lists.clear();
		asked.clear();
		for (int i = 0; i < catalogs.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(catalogs.get(i).getName());
			tab.setGravity(Gravity.CENTER);
			// The tag carries the index that onClick passes to select.
			tab.setTag(i);
			tab.setOnClickListener(this);
			// Width 0 with weight 1 splits the row evenly; with 3 categories each tab takes a
			// third.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
			VideoListView list = new VideoListView(getContext(), catalogs.get(i).getId());
			list.setVisibility(View.GONE);
			videos.addView(list, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			lists.add(list);
			asked.add(false);
		}
		// With an empty catalogue no grid is shown and no list is requested.
		if (!lists.isEmpty()) {
			select(0);
		}
	}

	/** Shows the grid of tab index, asking for its first page the first time. */
	private void select(int index) {
		current = index;
		for (int i = 0; i < lists.size(); i++) {
			// Hides every other grid, so at most one is visible.
			lists.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
			((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.rgb(0x00, 0x66, 0x99) : Color.DKGRAY);
		}
		// asked is set before the request and stays true if the reply is an error, so selecting
		// the tab again sends no second request.
		if (!asked.get(index)) {
			asked.set(index, true);
			showProgressDialog(R.string.loading_tip);
			AppContext.getInstance().getRequester().sendGetVideoList(lists.get(index).categoryId, 0);
		}
	}

	@Override
	public void onClick(View v) {
		select((Integer) v.getTag());
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 30:
			removeProgressDialog();
			// On an error the old tabs, if any, remain.
			if (MessageBridge.getErrorCode(message) != ErrorCode.Succ.getCode()) {
				MessageBridge.showError(getContext(), MessageBridge.getErrorCode(message));
			} else {
				showCatalog(((GetVideoCatalogResponse) message.obj).getCatalogs());
			}
			break;
		case 31:
			removeProgressDialog();
			if (MessageBridge.getErrorCode(message) != ErrorCode.Succ.getCode()) {
				MessageBridge.showError(getContext(), MessageBridge.getErrorCode(message));
			} else if (!lists.isEmpty()) {
				lists.get(current).setData((GetVideoListResponse) message.obj);
			}
			break;
		case 2:
			// Message 2 is passed to every grid, shown or hidden.
			for (VideoListView list : lists) {
				list.notifyAdapterChanged();
			}
			break;
		case 510:
			showProgressDialog(R.string.loading_tip);
			break;
		case 511:
			removeProgressDialog();
			break;
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
