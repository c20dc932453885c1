package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 30: Game-database item panel (build 28).
 */
public class ItemPanel extends BaseView {

	public ItemPanel(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_DETAIL_28_ZB;
		mInflater.inflate(R.layout.gamedb_detail_28, this);
	}

	private GameItem item;

	public void setItem(GameItem item) {
		this.item = item;
	}

	/**
	 * Like GameDetailView's growth and evolution chains: the related items of both chains, six to
	 * a row; a slot opens page 30 on its item. Parts that are no item id are skipped.
	 */
	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		if (item == null) {
			return;
		}
		ItemViews.fillItemPage(this, item);
		LinearLayout container = (LinearLayout) findViewById(R.id.llXYContainer);
		addChain(container, item.getGrowthPath(), new PanelSlotClickListener(this),
				new PanelSlotClickListener(this));
		addChain(container, item.getEvolutionPath(), new PanelSlotClickListener(this),
				new PanelSlotClickListener(this));
		if (container.getChildCount() > 0) {
			findViewById(R.id.tvXY).setVisibility(View.VISIBLE);
			container.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Full rows take rowListener and a last, shorter row lastRowListener, as in GameDetailView.
	 */
	private void addChain(LinearLayout container, String chain, View.OnClickListener rowListener,
			View.OnClickListener lastRowListener) {
		List<GameItem> linked = new ArrayList<GameItem>();
		for (String id : chain.split("\\|")) {
			GameItem linkedItem = id.matches("[0-9]+")
					? AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(id)) : null;
			if (linkedItem != null) {
				linked.add(linkedItem);
			}
		}
		int inFullRows = linked.size() - linked.size() % 6;
		LinearLayout row = null;
		for (int i = 0; i < linked.size(); i++) {
			if (i % 6 == 0) {
				row = new LinearLayout(getContext());
				container.addView(row);
			}
			GameItem linkedItem = linked.get(i);
			row.addView(CommonUtils.createRecommendItem(getContext(), linkedItem.getIconUrl(), 40, 40,
					linkedItem, i < inFullRows ? rowListener : lastRowListener));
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
