/*
 * Detail page for one game-database item. setData stores the item, and the page is filled through
 * ItemViews.fillItemPage only when the slide-in animation ends. It handles no messages and makes
 * no requests.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 35: Game-database card detail (build 17).
 */
public class CardView extends BaseView {

	public CardView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_DETAIL_17;
		mInflater.inflate(R.layout.gamedb_detail_28, this);
	}

	/**
	 * Null until setData runs; when it is still null at the end of the animation, the layout is
	 * left unfilled.
	 */
	private GameItem item;
	private int index;

	public void setData(GameItem item, int index) {
		this.item = item;
		this.index = index;
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		// The item is filled again each time the page finishes sliding in, so setData must come
		// before the page is shown for the new item to appear.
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
