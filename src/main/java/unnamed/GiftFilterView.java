/*
 * Runs the filter lookup for one gift and lists the accounts it returns. refreshView and the
 * get-account button both send the same request using the stored gift id and filter params. The
 * reply comes back as message 32, and handleMessage either refills the accounts list that the
 * adapter reads or shows the no-data tip. Tapping a row's button copies that account and opens a
 * dialog whose buttons launch or download the game, according to active and packageName.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 34 lists the accounts returned by the filter request for one gift. setParams and
 * setPackageName must run before the transition ends, because refreshView sends the request with
 * those values.
 */
public class GiftFilterView extends BaseView implements View.OnClickListener
{
    private ListView listView;
    private NormalTitleBar titleBar;
    private TextView filterResultText;
    private TextView currentAccountText;
    private Button getAccountButton;

    private AccountListAdapter adapter;

    private String positiveText, negativeText;
    private TextView noAccountTips;
    /**
     * Raw list shared with the adapter, which casts each item to String. Only handleMessage
     * changes it, and every change is followed by notifyDataSetChanged so the ListView sees the
     * new size.
     */
    List accounts = new ArrayList();
    /**
     * A package name when active is true and a download URL otherwise; read by the copy dialog's
     * positive button.
     */
    String packageName;
    /**
     * Also reported with this page's analytics events.
     */
    int giftId;
    boolean active = false;
    private FilterParams filterParams;

    public GiftFilterView(Context context, ITOViewFlipper flipper)
    {
        super(context, flipper);
        mViewId = VIEW_GIFT_FILTER;
        mInflater.inflate(R.layout.gift_fliter, this);
        bindViews();
    }

    private void bindViews()
    {
        listView = (ListView)findViewById(R.id.listView);
        filterResultText = (TextView)findViewById(R.id.tvFliterResult);
        currentAccountText = (TextView)findViewById(R.id.tvFliterNowAccount);
        getAccountButton = (Button)findViewById(R.id.btnGetAccount);
        noAccountTips = (TextView)findViewById(R.id.tvNoAccountTips);
        // The adapter keeps this view so it can read the accounts, the inflater and the gift id.
        adapter = new AccountListAdapter(this);
        listView.setAdapter(adapter);
        getAccountButton.setOnClickListener(this);
        noAccountTips.setOnClickListener(this);
        titleBar = (NormalTitleBar)findViewById(R.id.titleBar);
    }

    /**
     * Package-private so the copy listener can call it. Unlike the detail view, the button labels
     * are chosen afresh from active on each call.
     */
    final void showCopyDialog()
    {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessageRes(R.string.gift_copy_key_msg);

        if (active)
        {
            positiveText = getResources().getString(R.string.gift_active_now);
            negativeText = getResources().getString(R.string.gift_active_after);
        }
        else
        {
            positiveText = getResources().getString(R.string.game_download);
            negativeText = getResources().getString(R.string.cancel);
        }

        dialog.setOkButton(positiveText,    new GiftFilterDialogListener(this, dialog));
        dialog.setCancelButton(negativeText, new GiftFilterCancelListener(this, dialog));
        dialog.show();
    }

    public void refreshView()
    {
        // The progress dialog opened here is closed at the end of handleMessage.
        showProgressDialog(R.string.loading_tip);

        if(titleBar != null)
        {
            titleBar.setTitle(R.string.gift_filter_info);
        }
        AppContext.getInstance().getRequester().sendGetGiftByFilter(giftId, filterParams);
    }

    /**
     * params is stored as given and reused by every filter request; installed is the install state.
     */
    public void setParams(int id, FilterParams params, boolean installed)
    {
        giftId = id;
        filterParams = params;
        active = installed;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Message 32 is the reply to the filter request.
            case 32:
            {
                int errorCode = MessageBridge.getErrorCode(msg);
                if(errorCode == ErrorCode.Succ.getCode())
                {
                    FilterResult result = (FilterResult)msg.obj;
                    if(result.isSuccess() && result.isValid())
                    {
                        // A null or empty account list is shown as no data; the earlier accounts
                        // stay in the list, but the list view is hidden.
                        if(result.getAccounts() == null || result.getAccounts().size() <= 0)
                        {
                            filterResultText.setText(R.string.gift_filter_no_data);
                            noAccountTips.setVisibility(View.VISIBLE);

                            listView.setVisibility(View.GONE);
                        }
                        else
                        {
                            filterResultText.setText(R.string.gift_filter_succ);
                            // Clearing before adding replaces the rows, so repeated requests never
                            // duplicate accounts.
                            accounts.clear();
                            accounts.addAll(result.getAccounts());
                            adapter.notifyDataSetChanged();
                            noAccountTips.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                    }
                    else
                    {
                        filterResultText.setText(R.string.gift_filter_fail);
                        noAccountTips.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
                else if(errorCode == ErrorCode.FilterNoData.getCode())
                {
                    filterResultText.setText(R.string.gift_filter_no_data);
                    noAccountTips.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    // These breaks only leave the switch early; the progress dialog is still
                    // removed after it.
                    break;
                }
                else
                {
                    MessageBridge.showError(getContext(), errorCode);
                    filterResultText.setText(R.string.gift_filter_fail);
                    noAccountTips.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    break;
                }
            }
        }
        // Runs for every message this view receives, not only message 32.
        removeProgressDialog();
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.btnGetAccount:
                MobclickAgent.onEvent(getContext(), "33", String.valueOf(giftId));
                showProgressDialog(R.string.loading_tip);
                // Sends the same request again without clearing the current list; a reply later
                // replaces it.
                AppContext.getInstance().getRequester().sendGetGiftByFilter(giftId, filterParams);
                break;
            case R.id.tvNoAccountTips:
            case R.id.rlTuCao:
                // The tip and the feedback row share one action: log an event, then open the
                // feedback page in mode 1.
                MobclickAgent.onEvent(getContext(), "35", String.valueOf(giftId));
                ((FeedbackView)AppContext.getInstance().
                    getFlipper().showPage(VIEW_FEED_BACK)).setMode(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOrientationChanged(int newOrientation)
    {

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
        // Every finished transition starts a fresh filter request.
        refreshView();
    }

    /**
     * Stored as given; the detail view passes a download URL here when the package is not
     * installed.
     */
    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }
}
