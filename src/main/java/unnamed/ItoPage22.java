package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 22: the user's own love accounts. It hosts a LoveAccountManageView and hands it the replies
 * of the "my accounts" request (22) and of the top/delete actions (24).
 */
public class ItoPage22 extends BaseView {

	private final LoveAccountManageView manageView;

	public ItoPage22(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 22;
		manageView = new LoveAccountManageView(context);
		addView(manageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Loads the first page of the user's accounts.
	 */
	public void refresh() {
		manageView.showLoading(getContext().getString(R.string.loading_tip), true);
		AppContext.getInstance().getRequester().sendQuery(0);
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
			if (code != 1) {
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
