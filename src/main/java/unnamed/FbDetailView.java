/*
 * Lists the items of one category. A caller first calls setArguments with a title and category id;
 * FbTabItemClickListener does this right after showing the page. When the page transition ends,
 * loadData applies the title, refills items from the database for that id and notifies the
 * adapter, which reads items directly.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class FbDetailView extends BaseView implements View.OnClickListener {
	private NormalTitleBar titleBar;
	ListView listView;

	final List<GameItem> items;
	private FbDetailAdapter adapter;
	private int categoryId;
	private String title;

	public FbDetailView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_FB_LIST;
		mInflater.inflate(R.layout.gamedb_fb_detail, this);
		items = new ArrayList<GameItem>();
		initViews();
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	private void initViews() {
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		listView = (ListView) findViewById(R.id.lvFB);
		adapter = new FbDetailAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		loadData();
	}

	private void loadData() {
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitle(title);
		}

		// Clearing and refilling keeps the same list object the adapter reads.
		items.clear();
		GameDatabase database = AppContext.getInstance().getDatabase();
		items.addAll(database.getGroupItems(categoryId));

		adapter.notifyDataSetChanged();
	}

	public void setArguments(String title, int categoryId) {
		// An empty title is ignored, so the previous title stays shown; the category id is
		// replaced on every call.
		if (!TextUtils.isEmpty(title)) {
			this.title = title;
		}

		this.categoryId = categoryId;

	}

	@Override
	public void onViewPause() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void onClick(View v) {

	}

}
