/*
 * Article list page for one category: it fetches pages through requestPage and shows them with
 * StrategyAdapter in a pull-to-refresh list. setFilter stores the title and category, and each end
 * of the transition animation calls loadArticles with them, which sets the title and requests page
 * 0. Header pulls repeat page 0 and footer pulls ask for the next page. Replies arrive as message
 * 11: replies for another category are dropped, page 0 replaces the articles and later pages
 * append. onViewResume redraws so that read-state colours are current.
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
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StrategyView extends BaseView implements
        OnFooterRefreshListener, OnHeaderRefreshListener {
    /**
     * A raw List of Article objects read by StrategyAdapter; only handleMessage replaces or
     * extends it.
     */
    final List articles;

    public StrategyView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);

        articles = new ArrayList();
        mViewId = VIEW_GONGLUE_LIST;
        mInflater.inflate(R.layout.gonglue_list, this);
        initViews();
    }

    private void initViews() {
        noContentView = (TextView) findViewById(R.id.tvNoContent);
        refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new StrategyAdapter(this);
        listView.setAdapter(adapter);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
        titleBar.setStyle(1);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Uses the stored categoryId, which the last page-0 reply may have overwritten.
        requestPage(categoryId, 0);
    }

    /** Asks for one page of a category's articles, which comes back as message 11. */
    void requestPage(int catId, int page) {
        AppContext.getInstance().getRequester().sendOrdinaryList(catId, page);
    }

    /**
     * Only stores the values; nothing is fetched until onTransAnimEnd calls loadArticles, so
     * setFilter must come before the page is shown.
     */
    public void setFilter(String title, int catId) {
        keyword = title;
        categoryId = catId;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with 5 pages and currentPage 2, a footer pull asks for page 3; at page 4 it
        // sends nothing.
        if (currentPage != totalPages - 1) {
            requestPage(categoryId, currentPage + 1);
        }
    }

    /**
     * A null title falls back to the default string. The request uses catId but does not store it,
     * so replies are filtered against the categoryId field; onTransAnimEnd passes that same field.
     */
    public void loadArticles(String title, int catId) {
        String defTitle;
        showProgressDialog(R.string.loading_tip);
        defTitle = getContext().getString(R.string.home_gonglue_article);
        if (titleBar != null)
            titleBar.setTitle(title != null ? title : defTitle);

        if (titleText != null)
            titleText.setText(title != null ? title : defTitle);

        requestPage(catId, 0);
    }

    @Override
    public void handleMessage(Message msg) {
        int errorCode;
        switch (msg.what) {
            case 11: {
                errorCode = MessageBridge.getErrorCode(msg);
                // A reply for another category (the type tab page's lists) is not this page's.
                if (msg.obj instanceof DataResult
                        && ((DataResult) msg.obj).getCategoryId() != categoryId) {
                    // The filter applies only when obj is a DataResult. On a mismatch the switch
                    // is left without touching the list, the refresh indicators or the progress
                    // dialog.
                    break;
                }
                // The empty view appears only for WrongPara or NoData; other errors go to
                // MessageBridge.
                noContentView.setVisibility(View.GONE);
                // On failure both indicators and the dialog are cleared, and the list and page
                // fields keep their old values.
                if (errorCode != ErrorCode.Succ.getValue()) {
                    if ((errorCode == ErrorCode.WrongPara.getValue())
                            || errorCode == ErrorCode.NoData.getValue()) {
                        noContentView.setVisibility(View.VISIBLE);
                    } else {
                        MessageBridge.showError(getContext(), errorCode);
                    }
                    refreshView.onHeaderRefreshComplete();
                    refreshView.onFooterRefreshComplete();
                    removeProgressDialog();
                    break;
                } else {
                    DataResult result = (DataResult) msg.obj;
                    if (result.hasCurrentPage()) {
                        currentPage = result.getCurrentPage();
                    }
                    if (result.hasTotalPages()) {
                        totalPages = result.getTotalPages();
                    }

                    // A page-0 reply takes over the reply's category, which later footer and
                    // header pulls then use.
                    if (currentPage == 0) {
                        categoryId = result.getCategoryId();
                        articles.clear();
                        articles.addAll(result.getArticles());
                        adapter.notifyDataSetChanged();

                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        String lastTime = sdf.format(new Date());
                        refreshView.setLastUpdated((new StringBuilder())
                                .append(getResources()
                                        .getString(
                                                R.string.pull_to_refresh_last_time))
                                .append(lastTime).toString());
                        refreshView.onFooterRefreshComplete();
                    } else {
                        // A negative page number changes nothing.
                        if (currentPage > 0) {
                            articles.addAll(result.getArticles());
                            adapter.notifyDataSetChanged();
                            refreshView.onFooterRefreshComplete();
                        }
                    }
                    
                    // At the last page footer loading is turned off, matching the guard in
                    // onFooterRefresh.
                    if (currentPage == totalPages - 1) {
                        refreshView.disableFooterRefresh();
                    }
                }
                removeProgressDialog();
            }
            default:
                // Any other message code also dismisses the progress dialog.
                removeProgressDialog();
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
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // The list reloads each time the page finishes its transition, using the title and
        // category from setFilter.
        loadArticles(keyword, categoryId);
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void onViewResume() {
        // Redrawing on resume recolours articles that were read in the meantime.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    private StrategyAdapter adapter;
    /**
     * The title given to setFilter; it is used only as the page title.
     */
    private String keyword;
    /**
     * Set by setFilter, replaced by the category of each page-0 reply, and used to filter message
     * 11.
     */
    private int categoryId;
    private ListView listView;
    private TextView noContentView;
    private NormalTitleBar titleBar;
    private TextView titleText;
    private PullToRefreshView refreshView;
    private int currentPage;
    private int totalPages;
}
