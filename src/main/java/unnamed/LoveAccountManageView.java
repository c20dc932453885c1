/*
 * Pull-to-refresh list of the user's own love accounts, backed by the accounts list that
 * LoveAccountManageAdapter reads. A header pull requests page 0 and a footer pull requests the
 * next page. Results come back through setData, which replaces the list on page 0, appends on
 * later pages and starts avatar downloads for rows not yet cached. removeAccount and moveToTop
 * edit the list locally by account id, and confirmDelete builds the dialog whose OK button sends
 * the delete request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.PullToRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LoveAccountManageView extends FrameLayout implements View.OnClickListener, OnFooterRefreshListener, OnHeaderRefreshListener
{
    private PullToRefreshView refreshView;
    private ListView listView;
    private TextView emptyView;

    /**
     * Package-visible because LoveAccountManageAdapter reads it directly as its backing list. Change it
     * on the UI thread and follow each change with notifyDataSetChanged.
     */
    List<LoveAccount> accounts = new ArrayList<LoveAccount>();

    private LoveAccountManageAdapter adapter;

    /**
     * Page index of the last applied result, with 0 as the first page; it starts at 0 before any
     * result arrives.
     */
    private int currentPage;
    /**
     * Page count from the last result that carried one; the footer stops paging once currentPage
     * equals totalPages - 1.
     */
    private int totalPages;

    /**
     * Latest loading dialog; showLoading dismisses it before creating another.
     */
    private LoadingDialog loadingDialog;

    public LoveAccountManageView(Context context)
    {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.love_account_manage_view_item, this);

        refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
        listView = (ListView) findViewById(R.id.listView);

        adapter = new LoveAccountManageAdapter(this);
        listView.setAdapter(adapter);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        emptyView = (TextView) findViewById(R.id.tvNoContent);
    }

    @Override
    public void onClick(View v)
    {
    }

    /**
     * Applies one page result. WrongPara, NoData or an empty list show the empty view and end the
     * refresh; the current rows and page counters are left as they were.
     */
    public void setData(AccountListResult result)
    {
        emptyView.setVisibility(View.GONE);

        if ((result.getResult() == ErrorCode.WrongPara) || (result.getResult() == ErrorCode.NoData))
        {
            emptyView.setVisibility(View.VISIBLE);
            refreshView.onFooterRefreshComplete();
            return;
        }

        if (result.getAccountsList().size() <= 0)
        {
            emptyView.setVisibility(View.VISIBLE);
            refreshView.onFooterRefreshComplete();
            return;
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }

        // The page fields change only when the result carries them, so a result without them
        // reuses the earlier values. Example: a result for page 2 of 5 sets currentPage 2 and
        // totalPages 5.
        if (result.hasCurrentPage())
            currentPage = result.getCurrentPage();
        if (result.hasTotalPages())
            totalPages = result.getTotalPages();

        // Page 0 replaces the whole list and stamps the last-updated time; any later page appends
        // to what is shown.
        if (currentPage == 0)
        {
            accounts.clear();
            accounts.addAll(result.getAccountsList());
            adapter.notifyDataSetChanged();
            // SimpleDateFormat built from a pattern alone uses the device's default locale and
            // time zone for the stamp.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timeText = dateFormat.format(new Date());
            refreshView.setLastUpdated(getResources().getString(R.string.pull_to_refresh_last_time) + timeText);
            refreshView.onFooterRefreshComplete();
            // Rows are drawn first with whatever avatars are already cached; missing ones are
            // requested only here.
            cacheAvatars(result.getAccountsList());
        }
        else if (currentPage > 0)
        {
            accounts.addAll(result.getAccountsList());
            adapter.notifyDataSetChanged();
            refreshView.onFooterRefreshComplete();
            cacheAvatars(result.getAccountsList());
        }
        // Footer refresh is turned off when the last page arrives. Example: with totalPages 3,
        // receiving page 2 disables it.
        if (currentPage == totalPages - 1)
        {
            refreshView.disableFooterRefresh();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * For each account, checks the image cache under head image id plus .jpg with argument 1, and
     * on a miss asks the requester to fetch the avatar URL into an ImageRequest naming that same
     * file.
     */
    private void cacheAvatars(List listAccounts)
    {
        for (int i = 0; i < listAccounts.size(); i++)
        {
            String fileName = CommonUtils.getFileNameFromPath(((LoveAccount) listAccounts.get(i)).getHeadImageId() + ".jpg");
            Bitmap bmpAvatar = ImageCache.getBitmap(fileName, 1);
            if (bmpAvatar == null)
            {
                String url = ((LoveAccount) listAccounts.get(i)).getAvatarUrl();
                ImageRequest req = new ImageRequest(null, null, 1, ((LoveAccount) listAccounts
                        .get(i)).getHeadImageId()
                        + ".jpg");

                AppContext.getInstance().getRequester().requestUrl(url, req);
            }
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        // A header pull always restarts at page 0, which makes setData replace the list.
        AppContext.getInstance().getRequester().sendGetMyLoveAccount(0);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        // A footer pull asks for the next page only while not on the last one. Example: on page 1
        // of 3 it requests page 2; on page 2 of 3 it sends nothing.
        if (currentPage != totalPages - 1)
            AppContext.getInstance().getRequester().sendGetMyLoveAccount(currentPage + 1);
    }

    public void showLoading(CharSequence message, boolean cancel)
    {
        // Any open loading dialog is closed first, so only the newest one stays on screen.
        hideLoading();
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.showWithText(message);
        loadingDialog.setCancelable(cancel);
        loadingDialog.show();
    }

    public void hideLoading()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Removes every entry with the given id, not just the first one, then refreshes and shows the
     * delete-success toast even when nothing matched.
     */
    public void removeAccount(int accountId)
    {
        Iterator<LoveAccount> iter = accounts.iterator();
        while (iter.hasNext())
        {
            LoveAccount account = iter.next();
            if (accountId == account.getId())
            {
                iter.remove();
            }
        }
        adapter.notifyDataSetChanged();
        CommonUtils.showToast(getContext().getString(R.string.love_account_del_succ), Gravity.CENTER, 0, 0, 1);
    }

    /**
     * Takes out every entry with the id and reinserts the last one found at index 0; the toast is
     * shown even when nothing matched.
     */
    public void moveToTop(int accountId)
    {
        LoveAccount account = null;
        Iterator<LoveAccount> iter = accounts.iterator();
        while (iter.hasNext())
        {
            LoveAccount acc = iter.next();
            if (accountId == acc.getId())
            {
                account = acc;
                iter.remove();
            }
        }
        if (account != null)
        {
            accounts.add(0, account);
        }
        adapter.notifyDataSetChanged();
        CommonUtils.showToast(getContext().getString(R.string.love_account_account_already_top), Gravity.CENTER, 0, 0, 1);
    }

    public final void showMessage(int resid)
    {
        // A resid of 0 or below gives an empty message; the dialog can always be cancelled here.
        showLoading(resid > 0 ? getContext().getString(resid) : "", true);
    }

    /**
     * Builds the dialog on the main activity rather than this view's context; both button
     * listeners hold the dialog so they can close it.
     */
    void confirmDelete(LoveAccount account)
    {
        Context activity = AppContext.getInstance().getMainActivity();

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessageRes(R.string.love_account_delete_tip);
        dialog.setCancelable(true);
        dialog.setOkButtonRes(R.string.ok, new DeleteConfirmListener(this, dialog, account));
        dialog.setCancelButtonRes(R.string.cancel, new CancelDeleteListener(this, dialog));
        dialog.show();
    }

}
