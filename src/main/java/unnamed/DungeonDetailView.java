/*
 * Shows the rows of one group from the app database in a grid, titled by name. setData records the
 * group id and title, and after the flip-in animation onTransAnimEnd shows a loading dialog and
 * posts a ReloadTask on this view's queue. fillData replaces the contents of the items list with
 * the database's rows for that group and notifies the adapter, which is created with this view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class DungeonDetailView extends  BaseView implements
		View.OnClickListener {
	private TextView titleView;

	/**
	 * -1 means no group has been chosen yet, and fillData then leaves the grid as it is.
	 */
	private int groupId = -1;

	private DetailInfoAdapter adapter;
	/**
	 * Final, so fillData clears and refills this same list object on each load instead of
	 * replacing it.
	 */
	final List items = new ArrayList();

	public DungeonDetailView(Context context, ITOViewFlipper mFlipper) {
		super(context, mFlipper);
		mViewId = BaseView.VIEW_DB_DETAIL_66_FB_ITEM;
		mInflater.inflate(R.layout.gamedb_detail_66_fuben, this);
		initViews();
	}

	@Override
	public void onViewResume() {
	}

	@Override
	public void onViewPause() {
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.tvTitle);
		GridView gridView = (GridView) findViewById(R.id.gridView);
		adapter = new DetailInfoAdapter(this);
		// A transparent selector, so touched or selected cells draw no highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setAdapter(adapter);
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();

		showProgressDialog(getContext().getString(R.string.loading_tip), true);
		post(new ReloadTask(this));
	}
	
	final void fillData() {
		if(groupId != -1){
			items.clear();
			items.addAll(AppContext.getInstance().getDatabase().getGroupItems(groupId));
			// Notified even when empty, so the grid drops the previous dungeon's rows.
			adapter.notifyDataSetChanged();
		}
		
	}

	public void setData(int id, String name) {
		groupId = id;
		if (!TextUtils.isEmpty(name))
			titleView.setText(name);
	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// do nothing
	}
}
