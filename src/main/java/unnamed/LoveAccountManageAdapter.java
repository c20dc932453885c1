/*
 * List adapter that builds one row per LoveAccount in the owning view's accounts list, which it
 * reads directly and never changes. Each getView call inflates a fresh row and fills in the
 * avatar, an account label chosen by account type, nickname, intro, relative time, sex icon, up to
 * five linked game icons and the good, bad and comment counts. It then stores the account as the
 * tag of each clickable area. The listeners read that tag to act on the row's account, and the
 * delete and top handlers reach the view through the owner field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class LoveAccountManageAdapter extends BaseAdapter {
    /**
     * Owner view: its accounts list backs this adapter, and every listener built here reaches the
     * view through this field.
     */
    final LoveAccountManageView owner;

    LoveAccountManageAdapter(LoveAccountManageView view) {
        owner = view;
    }

    @Override
    public int getCount() {
        return owner.accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever the list changes, for example
        // after moveToTop.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoveAccount account = (LoveAccount) owner.accounts.get(position);
        // A new row is inflated on every call and convertView goes unused, so nothing from a
        // recycled row carries over; parent supplies layout params without attaching the row.
        View itemView = LayoutInflater.from(owner.getContext()).inflate(R.layout.account_list_item_my, parent, false);
        ImageView headView = (ImageView) itemView.findViewById(R.id.ivHead);
        // The avatar is looked up as head image id plus .jpg with argument 1, the same name and
        // argument cacheAvatars uses; on a miss the layout's own image stays.
        Bitmap avatar = ImageCache.getBitmap(account.getHeadImageId() + ".jpg", 1);
        Bitmap roundAvatar;
        if (avatar != null) {
            roundAvatar = CommonUtils.roundCorners(avatar, 50, 0xfff59c48);
            headView.setImageBitmap(roundAvatar);
        }
        TextView accountText = (TextView) itemView.findViewById(R.id.tvAccount);
        accountText.setTypeface(AppContext.getInstance().getTypeface());
        // The default prefix covers every account type other than QQ and WX, SELF included,
        // because the SELF branch below is empty.
        String accountHtml = "\u5E10\u53F7: <b>" + account.getAccount() + "</b>";
        if (account.getAccountType() == LoveAccountType.E_LoveAccountType_QQ)
            accountHtml = "QQ\u53F7: <b>" + account.getAccount() + "</b>";
        else if (account.getAccountType() == LoveAccountType.E_LoveAccountType_WX)
            accountHtml = "\u5FAE\u4FE1\u53F7: <b>" + account.getAccount() + "</b>";
        else if (account.getAccountType() == LoveAccountType.E_LoveAccountType_SELF) {
        }
        // Html.fromHtml turns the <b> tags around the account string into a bold span.
        accountText.setText(Html.fromHtml(accountHtml));
        TextView nickText = (TextView) itemView.findViewById(R.id.tvNickName);
        nickText.setTypeface(AppContext.getInstance().getTypeface());
        String nickLine;
        // the game id is fixed to 59 in this build
        switch (59) {
            case 66:
                nickLine = TextUtils.isEmpty(account.getNickName()) ? "\u670D\u52A1\u5668: \u4E0D\u8BE6"
                        : "\u670D\u52A1\u5668: " + account.getNickName();
                break;
            default:
                // TextUtils.isEmpty is true for both null and "", so either case gets the fixed
                // placeholder after the prefix.
                nickLine = TextUtils.isEmpty(account.getNickName()) ? "\u6E38\u620F\u6635\u79F0: \u795E\u79D8\u4EBA"
                        : "\u6E38\u620F\u6635\u79F0: " + account.getNickName();
                break;
        }
        nickText.setText(nickLine);
        TextView infoText = (TextView) itemView.findViewById(R.id.tvInfo);
        infoText.setTypeface(AppContext.getInstance().getTypeface());
        String intro = "\u4E2A\u4EBA\u4ECB\u7ECD: \u8FD9\u5BB6\u4F19\u5F88\u61D2\uFF0C\u6BDB\u90FD\u6CA1\u7559\u4E0B";
        // Intro follows the same rule: null or empty info keeps the placeholder set just above.
        if (!TextUtils.isEmpty(account.getInfo()))
            intro = "\u4E2A\u4EBA\u4ECB\u7ECD: " + account.getInfo();
        infoText.setText(intro);
        TextView timeText = (TextView) itemView.findViewById(R.id.tvTime);
        timeText.setTypeface(AppContext.getInstance().getTypeface());
        String time = CommonUtils.formatRelativeTime(account.getTime());
        timeText.setText(time);
        ImageView sexView = (ImageView) itemView.findViewById(R.id.ivSex);
        // The male icon is the default; only E_Sex_F switches it, so any other or unset value
        // shows the male icon.
        sexView.setImageResource(R.drawable.nan);
        if (account.getSex() == Gender.E_Sex_F)
            sexView.setImageResource(R.drawable.nv);
        LinearLayout kpLayout = (LinearLayout) itemView.findViewById(R.id.llKp);
        LinearLayout operateLayout = (LinearLayout) itemView.findViewById(R.id.llOprate);
        TextView kpText = (TextView) itemView.findViewById(R.id.tvKp);
        // There are five fixed icon slots; game ids past the fifth have no slot and fall to the
        // switch's default below.
        ImageView kpIcons[] = new ImageView[5];
        kpIcons[0] = (ImageView) itemView.findViewById(R.id.ivKp1);
        kpIcons[1] = (ImageView) itemView.findViewById(R.id.ivKp2);
        kpIcons[2] = (ImageView) itemView.findViewById(R.id.ivKp3);
        kpIcons[3] = (ImageView) itemView.findViewById(R.id.ivKp4);
        kpIcons[4] = (ImageView) itemView.findViewById(R.id.ivKp5);
        // With no linked game ids the operate buttons are shown and the game icon area is hidden;
        // otherwise it is the reverse.
        if (TextUtils.isEmpty(account.getGameIds())) {
            operateLayout.setVisibility(View.VISIBLE);
            kpText.setVisibility(View.GONE);
            kpLayout.setVisibility(View.GONE);
        } else {
            String itemIds[];
            kpLayout.setVisibility(View.VISIBLE);
            kpText.setVisibility(View.VISIBLE);
            operateLayout.setVisibility(View.GONE);
            // Ids are separated by '|', which is escaped because split takes a regex. Example:
            // "3|7" gives two ids, while "3" gives one.
            itemIds = account.getGameIds().split("\\|");
            // A single id fills slot 0 only; Integer.parseInt throws NumberFormatException on a
            // non-numeric id, which ends getView for the row.
            if (itemIds.length <= 1) {
                GameItem singleItem = AppContext.getInstance().getDatabase()
                        .getItemById(Integer.parseInt(itemIds[0]));
                // An unknown id or a missing asset icon leaves the slot as inflated, with no click
                // listener.
                if (singleItem != null) {
                    Bitmap singleIcon = CommonUtils
                            .loadAssetBitmap(CommonUtils
                                    .getFileNameFromPath(singleItem
                                            .getIconUrl()));
                    if (singleIcon != null) {
                        kpIcons[0].setImageBitmap(singleIcon);
                        kpIcons[0]
                                .setOnClickListener(new AccountImageClickListener(owner, singleItem));
                    }
                }
            } else {
                // With several ids, each one is looked up in order and its icon goes to the slot
                // of the same index.
                for (int index = 0; index < itemIds.length; index++) {
                    GameItem gameItem = AppContext
                            .getInstance()
                            .getDatabase()
                            .getItemById(Integer.parseInt(itemIds[index]));
                    if (gameItem != null) {
                        Bitmap icon = CommonUtils
                                .loadAssetBitmap(CommonUtils
                                        .getFileNameFromPath(gameItem
                                                .getIconUrl()));
                        if (icon != null) {
                            // Slots 1 to 4 are made visible here, while slot 0 only gets its image
                            // and listener; an index of 5 or more falls to default. Example:
                            // "1|2|3|4|5|6" fills five slots and the sixth id is dropped.
                            switch (index) {
                                default:
                                    break;
                                case 0:
                                    kpIcons[index].setImageBitmap(icon);
                                    kpIcons[index]
                                            .setOnClickListener(new AccountImageClickListener(owner, gameItem));
                                    break;
                                case 1:
                                    kpIcons[index].setVisibility(View.VISIBLE);
                                    kpIcons[index]
                                            .setImageBitmap(icon);
                                    kpIcons[index]
                                            .setOnClickListener(new AccountImageClickListener(owner, gameItem));
                                    break;
                                case 2:
                                    kpIcons[index].setVisibility(View.VISIBLE);
                                    kpIcons[index]
                                            .setImageBitmap(icon);
                                    kpIcons[index]
                                            .setOnClickListener(new AccountImageClickListener(owner, gameItem));
                                    break;
                                case 3:
                                    kpIcons[index].setVisibility(View.VISIBLE);
                                    kpIcons[index]
                                            .setImageBitmap(icon);
                                    kpIcons[index]
                                            .setOnClickListener(new AccountImageClickListener(owner, gameItem));
                                    break;
                                case 4:
                                    kpIcons[index].setVisibility(View.VISIBLE);
                                    kpIcons[index]
                                            .setImageBitmap(icon);
                                    kpIcons[index]
                                            .setOnClickListener(new AccountImageClickListener(owner, gameItem));
                                    break;
                            }
                        }
                    }
                }

            }
        }
        TextView goodText = (TextView) itemView.findViewById(R.id.tvLoveGood);
        goodText.setTypeface(AppContext.getInstance().getTypeface());
        String goodCount = String.valueOf(account.getGoodCount());
        goodText.setText(goodCount);
        TextView badText = (TextView) itemView.findViewById(R.id.tvLoveBad);
        badText.setTypeface(AppContext.getInstance().getTypeface());
        String badCount = String.valueOf(account.getBadCount());
        badText.setText(badCount);
        TextView commentText = (TextView) itemView.findViewById(R.id.tvLoveComment);
        commentText.setTypeface(AppContext.getInstance().getTypeface());
        String commentCount = String.valueOf(account.getCommentCount());
        commentText.setText(commentCount);
        // The good and bad areas share ManageVoteClickListener and the comment area has its own;
        // each reads the account from the tag set just before.
        LinearLayout goodLayout = (LinearLayout) itemView.findViewById(R.id.llLoveGood);
        goodLayout.setTag(account);
        goodLayout.setOnClickListener(new ManageVoteClickListener(this));
        LinearLayout badLayout = (LinearLayout) itemView.findViewById(R.id.llLoveBad);
        badLayout.setTag(account);
        badLayout.setOnClickListener(new ManageVoteClickListener(this));
        LinearLayout commentLayout = (LinearLayout) itemView.findViewById(R.id.llLoveComment);
        commentLayout.setTag(account);
        commentLayout.setOnClickListener(new ManageCommentClickListener(this));
        // The top and delete buttons carry the account tag too: ToTopClickListener sends a top
        // action, and DeleteClickListener opens the owner's confirm dialog.
        Button topButton = (Button) itemView.findViewById(R.id.btnToTop);
        topButton.setTypeface(AppContext.getInstance().getTypeface());
        topButton.setTag(account);
        topButton.setOnClickListener(new ToTopClickListener(this));
        Button deleteButton = (Button) itemView.findViewById(R.id.btnDelete);
        deleteButton.setTypeface(AppContext.getInstance().getTypeface());
        deleteButton.setTag(account);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        return itemView;
    }

}
