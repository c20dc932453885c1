/*
 * Shows one gift's details and drives claiming and copying its card. setGift must supply the gift
 * before the page's transition animation ends, since onTransAnimEnd calls refreshView, which reads
 * the gift without a null check. refreshView sets the buttons, the install flag, the dialog labels
 * and a card mode from the time window, remaining count, received state and filter flag. The copy
 * button then either sends a claim request or copies the card number, according to that mode. The
 * claim reply comes back as message 29; handleMessage rebuilds the gift as received, refreshes and
 * forwards it to the gift page.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftDetailView extends BaseView implements View.OnClickListener
{
    private ImageView iconImage;
    private TextView titleText;
    private TextView nameText, endTimeText, contentText, ptText, ugText,
                     gameInfoText, infoText, useServerText;
    private TextView cardText;
    private RelativeLayout downloadLayout;

    private Button getGiftButton, copyButton, tuCaoButton;
    private FrameLayout backLayout;
    /**
     * Package-visible so the dialog listeners can read its id, download URL and package name.
     */
    Gift gift;
    /**
     * Set by refreshView from whether the gift's package is installed. The dialog's positive
     * button launches the app when this is true and opens the download URL when it is false.
     */
    boolean active = false;
    /**
     * Labels for the next dialog's two buttons, chosen in refreshView from the install state;
     * showDialog reads them as they stand.
     */
    private String positiveText, negativeText;
    /**
     * Values for cardMode and for the type passed to showDialog. typeGift makes the copy button
     * claim the gift, and typeCard makes it copy the card number. Being constant-valued finals,
     * they can serve as switch case labels.
     */
    private final int typeGift = 0, typeCard = 1;
    /**
     * Starts at typeGift. The ended and not-started branches of refreshView leave it unchanged,
     * but they also disable the copy button.
     */
    protected int cardMode = 0;
    /**
     * Seconds since the epoch, taken once at construction. The time-window checks in refreshView
     * therefore compare against when this view was built.
     */
    private int nowTime;

    public GiftDetailView(Context context, ITOViewFlipper flipper)
    {
        super(context, flipper);
        mViewId = VIEW_GIFT_DETAIL;
        // The layout is inflated into this view before bindViews, because bindViews finds the
        // children by id.
        mInflater.inflate(R.layout.gift_detail, this);
        bindViews();
        nowTime = (int)(System.currentTimeMillis() / 1000);
    }

    /**
     * Builds a two-button dialog. typeGift shows the claim message and typeCard shows the copy
     * message. Both use positiveText and negativeText, which only refreshView sets; any other type
     * leaves the message unset.
     */
    private void showDialog(int type)
    {
        CommonDialog dialog = new CommonDialog(getContext());

        switch (type)
        {
        case typeGift:
            // The resource string's format placeholder receives an HTML font tag, and
            // Html.fromHtml then turns the result into styled text.
            String html = String.format(getResources().getString(R.string.gift_get_msg), "<font color=\"#ed5736\">6</font>");
            dialog.setMessage(Html.fromHtml(html));
            break;
        case typeCard:
            dialog.setMessageRes(R.string.gift_copy_key_msg);
            break;
        }

        dialog.setOkButton(positiveText,    new GiftDialogActionListener(this, dialog));
        dialog.setCancelButton(negativeText, new GiftDialogCancelListener(this, dialog));
        dialog.show();

    }

    /**
     * Looks up the children once. It routes clicks from five of them, plus the title bar's right
     * button, to this view's onClick, and fakes bold on the section titles.
     */
    private void bindViews()
    {
        iconImage = (ImageView)findViewById(R.id.ivIcon);
        nameText = (TextView)findViewById(R.id.tvTitle);
        infoText = (TextView)findViewById(R.id.tvInfo);
        cardText = (TextView)findViewById(R.id.tvCard);
        copyButton = (Button)findViewById(R.id.btnCopy);
        useServerText = (TextView)findViewById(R.id.tvUseServer);
        getGiftButton = (Button)findViewById(R.id.btnGetGift);
        backLayout = (FrameLayout)findViewById(R.id.flBack);
        downloadLayout = (RelativeLayout)findViewById(R.id.rlDownload);
        tuCaoButton = (Button)findViewById(R.id.btnTuCao);
        copyButton.setOnClickListener(this);
        getGiftButton.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        tuCaoButton.setOnClickListener(this);
        TextView endTimeTitle = (TextView)findViewById(R.id.tvEndTimeTitle);
        // Fake bold thickens the drawn glyphs through the view's paint, without needing a bold
        // typeface.
        endTimeTitle.getPaint().setFakeBoldText(true);
        TextView contentTitle = (TextView)findViewById(R.id.tvGiftContentTitle);
        contentTitle.getPaint().setFakeBoldText(true);
        TextView ptTitle = (TextView)findViewById(R.id.tvPtTitle);
        ptTitle.getPaint().setFakeBoldText(true);
        TextView ugTitle = (TextView)findViewById(R.id.tvUgTitle);
        ugTitle.getPaint().setFakeBoldText(true);
        TextView gameInfoTitle = (TextView)findViewById(R.id.tvGameInfoTitle);
        gameInfoTitle.getPaint().setFakeBoldText(true);
        endTimeText = (TextView)findViewById(R.id.tvEndTime);
        contentText = (TextView)findViewById(R.id.tvGiftContent);
        ptText = (TextView)findViewById(R.id.tvPt);
        ugText = (TextView)findViewById(R.id.tvUg);
        gameInfoText = (TextView)findViewById(R.id.tvGameInfo);
        titleText = (TextView)findViewById(R.id.tvNormalTitle);
        findViewById(R.id.btnRight).setOnClickListener(this);
    }

    private void shareGift()
    {
        // Logs a share event with the gift id, then opens the share dialog with the gift title
        // formatted into the share message and a fixed link.
        MobclickAgent.onEvent(getContext(), "34", String.valueOf(gift.getGiftId()));
        ShareDialogHelper shareDialog = new ShareDialogHelper(getContext(),
                "",
                getContext().getString(R.string.game_share_msg, gift.getTitle()),
                "http://www.app-site.example/outer/dl?k=59");
        shareDialog.showShareDialog();
    }

    public void refreshView()
    {
        // Checks run in order: ended, not yet started, none remaining, then open. For example,
        // with nowTime 1000, start 500, end 2000, remain 3 and not received, the open branch is
        // taken; the copy button becomes an enabled claim button and cardMode becomes typeGift.
        Bitmap image = null;
        if(titleText != null)
        {
            titleText.setText(gift.getTitle());
        }
        // The icon is looked up in the image cache by file name with image type 9. This method
        // sets it only on a cache hit; on a miss it only queues a fetch for the icon URL.
        String fileName = CommonUtils.getFileNameFromPath(gift.getIconUrl());
        image = ImageCache.getBitmap(fileName, 9);
        if (image != null)
        {
            iconImage.setImageBitmap(image);
        }
        else
        {
            ImageRequest request = new ImageRequest(null, null, 9, fileName);
            AppContext.getInstance().getRequester().requestUrl(gift.getIconUrl(), request);
        }

        // The install check sets active and both dialog labels together, so the dialog text and
        // the positive action agree.
        if (CommonUtils.isPackageInstalled(getContext(), gift.getPackageName()))
        {
            active = true;
            positiveText = getResources().getString(R.string.gift_active_now);
            negativeText = getResources().getString(R.string.gift_active_after);
        }
        else
        {
            active = false;
            positiveText = getResources().getString(R.string.game_download);
            negativeText = getResources().getString(R.string.cancel);
        }

        nameText.setText(gift.getTitle());
        infoText.setText(gift.getInfo());
        // The comparison is strict, so the gift counts as ended only after its end second and is
        // still claimable at exactly that second.
        if (nowTime > gift.getEndTime())
        {
            getGiftButton.setVisibility(View.INVISIBLE);
            copyButton.setText(R.string.gift_end);
            copyButton.setVisibility(View.VISIBLE);
            copyButton.setEnabled(false);
        }
        else if(nowTime < gift.getStartTime())
        {
          getGiftButton.setVisibility(View.INVISIBLE);
          copyButton.setText(R.string.gift_coming_soon);
          copyButton.setVisibility(View.VISIBLE);
          copyButton.setEnabled(false);
        }
        else if (gift.getRemain() <= 0)
        {
            if (gift.hasFilter())
            {
                getGiftButton.setVisibility(View.VISIBLE);
                getGiftButton.setText(R.string.gift_filter);
            }
            else
            {
                getGiftButton.setVisibility(View.INVISIBLE);
            }

            cardText.setTypeface(AppContext.getInstance().getTypeface());
            if (gift.isReceived())
            {
                cardMode = typeCard;
                String card = "卡号: "
                               +"<font color=\"#2C78F4\">"
                               +gift.getCardNumber()
                               +"</font>";
                cardText.setText(Html.fromHtml(card));
                copyButton.setVisibility(View.VISIBLE);
                copyButton.setText(R.string.gift_copy_key);
                copyButton.setEnabled(true);
            }
            else
            {
                // Not received and none left: the copy button is shown disabled, and the text
                // shows remaining over total.
                cardMode = typeGift;
                String remain = "剩余:" + "<font color=\""+"#7a7878"+"\">"+gift.getRemain()+"</font>";
                String total = "<font color=\""+"#7a7878"+"\">"+gift.getTotal()+"</font>";
                String text = remain + " / " + total;
                cardText.setText(Html.fromHtml(text));
                copyButton.setVisibility(View.VISIBLE);
                copyButton.setText(R.string.gift_over);
                copyButton.setEnabled(false);
            }
        }
        else
        {
            // The gift is open and stock remains, so claiming goes through the copy button and the
            // filter button stays hidden.
            getGiftButton.setVisibility(View.INVISIBLE);
            if(gift.isReceived())
            {
                cardMode = typeCard;
                String card = "卡号: "
                               +"<font color=\"#2C78F4\">"
                               +gift.getCardNumber()
                               +"</font>";
                cardText.setText(Html.fromHtml(card));
                copyButton.setVisibility(View.VISIBLE);
                copyButton.setText(R.string.gift_copy_key);
                copyButton.setEnabled(true);
            }
            else
            {
                cardMode = typeGift;
                String remain = "剩余: " + "<font color=\""+"#2C78F4"+"\">" + gift.getRemain() +
                        " / "  +gift.getTotal() + "</font>";
                cardText.setText(Html.fromHtml(remain));
                copyButton.setVisibility(View.VISIBLE);
                copyButton.setText(R.string.gift_get_now);
                copyButton.setEnabled(true);
            }
        }
        // Start and end are in seconds. Multiplying by 1000L makes the millisecond value a long:
        // 1,700,000,000 × 1000 would overflow an int. Both dates are formatted in the device's
        // default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String fromDay = format.format(new Date(gift.getStartTime() * 1000L));
        String toDay = format.format(new Date(gift.getEndTime() * 1000L));
        String time = "<font color=\""+"#ed5736"+"\">" +fromDay + "</font>" + " 到 " + "<font color=\""+"#ed5736"+"\">" +toDay + "</font>";
        endTimeText.setText(Html.fromHtml(time));
        contentText.setText(gift.getContent());
        ptText.setText(gift.getPt());
        useServerText.setText(gift.getUseServer());
        ugText.setText(gift.getUg());
        gameInfoText.setText(gift.getGameInfo());
        tuCaoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Only stores the gift; the screen updates at the next onTransAnimEnd or claim reply.
     */
    public void setGift(Gift g)
    {
        gift = g;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Message 29 is the reply to the claim request sent from the copy button.
        switch (msg.what)
        {
            case 29:
            {
                int errorCode = MessageBridge.getErrorCode(msg);
                if(errorCode == ErrorCode.Succ.getCode())
                {
                    // On success the claim dialog opens first; the gift is updated only if the
                    // reply also reports success and carries a gift.
                    showDialog(typeGift);
                    ExchangeResult ret = (ExchangeResult)msg.obj;
                    if(ret.isSuccess() && ret.hasGift())
                    {
                        // Replies for any other gift id are ignored, so a late reply cannot
                        // overwrite the gift now shown.
                        if(ret.getGiftId() == gift.getGiftId())
                        {
                            // The gift is rebuilt through its builder with the received card info
                            // and marked as exchanged. Remain is lowered by one locally, so 5
                            // becomes 4 without fetching the gift again.
                            GiftBuilder builder = gift.toBuilder();
                            builder.setGiftInfo(ret.getGift());
                            builder.setExchanged(true);
                            builder.setRemain(gift.getRemain() - 1);
                            gift = builder.build();
                            refreshView();

                            // Message 509 carries the updated gift to the VIEW_GIFT page.
                            Message successMsg = new Message();
                            successMsg.what = 509;
                            successMsg.obj = gift;
                            AppContext.getInstance().getFlipper().
                                dispatchMessageTo(successMsg, VIEW_GIFT);
                        }
                    }
                }
                else if (errorCode == ErrorCode.GiftOver.getCode())
                {
                    // Known claim failures each show their own long centred toast; any other code
                    // goes to MessageBridge.showError.
                    String msgTemp = AppContext.getInstance().
                        getApplicationContext().getString(R.string.gift_over_tip);
                    CommonUtils.showToast(msgTemp, Gravity.CENTER, 0, 0, Toast.LENGTH_LONG);
                }
                else if (errorCode == ErrorCode.GiftFailTime.getCode())
                {
                    String msgTemp = AppContext.getInstance().
                        getApplicationContext().getString(R.string.gift_fail_time);
                    CommonUtils.showToast(msgTemp, Gravity.CENTER, 0, 0, Toast.LENGTH_LONG);
                }
                else if (errorCode == ErrorCode.GiftInvalid.getCode())
                {
                    String msgTemp = AppContext.getInstance().
                        getApplicationContext().getString(R.string.gift_wuxiao_tip);
                    CommonUtils.showToast(msgTemp, Gravity.CENTER, 0, 0, Toast.LENGTH_LONG);
                }
                else
                {
                    MessageBridge.showError(getContext(), errorCode);
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.flBack:
                AppContext.getInstance().getFlipper().transitionBack();
                break;
            case R.id.rlDownload:
                MobclickAgent.onEvent(getContext(), "23", "Download");
                MobclickAgent.onEvent(getContext(), "28", String.valueOf(gift.getGiftId()));
                CommonUtils.openUrl(gift.getDownloadUrl());
                break;
            case R.id.btnRight:
                shareGift();
                break;
            // Requires a logged-in user. The button is briefly disabled, a progress dialog is
            // shown, and the filter page is opened and given the gift id, filter and install
            // state. It is then given the package name if the gift's package is installed, or the
            // download URL otherwise, for its dialog to launch or open.
            case R.id.btnGetGift:
            {
                MobclickAgent.onEvent(getContext(), "32", String.valueOf(gift.getGiftId()));
                if (AppContext.currentUser == null)
                {
                    AppContext.getInstance().getLoginManager().showLogin(getContext().getString(R.string.login_default_tip), null, false);
                }
                else
                {
                    CommonUtils.disableViewTemporarily(getGiftButton, 1);
                    showProgressDialog(getContext().getString(R.string.loading_tip), false);
                    BaseView filterView = AppContext.getInstance().getFlipper().showPage(VIEW_GIFT_FILTER);
                    if(filterView instanceof GiftFilterView)
                    {
                        ((GiftFilterView) filterView).setParams(gift.getGiftId(),
                            gift.getFilter(), active);
                        if(active)
                        {
                            ((GiftFilterView) filterView).setPackageName(gift.getPackageName());
                        }
                        else
                        {
                            ((GiftFilterView) filterView).setPackageName(gift.getDownloadUrl());
                        }

                    }
                }
            }
            break;
            case R.id.btnCopy:
            {
                if (AppContext.currentUser == null)
                {
                    AppContext.getInstance().getLoginManager().showLogin(getContext().getString(R.string.login_default_tip), null, false);
                }
                else
                {
                    // cardMode decides the action. typeGift sends a claim request with the gift id
                    // and filter, whose reply comes back as message 29; typeCard copies the card
                    // number and shows the copy dialog.
                    if(cardMode == typeGift)
                    {
                        CommonUtils.disableViewTemporarily(copyButton, 1);
                        MobclickAgent.onEvent(getContext(), "23", "Get");
                        MobclickAgent.onEvent(getContext(), "26", String.valueOf(gift.getGiftId()));
                        showProgressDialog(getContext().getString(R.string.loading_tip), false);
                        AppContext.getInstance().getRequester().sendGetGift(gift.getGiftId(), gift.getFilter());
                    }
                    else if(cardMode == typeCard)
                    {
                        CommonUtils.disableViewTemporarily(copyButton, 1);
                        MobclickAgent.onEvent(getContext(), "23", "Copy");
                        MobclickAgent.onEvent(getContext(), "27", String.valueOf(gift.getGiftId()));
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Appending an empty string turns the card number into text, whatever its
                        // declared type.
                        clipboard.setText(gift.getCardNumber() + "");
                        showDialog(typeCard);
                    }
                }
            }
            break;
            // Logs an event, then opens the feedback page and sets mode 1 on it only if it really
            // is a FeedbackView.
            case R.id.btnTuCao:
                MobclickAgent.onEvent(getContext(), "35", String.valueOf(gift.getGiftId()));
                BaseView feedback = AppContext.getInstance().
                    getFlipper().showPage(VIEW_FEED_BACK);
                if(feedback instanceof FeedbackView)
                {
                    ((FeedbackView) feedback).setMode(1);
                }
                break;
            case R.id.flShare:
                shareGift();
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

    /**
     * Each finished transition re-reads the gift and redraws everything from it.
     */
    @Override
    public void onTransAnimEnd()
    {
        super.onTransAnimEnd();
        refreshView();
    }
}
