package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 5: the article list of one column, shown as page 4 shows a category. Column 10086 is the
 * newest articles of all columns, which are asked for with Cmd_NewGongLue (reply message 12), as
 * TypeListPage asks for them.
 */
public class ArticleListView extends StrategyView {
	private int columnId;

	public ArticleListView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = BaseView.VIEW_NEW_GONGLUE_LIST;
	}

	public void setColumn(String title, int columnId) {
		this.columnId = columnId;
		setFilter(title, columnId);
	}

	@Override
	void requestPage(int catId, int page) {
		if (catId == 10086) {
			AppContext.getInstance().getRequester().sendNewGongLue(catId, page, false);
		} else {
			super.requestPage(catId, page);
		}
	}

	/** For column 10086, message 12 is this list's page: it carries what message 11 does but the column. */
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 12 && columnId == 10086) {
			Message page = Message.obtain(msg);
			page.what = 11;
			if (msg.obj != null) {
				DataResult result = new DataResult();
				result.copyFrom((ListResult) msg.obj);
				page.obj = result.setCategoryId(10086);
			}
			msg = page;
		}
		super.handleMessage(msg);
	}
}
