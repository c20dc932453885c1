/*
 * Builds its layout in code: a title bar with a close button, an empty-state text, and a
 * pull-to-refresh list of guide titles. Requests and replies share the column, currentPage and
 * totalPages fields. Each request names the column, and handleMessage keeps only replies for that
 * column, replacing the list on page 0 and appending otherwise. guides and the adapter stay in
 * step, so a row's position minus the header count indexes guides.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.XListView;
import com.seldaro.wbxfc.XFGLDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 37: the floating window's guide list, the articles of the current game's guide column.
 * A row opens the guide in page 38; the list's footer loads the column's next page, a pull
 * down its first again. The close button (or back) returns to the floating icon.
 */
public class FloatGuideListView extends BaseView implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnLoadStateListener {

	private final List<Article> guides = new ArrayList<Article>();
	private final ArrayAdapter<String> adapter;
	private final XListView listView;
	private final TextView emptyView;
	private final TextView closeButton;
	/**
	 * The guide column of the current game, set when the page shows; replies for any other column
	 * are ignored.
	 */
	private int column;
	/**
	 * The zero-based page last received; together with totalPages it decides whether the footer
	 * may ask for more.
	 */
	private int currentPage;
	private int totalPages;

	public FloatGuideListView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_XF_GL_LIST;
		setBackgroundColor(Color.WHITE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		addView(root, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		closeButton = XfBar.add(context, root, AppContext.getInstance().getGuideTitle(), this);
		emptyView = new TextView(context);
		emptyView.setText("暂无攻略");
		emptyView.setTextColor(Color.DKGRAY);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		root.addView(emptyView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new XListView(context);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnLoadStateListener(this);
		// Height 0 with weight 1 lets the list fill the space left below the bar and the empty
		// text.
		root.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
	}

	/** Asks for the first page of the game's guide column (Cmd_OrdinaryList, reply msg 11). */
	@Override
	public void onTransAnimEnd() {
		GameInfo game = AppContext.getInstance().getCurrentGame();
		// With no current game nothing is requested, and column keeps its last value.
		if (game != null) {
			column = game.getGuideColumn();
			AppContext.getInstance().getRequester().sendOrdinaryList(column, 0);
		}
	}

	/** The footer asks for the next page while there is one; a pull down for the first. */
	@Override
	public void onRefreshStart() {
		if (!XListView.isLoadingMore(listView)) {
			AppContext.getInstance().getRequester().sendOrdinaryList(column, 0);
		} else if (currentPage + 1 < totalPages) {
			AppContext.getInstance().getRequester().sendOrdinaryList(column, currentPage + 1);
		} else {
			// On the last page nothing is sent, and the refresh is stopped at once.
			listView.stopRefresh();
		}
	}

	@Override
	public void onRefreshEnd() {
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what != 11) {
			return;
		}
		// On failure the reply is not read; the list keeps its rows, and the empty text shows only
		// when there are none.
		if (MessageBridge.getErrorCode(message) != ErrorCode.Succ.getCode()) {
			listView.stopRefresh();
			emptyView.setVisibility(guides.isEmpty() ? View.VISIBLE : View.GONE);
			return;
		}
		DataResult result = (DataResult) message.obj;
		// A reply for another column is skipped, and the refresh is not stopped.
		if (result.getCategoryId() != column) {
			return;
		}
		listView.stopRefresh();
		currentPage = result.getCurrentPage();
		totalPages = result.getTotalPages();
		// Page 0 is a fresh load (the first show or a pull down), so earlier rows are dropped;
		// later pages are appended.
		if (currentPage == 0) {
			guides.clear();
		}
		guides.addAll(result.getArticles());
		// The adapter is rebuilt from guides each time, so its rows match guides index for index.
		adapter.clear();
		for (Article a : guides) {
			adapter.add(a.getTitle());
		}
		emptyView.setVisibility(guides.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions count the list's header rows, so they are subtracted: with one header,
		// position 1 is guides[0].
		Article guide = guides.get(position - listView.getHeaderViewsCount());
		// The guide is handed over only if the flipper returned an XFGLDetailView.
		BaseView page = mFlipper.showPageWithAnim(VIEW_XF_GL_DETAIL, 0);
		if (page instanceof XFGLDetailView) {
			((XFGLDetailView) page).showGuide(guide.getTitle(), guide.getContent());
		}
	}

	@Override
	public void onClick(View v) {
		XfBar.close(mFlipper);
	}

	@Override
	public boolean onKeyBackPressed() {
		// Back closes the window just as the close button does, and reports the key as handled.
		XfBar.close(mFlipper);
		return true;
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
