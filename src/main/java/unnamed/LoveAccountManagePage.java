package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 22: the user's own love accounts. It hosts a LoveAccountManageView and hands it the replies
 * of the "my accounts" request (22) and of the top/delete actions (24); two more tabs list the
 * accounts the user copied and commented on (LoveAccountHistoryView, kept on the device).
 */
public class LoveAccountManagePage extends BaseView {

	private final LoveAccountManageView manageView;

	public LoveAccountManagePage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_LOVE_ACCOUNT_MANAGE;
		mInflater.inflate(R.layout.love_account_manage, this);
		manageView = new LoveAccountManageView(context);
		tabs = new View[] { manageView, new LoveAccountHistoryView(context, 100), new LoveAccountHistoryView(context, 101) };
		int[] tabIds = { R.id.tvTabMine, R.id.tvTabCopied, R.id.tvTabCommented };
		for (int i = 0; i < tabs.length; i++) {
			((FrameLayout) findViewById(R.id.flContent)).addView(tabs[i]);
			findViewById(tabIds[i]).setOnClickListener(new TabClickListener(i));
		}
		showTab(0);
	}

	/** The tabs: my accounts, accounts I copied (100), accounts I commented on (101). */
	private final View[] tabs;

	void showTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
		if (tabs[index] instanceof LoveAccountHistoryView) {
			((LoveAccountHistoryView) tabs[index]).reload();
		}
	}

	private class TabClickListener implements View.OnClickListener {
		private final int index;

		TabClickListener(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			showTab(index);
		}
	}

	/**
	 * Loads the first page of the user's accounts.
	 */
	public void refresh() {
		manageView.showLoading(getContext().getString(R.string.loading_tip), true);
		AppContext.getInstance().getRequester().sendGetMyLoveAccount(0);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 22:
			manageView.hideLoading();
			if (msg.obj instanceof AccountListResult) {
				manageView.setData((AccountListResult) msg.obj);
			}
			break;
		case 24:
			manageView.hideLoading();
			int code = MessageBridge.getErrorCode(msg);
			if (code != ErrorCode.Succ.getCode()) {
				MessageBridge.showError(getContext(), code);
				break;
			}
			ActionResponse response = (ActionResponse) msg.obj;
			if (response.getAction() == LoveAction.E_LoveAction_Top) {
				manageView.moveToTop(response.getAccountId());
			} else if (response.getAction() == LoveAction.E_LoveAction_Delete) {
				manageView.removeAccount(response.getAccountId());
			}
			break;
		case 2:
			// An avatar arrived: redraw the rows.
			if (msg.obj instanceof ImageRequest && ((ImageRequest) msg.obj).getType() == 1) {
				((ListView) manageView.findViewById(R.id.listView)).invalidateViews();
			}
			break;
		default:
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
