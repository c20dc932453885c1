/*
 * Category list page with three tabs for types 999, 998 and 997, starting on 999. When the page
 * transition ends, loadData fills items with the current type's categories. A tab tap shows a
 * progress dialog and posts a select task 200 ms later. That task calls selectTab, which reloads
 * items when the type changed; the task then recolours and selects the tabs and closes the dialog.
 * Tapping a category opens FbDetailView with its name and id.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

public class FbTabView extends BaseView implements View.OnClickListener {
	private NormalTitleBar titleBar;
	TextView mainTab;
	TextView chapterTab;
	TextView activityTab;
	ListView listView;
	final List<Category> items;
	private FbTabAdapter adapter;
	/**
	 * Starts at 999 to match mainTab, which initViews marks as selected.
	 */
	private int currentTab = 999;
	/**
	 * The select tasks use these two colour values as literals, so a change must be made there as
	 * well.
	 */
	final private int normalColor = 0xFFFFFFFF;
	final private int selectedColor = 0xFFFFBA00;

	public FbTabView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_FB_MAIN;
		mInflater.inflate(R.layout.gamedb_fb, this);
		items = new ArrayList<Category>();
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
		titleBar.setTitle(R.string.db_61_fbzl);
		mainTab = (TextView) findViewById(R.id.tvZhuXian);
		chapterTab = (TextView) findViewById(R.id.tvTiaoZhang);
		activityTab = (TextView) findViewById(R.id.tvHuoDong);

		listView = (ListView) findViewById(R.id.lvFB);
		mainTab.setTextColor(selectedColor);
		mainTab.setSelected(true);
		adapter = new FbTabAdapter(this);
		listView.setAdapter(adapter);
		mainTab.setOnClickListener(this);
		chapterTab.setOnClickListener(this);
		activityTab.setOnClickListener(this);

	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		loadData();
	}

	private void loadData() {
		items.clear();
		GameDatabase database = AppContext.getInstance().getDatabase();
		items.addAll(database.getGroupsByType(currentTab));
		if (items.size() > 0) {
			adapter.notifyDataSetChanged();
		}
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
		switch (v.getId()) {
		case R.id.tvZhuXian:
			// The switch runs later on this view's handler, after the dialog has been shown.
			showProgressDialog(R.string.loading_tip);
			postDelayed(new FbMainTabSelectTask(this), 200);
			break;
		case R.id.tvTiaoZhang:
			showProgressDialog(R.string.loading_tip);
			postDelayed(new FbChapterTabSelectTask(this), 200);
			break;
		case R.id.tvHuoDong:
			showProgressDialog(R.string.loading_tip);
			postDelayed(new FbActivityTabSelectTask(this), 200);
			break;

		default:
			break;
		}
	}

	final void selectTab(int type) {

		showProgressDialog(R.string.loading_tip);
		// Tapping the tab that is already active skips the database and only notifies the adapter.
		if (type != currentTab) {
			currentTab = type;
			items.clear();
			GameDatabase database = AppContext.getInstance().getDatabase();
			items.addAll(database.getGroupsByType(currentTab));
		}

		removeProgressDialog();
		adapter.notifyDataSetChanged();

	}

}
