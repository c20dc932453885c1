/*
 * Shows one pull-to-refresh list for a single category id, filled page by page from results that
 * the tab view passes to showData. A header pull asks for page 0 and a footer pull asks for the
 * next page, through sendNewGongLue for id 10086 and sendOrdinaryListWithEnabled otherwise.
 * onPageLoaded then replaces the shared items list for page 0 or appends to it, starts image
 * requests and notifies the adapter. The tab classes read and reset firstLoad to decide whether a
 * tab still needs its first request.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TypeListPage extends FrameLayout implements
		OnFooterRefreshListener, OnHeaderRefreshListener {

	private PullToRefreshView refreshView;
	private ListView listView;
	private TypeListAdapter adapter;
	/**
	 * Rows that are not top articles, are unread and have a time above this value show the new tip
	 * in the adapter.
	 */
	int lastVisitTime;

	public boolean firstLoad = true;
	private int currentTypeId = 1;

	private boolean showAll = false;
	/**
	 * TypeListAdapter reads this list directly; only this page's methods change it.
	 */
	final List items = new ArrayList();

	private int typeId;
	private int currentPage;
	private int pageCount;

	public TypeListPage(Context context, int typeId) {
		super(context);
		this.typeId = typeId;
		LayoutInflater.from(context).inflate(R.layout.gl_ty_list_layout, this);
		this.initViews();
		this.currentPage = 0;
		this.pageCount = 0;
		resolveLastVisitTime();
	}

	private void onPageLoaded(List contents, int currentPage, int pageCount,
			boolean showAll) {
		// Empty or invalid results leave firstLoad true, so the next tab visit requests again; the
		// pull that asked for them still ends.
		if (contents == null || contents.size() <= 0) {
			refreshView.onFooterRefreshComplete();
			return;
		}
		if (pageCount < 0) {
			refreshView.onFooterRefreshComplete();
			return;
		}
		firstLoad = false;
		this.currentPage = currentPage;
		this.pageCount = pageCount;

		// Page 0 comes from a header pull or a fresh tab load, so it replaces the list and stamps
		// the last update time; other pages append.
		if (this.currentPage == 0) {
			items.clear();
			items.addAll(contents);
			SimpleDateFormat format = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			long time = System.currentTimeMillis();
			String dateText = format.format(new Date(time));

			refreshView
					.setLastUpdated(getResources().getString(
							R.string.pull_to_refresh_last_time) + dateText);
			refreshView.onHeaderRefreshComplete();
			requestImages(contents);

		} else {
			items.addAll(contents);
			refreshView.onFooterRefreshComplete();
			requestImages(contents);
		}

		// Pages are counted from 0, so with pageCount 3, page 2 is the last and the footer pull is
		// turned off once it loads.
		if (this.currentPage == this.pageCount - 1) {
			this.refreshView.disableFooterRefresh();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Each image is keyed by the file name of its URL with type 13, the same pair the adapter
	 * looks up; a finished request makes the tab view refresh the visible page.
	 */
	private void requestImages(List contents) {
		for (int i = 0; i < contents.size(); i++) {
			String url = ((Article) contents.get(i)).getUrl();
			String fileKey = CommonUtils.getFileNameFromPath(url);
			AppContext
					.getInstance()
					.getRequester()
					.requestUrl(
							url,
							new ImageRequest(null, null,
									13, fileKey));
		}
	}

	private void resolveLastVisitTime() {
		if (HomeView2.currentUserData == null
				|| HomeView2.currentUserData.getTips() == null
				|| HomeView2.currentUserData.getTips().size() <= 0) {
			// Without a type list, lastVisitTime falls back to 1. With a list but no match, it stays
			// 0.
			lastVisitTime = 1;
			return;
		}

		List infos = HomeView2.currentUserData.getTips();
		for (int i = 0; i < HomeView2.currentUserData.getTypeCount(); i++) {
			if (((TypeInfo) infos.get(i)).getTypeId() == currentTypeId) {
				lastVisitTime = ((TypeInfo) infos.get(i)).getTime();
				break;
			}
		}
	}

	private void initViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new TypeListAdapter(this);
		listView.setAdapter(adapter);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
	}

	public void clearItems() {
		if (items == null || items.size() <= 0) {
			return;
		}

		items.clear();
		// The list is told at once, so an attached list never counts rows that are gone.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// This is the same id TypeTabView gives its built first entry, which loads through
		// sendNewGongLue.
		if (typeId == 10086) {
			AppContext.getInstance().getRequester()
					.sendNewGongLue(typeId, 0, showAll);
		} else {
			AppContext.getInstance().getRequester().sendOrdinaryListWithEnabled(typeId, 0, showAll);
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// From currentPage 0 with pageCount 3 this asks for page 1; on the last page no request is
		// sent.
		if (currentPage != pageCount - 1) {
			if (typeId == 10086) {
				AppContext
						.getInstance()
						.getRequester()
						.sendNewGongLue(typeId, currentPage + 1,
								showAll);
			} else {
				AppContext
						.getInstance()
						.getRequester()
						.sendOrdinaryListWithEnabled(typeId, currentPage + 1,
								showAll);
			}
		}
	}

	/**
	 * Both showData overloads store showAll first, so later header and footer pulls ask with the
	 * same setting.
	 */
	public void showData(ListResult listResult, boolean showAll) {
		this.showAll = showAll;
		onPageLoaded(listResult.getItems(), listResult.getCurrentPage(),
				listResult.getTotalPages(), this.showAll);
	}

	public void showData(DataResult data, boolean showAll) {
		this.showAll = showAll;
		onPageLoaded(data.getArticles(), data.getCurrentPage(),
				data.getTotalPages(), this.showAll);
	}

	public void refreshList() {
		adapter.notifyDataSetChanged();
	}

}
