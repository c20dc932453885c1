/*
 * Shows the gift list returned by the my-gift-list request, paged and pull-to-refresh. Each
 * finished transition loads page 0 behind a progress dialog, pull-down reloads page 0, and pull-up
 * asks for the next page while any remain. Replies come back as message 28: page 0 replaces the
 * shared gifts list, later pages are appended, and each batch's icons are preloaded. Message 2 for
 * image type 9 redraws the rows when an icon arrives.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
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

public class MyGiftListView extends BaseView implements
    OnFooterRefreshListener, OnHeaderRefreshListener
{
    private PullToRefreshView refreshView;
    private ListView listView;
    private MyGiftAdapter adapter;

    private TextView emptyText;
    private NormalTitleBar titleBar;
    /**
     * Shared with the adapter, which reads it directly.
     */
    List gifts = new ArrayList();
    /**
     * Zero-based page index and page count from the server; both stay 0 until a reply carries
     * them.
     */
    private int currentPage, totalPages;
    /**
     * Seconds since the epoch, set at construction and again after each successful load.
     */
    int lastLoadTime;

    /**
     * For each gift whose icon is not cached under image type 9, queues a fetch; the finished
     * fetch comes back as message 2.
     */
    private void preloadImages(List list)
    {
        for (int i = 0; i < list.size(); i++)
        {
            String fileName = CommonUtils.getFileNameFromPath(((Gift) list.get(i)).getIconUrl());
            Bitmap image = ImageCache.getBitmap(fileName, 9);
            if (image == null)
            {
                ImageRequest request = new ImageRequest(null, null, 9, fileName);
                AppContext.getInstance().getRequester().requestUrl(((Gift) list.get(i)).getIconUrl(), request);
            }
        }
    }

    public MyGiftListView(Context context, ITOViewFlipper flipper)
    {
        super(context, flipper);
        mViewId = VIEW_GIFT_MY;
        mInflater.inflate(R.layout.gift_my, this);
        bindViews();
        lastLoadTime = (int)(System.currentTimeMillis() / 1000);
    }

    private void bindViews()
    {
        refreshView = (PullToRefreshView)findViewById(R.id.pullRefreshView);
        listView = (ListView)findViewById(R.id.listView);
        adapter = new MyGiftAdapter(this);
        listView.setAdapter(adapter);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        emptyText = (TextView)findViewById(R.id.tvNoContent);
        titleBar = (NormalTitleBar)findViewById(R.id.titleBar);
        titleBar.setTitle(R.string.gift_me);
    }

    public void loadFirstPage()
    {
        showProgressDialog(R.string.loading_tip);
        AppContext.getInstance().getRequester().sendGetMyGiftList(0);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        AppContext.getInstance().getRequester().sendGetMyGiftList(0);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        // With currentPage 1 and totalPages 3, page 2 is requested. On page 2, the last one,
        // nothing is sent.
        if (currentPage != totalPages - 1)
        {
            AppContext.getInstance().getRequester().sendGetMyGiftList(currentPage + 1);
        }
    }

    @Override
    public void onOrientationChanged(int newOrientation)
    {

    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 28:
        {
            int errorCode = MessageBridge.getErrorCode(msg);
            // The empty tip is hidden before each reply is handled, so a successful load clears an
            // earlier empty state.
            emptyText.setVisibility(View.GONE);

            if (errorCode == ErrorCode.Succ.getCode())
            {
                lastLoadTime = (int)(System.currentTimeMillis() / 1000);
                GiftListResult result = (GiftListResult) msg.obj;

                // Each page field changes only when the reply carries it; otherwise the previous
                // value is kept.
                if (result.hasCurrentPage())
                {
                    currentPage = result.getCurrentPage();
                }

                if (result.hasTotalPages())
                {
                    totalPages = result.getTotalPages();
                }

                // Page 0 replaces the whole list and stamps the last-updated label with the
                // current local time.
                if (currentPage == 0)
                {
                    gifts.clear();
                    gifts.addAll(result.getGifts());
                    adapter.notifyDataSetChanged();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time = format.format(new Date());
                    String lastUpdate = getResources().getString(R.string.pull_to_refresh_last_time) + time;
                    refreshView.setLastUpdated(lastUpdate);
                    refreshView.onFooterRefreshComplete();
                    preloadImages(result.getGifts());
                }
                else if (currentPage > 0)
                {
                    gifts.addAll(result.getGifts());
                    adapter.notifyDataSetChanged();
                    refreshView.onFooterRefreshComplete();
                    preloadImages(result.getGifts());
                }

                // On the last page, for example page 2 of 3, pull-up loading is turned off.
                if (currentPage == totalPages - 1)
                {
                    refreshView.disableFooterRefresh();
                }
                removeProgressDialog();
            }
            else if (errorCode == ErrorCode.WrongPara.getCode() ||
                errorCode == ErrorCode.NoData.getCode())
            {
                // Wrong-parameter and no-data replies both show the empty tip. The return skips
                // the shared dismissal below, since this branch has already dismissed the dialog.
                emptyText.setVisibility(View.VISIBLE);
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                removeProgressDialog();
                return;
            }
            else
            {
                MessageBridge.showError(getContext(), errorCode);
                refreshView.onHeaderRefreshComplete();
                refreshView.onFooterRefreshComplete();
                removeProgressDialog();
                return;
            }
        }
        break;
        case 2:
        {
            ImageRequest request = (ImageRequest) msg.obj;
            // Only image type 9, the type preloadImages requests, triggers a redraw of the list.
            if (request.getType() == 9)
            {
                adapter.notifyDataSetChanged();
            }
            break;
        }
        }
        // Reached after a successful page reply, after an image reply and for any other message;
        // both error branches of message 28 return before this line.
        removeProgressDialog();
    }

    @Override
    public boolean onKeyBackPressed()
    {
        return false;
    }

    @Override
    public void onViewResume()
    {

    }

    @Override
    public void onViewPause()
    {

    }

    @Override
    public void onTransAnimEnd()
    {
        super.onTransAnimEnd();
        // Every finished transition reloads the list from page 0.
        loadFirstPage();
    }
}
