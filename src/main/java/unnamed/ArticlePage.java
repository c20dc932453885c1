package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 6: Article detail page.
 */
public class ArticlePage extends BaseView {

	public ArticlePage(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 6;
	}

	private int articleId;
	private int time;

	/** Shows the article and marks it read. */
	public void showArticle(int id, int time) {
		this.articleId = id;
		this.time = time;
		AppContext.getInstance().getReadRecords().addRecord(id);
	}

	@Override
	public void handleMessage(Message message) {
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int i) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
