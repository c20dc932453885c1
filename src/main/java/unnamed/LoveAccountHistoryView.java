/*
 * Paged list page that shows either account rows (type 100) or comment rows (type 101) from local
 * services, with pull-to-refresh. reload clears the list and loads the first page. onFooterRefresh
 * appends the next page until offset passes the configured maximum, and both methods share offset,
 * items and maxCount. The row click listeners call voteGood and voteBad, which show a +1 or -1
 * popup and post a runnable that sends the vote and replaces the row's account.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class LoveAccountHistoryView extends FrameLayout implements View.OnClickListener , OnFooterRefreshListener, OnHeaderRefreshListener {

    /**
     * offset is the start of the next page, and it advances by pageSize only when a page returns
     * rows.
     */
    private int offset = 0;
    private int pageSize = 10;
    private int maxCount;
    /**
     * The adapter and the vote runnables share items, reading, replacing and displaying entries in
     * place.
     */
    List items = new ArrayList();
    LoveAccountHistoryAdapter adapter;
    private ListView listView;
    private PullToRefreshView refreshView;
    /**
     * type picks the data source: 100 for accounts and 101 for comments. Any other value loads
     * nothing and shows the empty text.
     */
    int type;
    private TextView emptyView;
    /**
     * Read once at construction. The click listeners compare it with each account's user id to
     * block votes on one's own accounts.
     */
    int selfId;

    public LoveAccountHistoryView(Context context, int type) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.love_account_manage_view_item, this);
        this.type = type;
        refreshView = (PullToRefreshView)findViewById(R.id.pullRefreshView);
        listView = (ListView)findViewById(R.id.listView);
        adapter = new LoveAccountHistoryAdapter(this);
        listView.setAdapter(adapter);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        this.emptyView = (TextView) findViewById(R.id.tvNoContent);
        selfId = AppContext.getInstance().getPrefs().getUserId();
    }

    @Override
    public void onClick(View v) {
    }

    private void voteGood(View view) {
        LoveAccount acct = (LoveAccount) view.getTag();
        TipPopupWindow popup = new TipPopupWindow(getContext(), "+1", 16);
        popup.showAboveView(view);
        // A zero delay still queues the runnable, so the vote is sent and the row replaced after
        // this click returns and the popup is up.
        postDelayed(new HistoryGoodVoteRunnable(this, acct), 0);
    }

    /**
     * Static forwarders let the listener classes reach the private vote methods.
     */
    static void accessVoteGood(LoveAccountHistoryView owner, View view) {
        owner.voteGood(view);
    }

    private void voteBad(View view) {
        LoveAccount acct = (LoveAccount) view.getTag();
        TipPopupWindow popup = new TipPopupWindow(getContext(), "-1", 16);
        popup.showAboveView(view);
        postDelayed(new HistoryBadVoteRunnable(this, acct), 0);
    }

    static void accessVoteBad(LoveAccountHistoryView owner, View view) {
        owner.voteBad(view);
    }

    /**
     * 重新加载
     */
    public void reload() {
        // The list and offset are reset first, so reload always starts again from row 0.
        items.clear();
        offset = 0;
        emptyView.setVisibility(View.GONE);
        List<LoveAccount> rows = new ArrayList<LoveAccount>();
        if (type == 100) {
            rows = AppContext.getInstance().getLoveAccountService().loadAccounts(offset, pageSize);
        } else if (type == 101) {
            rows = AppContext.getInstance().getLoveCommentService().loadComments(offset, pageSize);
        }
        // A null or empty first page shows the empty text and leaves offset at 0.
        if (rows != null && rows.size() > 0) {
            items.addAll(rows);
            offset +=pageSize;
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // maxCount is cached here for the check below and for onFooterRefresh.
        maxCount = AppContext.getInstance().getConfig().getMaxCount();
        // The same test as the footer's: with max 30 and pageSize 10, the footer stops at offset 30.
        if (offset + 1 > maxCount) {
            refreshView.disableFooterRefresh();
        }
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull does not reload anything. It only ends the refresh indicator.
        refreshView.onHeaderRefreshComplete();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The rows load at once from the device, so the footer indicator ends here on every path.
        refreshView.onFooterRefreshComplete();
        // maxCount is set in reload(), which runs each time the tab is shown.
        if (offset + 1 > maxCount) {
            return;
        }
        List<LoveAccount> rows = new ArrayList<LoveAccount>();
        if (type == 100) {
            rows = AppContext.getInstance().getLoveAccountService().loadAccounts(offset, pageSize);
        } else if (type == 101) {
            rows = AppContext.getInstance().getLoveCommentService().loadComments(offset, pageSize);
        }
        // When a page returns nothing, offset stays the same, so the footer stays enabled and a
        // later pull asks for the same page again.
        if (rows != null && rows.size() > 0) {
            items.addAll(rows);
            offset +=pageSize;
            adapter.notifyDataSetChanged();
        }
        // This reads the maximum from config again instead of using the cached maxCount.
        if(offset+1 > AppContext.getInstance().getConfig().getMaxCount()){
            refreshView.disableFooterRefresh();
        }
    }
}
