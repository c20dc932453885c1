/*
 * Gift list page: it fetches pages of gifts from the requester and shows them through GiftAdapter
 * inside a pull-to-refresh list. Requests go out from loadGifts (run each time the page's
 * transition animation ends), from header pulls (page 0) and from footer pulls (the next page).
 * Replies arrive in handleMessage as message 27: page 0 replaces the list, later pages append, and
 * downloads start for icons not yet cached. Message 2 redraws rows when a type-9 image arrives,
 * and message 509 swaps in an updated gift by id. GiftAdapter and GiftDetailListener read the
 * package-visible gifts, listView and lastRefreshTime fields directly.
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
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GiftView extends BaseView implements View.OnClickListener,
        OnFooterRefreshListener, OnHeaderRefreshListener {
    public GiftView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);

        lastRefreshTime = 0;
        // A raw List of Gift objects, shared with GiftAdapter; in the code shown, only this class
        // changes it.
        gifts = new ArrayList();
        mViewId = VIEW_GIFT;
        mInflater.inflate(R.layout.gift, this);
        initViews();
        // Until the first successful reply, rows compare gift times against the construction time,
        // in seconds.
        lastRefreshTime = (int) (System.currentTimeMillis() / 1000);
    }

    // Requests every icon of the list that is not cached yet
    private void preloadIcons(List list) {
        // Walks the page's gifts by index until the end; an empty list returns at once.
        int i = 0;
        do {
            if (i >= list.size())
                return;
            String filename = CommonUtils.getFileNameFromPath(((Gift) list
                    .get(i)).getIconUrl());
            // The file name taken from the URL, plus type 9, is the same cache key GiftAdapter
            // reads, so an icon stored under it shows up in the matching row on the next redraw.
            Bitmap bitmap = ImageCache.getBitmap(filename, 9);
            if (bitmap == null) {
                // Each missing icon gets its own request. When an ImageRequest of type 9 arrives
                // as message 2, handleMessage redraws the list.
                AppContext
                .getInstance()
                .getRequester()
                .requestUrl(
                        ((Gift) list.get(i)).getIconUrl(),
                        new ImageRequest(null, null, 9,
                                filename));
            }
            i++;
        } while (true);
    }

    private void initViews() {
        refreshView = (PullToRefreshView) findViewById(R.id.pullRefreshView);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new GiftAdapter(this);
        listView.setAdapter(adapter);

        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);

        noContentView = (TextView) findViewById(R.id.tvNoContent);

        titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
        // The title bar's right button goes to the user's own gifts through MyGiftEntryListener,
        // which first asks the user to log in if no one is signed in.
        titleBar.setRightButton(0, R.string.gift_me, new MyGiftEntryListener(this));
    }

    public void loadGifts() {
        // handleMessage dismisses the dialog when the reply arrives, on success and on error.
        showProgressDialog(R.string.loading_tip);
        AppContext.getInstance().getRequester().sendGetGiftList(0);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Example: with totalPages 3 and currentPage 2 a footer pull sends nothing, and with
        // currentPage 1 it asks for page 2. Before any reply both fields are 0, so the test is 0
        // != -1 and page 1 is requested.
        if (currentPage != totalPages - 1) {
            AppContext.getInstance().getRequester().sendGetGiftList(currentPage + 1);
        }

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull always restarts at page 0, which reply handling treats as a full
        // replacement of the list.
        AppContext.getInstance().getRequester().sendGetGiftList(0);
    }

    public void setTitleText(String text) {
        if (titleBar != null) {
            titleBar.setTitle(text);
        }

        if (subtitleView != null)
            subtitleView.setText(text);
    }

    @Override
    public void handleMessage(Message msg) {
        int errorCode;
        switch (msg.what) {
            case 2: {
                ImageRequest imageReq = (ImageRequest) msg.obj;
                // Only type 9 triggers a redraw; both adapters look up the cache again on every
                // getView.
                if (imageReq.getType() == 9) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 27: {
                errorCode = MessageBridge.getErrorCode(msg);
                // The empty view is shown only for WrongPara or NoData.
                noContentView.setVisibility(View.GONE);
                // On failure both refresh indicators and the dialog are cleared and the method
                // returns early, so the list and the page counters keep their old values.
                if (errorCode != ErrorCode.Succ.getCode()) {
                    if ((errorCode == ErrorCode.WrongPara.getValue())
                            || errorCode == ErrorCode.NoData.getValue()) {
                        noContentView.setVisibility(View.VISIBLE);
                    } else {
                        MessageBridge.showError(getContext(), errorCode);
                    }
                    refreshView.onHeaderRefreshComplete();
                    refreshView.onFooterRefreshComplete();
                    removeProgressDialog();
                    return;
                } else {
                    // Stored in seconds, the unit GiftAdapter uses to compare gift start and end
                    // times.
                    lastRefreshTime = (int) (System.currentTimeMillis() / 1000);
                    GiftListResponse response = (GiftListResponse) msg.obj;
                    // The page fields are overwritten only when the reply carries them; otherwise
                    // they keep their previous values.
                    if (response.hasCurrentPage()) {
                        currentPage = response.getCurrentPage();
                    }
                    if (response.hasTotalPages()) {
                        totalPages = response.getTotalPages();
                    }

                    // Page 0 replaces the whole list, for example after a header pull; later pages
                    // append to it.
                    if (currentPage == 0) {
                        gifts.clear();
                        gifts.addAll(response.getGifts());
                        adapter.notifyDataSetChanged();
                        // A new formatter is built on each reply; the label shows the device's
                        // local time.
                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        String lastTime = sdf.format(new Date());

                        refreshView.setLastUpdated((new StringBuilder())
                                .append(getResources().getString(
                                        R.string.pull_to_refresh_last_time))
                                .append(lastTime).toString());
                        refreshView.onFooterRefreshComplete();
                        preloadIcons(response.getGifts());
                    } else {
                        // A negative page number matches neither branch and changes nothing.
                        if (currentPage > 0) {
                            gifts.addAll(response.getGifts());
                            adapter.notifyDataSetChanged();
                            refreshView.onFooterRefreshComplete();
                            preloadIcons(response.getGifts());
                        }
                    }

                    // Example: with totalPages 4, the arrival of page 3 turns off footer loading;
                    // onFooterRefresh applies the same test before asking for more.
                    if (currentPage == totalPages - 1) {
                        refreshView.disableFooterRefresh();
                    }
                    removeProgressDialog();
                }
                break;
            }
            case 509: {
                // Replaces the stored gift having the same id with the updated one
                Gift gift = (Gift) msg.obj;
                // The loop checks every gift and never breaks, so if ids are duplicated the last
                // match wins.
                int index = -1;
                for (int i = 0; i < gifts.size(); i++) {
                    if (((Gift) gifts.get(i)).getGiftId() == gift.getGiftId()) {
                        index = i;
                    }
                }

                // A gift this list does not hold changes nothing.
                if (index >= 0) {
                    CommonUtils.removeObject(gifts, gifts.get(index));
                    // The updated gift goes back in at the index it was found at, so the row keeps
                    // its place in the list.
                    gifts.add(index, gift);
                }
                // The list is redrawn even when no gift matched.
                adapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
        // Runs after every case that ends with break, including unknown message codes; the failure
        // path of message 27 clears the dialog itself and returns before this line.
        removeProgressDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same login check and page switch as MyGiftEntryListener.
            case R.id.rlMyGift: {
                if (AppContext.currentUser == null) {
                    AppContext
                            .getInstance()
                            .getLoginManager()
                            .showLogin(
                                    getContext().getString(
                                            R.string.login_default_tip), null,
                                    false);
                } else {
                    MobclickAgent.onEvent(getContext(), "23", "MyGift");
                    AppContext.getInstance().getFlipper()
                            .showPage(VIEW_GIFT_MY);
                }
                break;
            }
            default:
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
        // Each time the transition animation finishes, the list reloads from page 0 behind the
        // progress dialog.
        loadGifts();
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public void onViewResume() {
    }

    private GiftAdapter adapter;
    /**
     * Epoch seconds of the last successful list reply, or of construction; GiftAdapter reads it to
     * choose each gift's state.
     */
    int lastRefreshTime;
    ListView listView;
    List gifts;
    private PullToRefreshView refreshView;
    private TextView noContentView;
    private NormalTitleBar titleBar;
    private TextView subtitleView;
    /**
     * Zero-based page of the last reply; totalPages is the page count reported by the reply.
     */
    private int currentPage;
    private int totalPages;
}
