/*
 * Shows the account list with pull-down refresh and page-by-page loading at the footer. Requests
 * go out through the app requester, and their results come back through handleMessage, which
 * replaces the list for page 0 and appends for later pages. The adapter reads the shared accounts
 * list, and the row listeners call voteGood, voteBad and showCopyTip here. Votes are shown at once
 * through posted runnables that rewrite the cached account, while the top action waits for the
 * server reply and then reloads page 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoveAccountView extends BaseView implements View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener {

    /**
     * Used by the vote runnables and row listeners, which call notifyDataSetChanged after changing
     * accounts.
     */
    LoveAccountAdapter adapter;

    /**
     * Holds LoveAccount items; the adapter reads it and the vote runnables replace entries in
     * place.
     */
    List accounts = new ArrayList();

    private NormalTitleBar titleBar;

    private PullToRefreshView refreshView;

    private ListView listView;

    private String title;

    /**
     * Set only by a pull-down refresh, so that only that kind of page-0 reload ends with a toast.
     */
    private boolean headerRefreshing;

    /**
     * The current user's id, compared with each account's user id to pick out the user's own rows;
     * it is read again on resume.
     */
    int selfId;

    /**
     * The zero-based page last received; together with totalPages it decides whether the footer
     * asks for more.
     */
    private int currentPage;

    private int totalPages;

    public LoveAccountView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);

        mViewId = VIEW_LOVE_ACCOUNT;

        mInflater.inflate(R.layout.love_account, this);

        titleBar = (NormalTitleBar) findViewById(R.id.titleBar);

        refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
        listView = (ListView) findViewById(R.id.listView);

        adapter = new LoveAccountAdapter(this);
        listView.setAdapter(adapter);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        View add = findViewById(R.id.llAccountAdd);
        add.setOnClickListener(this);
        View me = findViewById(R.id.llAccountMe);
        me.setOnClickListener(this);

        headerRefreshing = false;

        selfId = AppContext.getInstance().getPrefs().getUserId();

        // totalPages stays 0 until the first response arrives.
        currentPage = 0;
    }

    void voteGood(View view) {
        LoveAccount item = (LoveAccount) view.getTag();
        TipPopupWindow tip = new TipPopupWindow(getContext(), "+1", 16);
        tip.showAboveView(view);
        // A zero delay still defers the runnable to the view's message queue, so the tip is shown
        // and the click handler returns before the request and count update run.
        postDelayed(new GoodVoteRunnable(this, item), 0);
    }

    void voteBad(View view) {
        LoveAccount item = (LoveAccount) view.getTag();
        TipPopupWindow tip = new TipPopupWindow(getContext(), "-1", 16);
        tip.showAboveView(view);
        postDelayed(new BadVoteRunnable(this, item), 0);
    }

    /**
     * Picks the hint text by account type, falling back to a generic one, and shows it in a
     * cancelable dialog on the main activity; TopOrCopyListener calls it on the first copy.
     */
    void showCopyTip(LoveAccountType type) {
        int tipRes;
        switch (type) {
        case E_LoveAccountType_QQ:
            tipRes = R.string.love_account_copy_first_tip_qq;
            break;
        case E_LoveAccountType_WX:
            tipRes = R.string.love_account_copy_first_tip_wx;
            break;
        case E_LoveAccountType_SINA:
            tipRes = R.string.love_account_copy_first_tip_sina;
            break;
        default:
            tipRes = R.string.love_account_copy_first_tip;
            break;
        }
        CommonDialog dialog = new CommonDialog(AppContext.getInstance().getMainActivity());
        dialog.setMessageRes(tipRes);
        dialog.setCancelable(true);
        dialog.setOkButtonRes(R.string.ok, new DialogDismissListener(dialog));
        dialog.show();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        AppContext.getInstance().getRequester().sendGetLoveAccountList(0);
        headerRefreshing = true;
    }

    public void setTitle(String title) {
        this.title = title;
        titleBar.setTitle(this.title);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pages are zero-based, so with totalPages 3 the last page is 2, and at that point no
        // request is sent. Before any response totalPages is 0 and the check compares against -1,
        // so page 1 is requested.
        if (currentPage == totalPages - 1) {
            return;
        }
        AppContext.getInstance().getRequester().sendGetLoveAccountList(currentPage + 1);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 21:
            // An error ends both refresh indicators and the progress dialog, so the screen does
            // not stay in a loading state.
            int error = MessageBridge.getErrorCode(msg);
            if (error != ErrorCode.Succ.getCode()) {
                MessageBridge.showError(getContext(), error);
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                removeProgressDialog();
                break;
            }
            LoveListResponse rsp = (LoveListResponse) msg.obj;
            // The page fields are updated only when the response carries them; otherwise the
            // previous values stand.
            if (rsp.hasCurrentPage()) {
                currentPage = rsp.getCurrentPage();
            }
            if (rsp.hasTotalPages()) {
                totalPages = rsp.getTotalPages();
            }
            // Page 0 replaces the whole list and scrolls to the top; later pages append.
            if (currentPage == 0) {
                accounts.clear();
                accounts.addAll(rsp.getAccounts());
                adapter.notifyDataSetChanged();

                // The last-updated text uses the local time at which page 0 arrived.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = format.format(new Date());

                refreshView.setLastUpdated(
                        getResources().getString(R.string.pull_to_refresh_last_time) + time);

                refreshView.onFooterRefreshComplete();

                downloadAvatars(rsp.getAccounts());

                // Loads from opening the screen, from a top action or from a reload message leave
                // the flag unset and show no toast.
                if (headerRefreshing) {
                    CommonUtils.showToast("", Gravity.CENTER, 0, 0, 0);
                    headerRefreshing = false;
                }

                listView.setSelection(0);
            }else if (currentPage > 0) {
                accounts.addAll(rsp.getAccounts());
                adapter.notifyDataSetChanged();

                refreshView.onFooterRefreshComplete();
                downloadAvatars(rsp.getAccounts());
            }
            // Reaching the last page turns the footer off; for example, totalPages 1 disables it
            // right after page 0.
            if (currentPage == totalPages - 1) {
                refreshView.disableFooterRefresh();
            }
            removeProgressDialog();
            break;
        case 24:
            int code = MessageBridge.getErrorCode(msg);
            if (code != ErrorCode.Succ.getCode()) {
                removeProgressDialog();
                MessageBridge.showError(getContext(), MessageBridge.getErrorCode(msg));
                break;
            }
            ActionResponse response = (ActionResponse) msg.obj;
            // Only the top action is handled here: the list is reloaded from page 0 so the moved
            // account appears in its new place, and other actions arriving in this case are
            // ignored.
            if (response.getAction() == LoveAction.E_LoveAction_Top) {
                removeProgressDialog();
                AppContext.getInstance().getRequester().sendGetLoveAccountList(0);
                CommonUtils.showToast(
                        getContext().getString(R.string.love_account_account_already_top),
                        Gravity.CENTER, 0, 0, 0);
            }
            break;
        case 2:
            ImageRequest request = (ImageRequest) msg.obj;
            // Requests of type 1 are the avatar downloads built in downloadAvatars; redrawing lets
            // getView pick the new bitmap from the cache.
            if (request.getType() == 1) {
                adapter.notifyDataSetChanged();
            }
            break;
        case 507:
            AppContext.getInstance().getRequester().sendGetLoveAccountList(0);
            break;
        case 508:
            // Finds every account whose id equals arg1 and swaps in a rebuilt copy with status
            // arg2.
            for (int i = 0; i < accounts.size(); i++) {
                if (msg.arg1 == ((LoveAccount)accounts.get(i)).getId()) {
                    LoveAccountBuilder builder =
                            ((LoveAccount)accounts.get(i)).toBuilder();
                    builder.setStatus(msg.arg2);

                    int idx = CommonUtils.indexOfIdentity(accounts, (accounts.get(i)));
                    accounts.remove(idx);
                    accounts.add(idx, builder.build());

                    adapter.notifyDataSetChanged();
                }
            }

            break;
        }
    }

    /**
     * The parameter is the page just received, not the whole list, so only the new accounts are
     * checked. Each missing avatar is requested with a type-1 ImageRequest named "<userId>.jpg",
     * the same key getView reads from the cache.
     */
    private void downloadAvatars(List accounts) {
        for (int i = 0; i < accounts.size(); i++) {
            String fileName = CommonUtils.getFileNameFromPath(
                    ((LoveAccount) accounts.get(i)).getUserId() + ".jpg");

            Bitmap avatar = ImageCache.getBitmap(fileName, 1);
            if (avatar == null) {
                AppContext.getInstance().getRequester()
                .requestUrl(((LoveAccount) accounts.get(i)).getAvatarUrl(),
                        new ImageRequest(null, null, 1,
                                ((LoveAccount) accounts.get(i)).getUserId()
                                + ".jpg"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons need a signed-in user; otherwise the login prompt is shown and nothing else
        // happens.
        if (AppContext.currentUser == null) {
            AppContext.getInstance().getLoginManager()
            .showLogin(getContext().getString(R.string.login_default_tip), null, false);
        } else {
            switch (v.getId()) {
            case R.id.llAccountAdd:
                MobclickAgent.onEvent(getContext(), "18", "Main");
                MobclickAgent.onEvent(getContext(), "20", "Add");
                AppContext.getInstance().getFlipper().showPage(VIEW_LOVE_ACCOUNT_ADD);
                break;
            case R.id.llAccountMe:
                MobclickAgent.onEvent(getContext(), "20", "Manage");
                BaseView page = AppContext.getInstance()
                .getFlipper().showPage(VIEW_LOVE_ACCOUNT_MANAGE);
                // The manage page is refreshed each time it is opened, when the flipper returns
                // that type.
                if (page instanceof LoveAccountManagePage) {
                    ((LoveAccountManagePage) page).refresh();
                }
                break;
            }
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
        // Each time the page finishes its transition, it reloads page 0 behind a progress dialog,
        // which handleMessage removes on success or on error.
        showProgressDialog(R.string.loading_tip);
        AppContext.getInstance().getRequester().sendGetLoveAccountList(0);
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {
        // a sign-in on the way (login page 11) changes the user
        selfId = AppContext.getInstance().getPrefs().getUserId();
        AppContext.getInstance().getFlipper().removePage(VIEW_LOVE_ACCOUNT_ADD);
        AppContext.getInstance().getFlipper().removePage(VIEW_LOVE_ACCOUNT_MANAGE);
    }

}
