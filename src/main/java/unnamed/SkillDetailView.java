/*
 * Page for the skill detail layout. setData only stores the item. The item's views are filled once
 * the page's transition animation ends, when onTransAnimEnd runs.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 31: Game-database skill detail (build 28).
 */
public class SkillDetailView extends BaseView {

	public SkillDetailView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_DETAIL_28_JN;
		mInflater.inflate(R.layout.gamedb_detail_28, this);
	}

	private GameItem item;

	public void setData(GameItem item) {
		this.item = item;
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		// If setData was not called before the animation ended, the page stays as it was inflated.
		if (item != null) {
			ItemViews.fillItemPage(this, item);
		}
	}

	@Override
	public void handleMessage(Message message) {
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
