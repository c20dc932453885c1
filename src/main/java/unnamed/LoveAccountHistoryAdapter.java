/*
 * List adapter for the history view's items that builds one row per LoveAccount. getView inflates
 * a fresh row on each call and fills in the avatar, account, nickname, intro, time, sex and
 * counts. It shows either game icons or the vote/comment bar, depending on whether the account
 * lists game ids. It tags the account onto the copy button and the three action areas and attaches
 * listeners that read that tag back, so every click handler acts on its own row's account.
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

class LoveAccountHistoryAdapter extends BaseAdapter  {
    final LoveAccountHistoryView view;

    LoveAccountHistoryAdapter(LoveAccountHistoryView view) {
        this.view = view;
    }

    @Override
    public int getCount() {
        return this.view.items.size();
    }

    @Override
    public Object getItem(int position) {
        return view.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoveAccount acct = (LoveAccount) view.items.get(position);

        final LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // convertView is ignored and a new row is inflated every time. Because of this,
        // visibilities and listeners from an earlier row never carry over, and the extra icons
        // start from the layout defaults.
        View row = inflater.inflate(R.layout.account_list_item, parent, false);

        ImageView headView = (ImageView) row.findViewById(R.id.ivHead);
        // The avatar is looked up by the user id plus ".jpg". If no bitmap is returned, the
        // layout's default image stays.
        Bitmap avatar = ImageCache.getBitmap(acct.getUserId() + ".jpg", 1);
        if (avatar != null) {
            // The bitmap goes through CommonUtils.roundCorners with the given radius and color
            // before it is shown.
            avatar = CommonUtils.roundCorners(avatar, 50, 0xfff59c48);
            headView.setImageBitmap(avatar);
        }

        TextView accountText = (TextView) row.findViewById(R.id.tvAccount);
        accountText.setTypeface(AppContext.getInstance().getTypeface());

        // The label starts with the generic account prefix. QQ and WeChat types get their own
        // prefix, and the account text is wrapped in bold tags.
        String str = "帐号: <b>" + acct.getAccount() + "</b>";
        if (acct.getAccountType() == LoveAccountType.E_LoveAccountType_QQ) {
            str = "QQ号: <b>" + acct.getAccount() + "</b>";
        } else if (acct.getAccountType() == LoveAccountType.E_LoveAccountType_WX) {
            str = "微信号: <b>" + acct.getAccount() + "</b>";
        } else if (acct.getAccountType() == LoveAccountType.E_LoveAccountType_SELF) {
            str = "帐号: <b>" + acct.getAccount() + "</b>";
        }

        // Html.fromHtml turns the bold tags into styled text for the TextView.
        accountText.setText(Html.fromHtml(str));


        TextView nickText = (TextView) row.findViewById(R.id.tvNickName);
        nickText.setTypeface(AppContext.getInstance().getTypeface());

        // 66 would show the server label instead of the nickname
        switch (59) {
            case 66:
            {
                str = TextUtils.isEmpty(acct.getNickName()) ? "服务器: 不详" : "服务器: " + acct.getNickName();
            }
            break;
            default:
            {
                // A null or empty nickname shows a fixed placeholder name instead.
                str = TextUtils.isEmpty(acct.getNickName()) ? "游戏昵称: 神秘人" : "游戏昵称: " + acct.getNickName();
            }
            break;
        }

        nickText.setText(str);

        TextView infoText = (TextView) row.findViewById(R.id.tvInfo);
        infoText.setTypeface(AppContext.getInstance().getTypeface());
        // A null or empty intro shows a fixed placeholder text.
        str = TextUtils.isEmpty(acct.getInfo()) ? "个人介绍: 这家伙很懒，毛都没留下" : "个人介绍: " + acct.getInfo();
        infoText.setText(str);

        TextView timeText = (TextView) row.findViewById(R.id.tvTime);
        timeText.setTypeface(AppContext.getInstance().getTypeface());
        str = CommonUtils.formatRelativeTime(acct.getTime());
        timeText.setText(str);

        ImageView sexView = (ImageView) row.findViewById(R.id.ivSex);
        // The male icon is the default. Only E_Sex_F switches it to the female icon.
        sexView.setImageResource(R.drawable.nan);
        if (acct.getSex() == Gender.E_Sex_F) {
            sexView.setImageResource(R.drawable.nv);
        }

        LinearLayout llKp = (LinearLayout) row.findViewById(R.id.llKp);
        LinearLayout llOprate = (LinearLayout) row.findViewById(R.id.llOprate);
        TextView kpText = (TextView) row.findViewById(R.id.tvKp);
        ImageView ivKp1 = (ImageView) row.findViewById(R.id.ivKp1);
        ImageView ivKp2 = (ImageView) row.findViewById(R.id.ivKp2);
        ImageView ivKp3 = (ImageView) row.findViewById(R.id.ivKp3);
        ImageView ivKp4 = (ImageView) row.findViewById(R.id.ivKp4);
        ImageView ivKp5 = (ImageView) row.findViewById(R.id.ivKp5);
        // With game ids, the row shows the icon strip and its label and hides the vote/comment
        // bar. With no ids it does the reverse.
        if(!TextUtils.isEmpty(acct.getGameIds())){
            llKp.setVisibility(View.VISIBLE);
            kpText.setVisibility(View.VISIBLE);
            llOprate.setVisibility(View.GONE);
            final String gameIds = acct.getGameIds();
            // Ids are separated by "|", which is escaped because split takes a regex. Example:
            // "3|7" gives ["3","7"]. A non-numeric id makes parseInt throw.
            String[] ids = gameIds.split("\\|");
            // A single id fills only the first icon. ivKp1 needs no visibility change here, unlike
            // the other four slots.
            if(ids.length <=1){
                GameItem item =  AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(ids[0]));
                if(item != null) {
                    Bitmap bitmap = CommonUtils.loadAssetBitmap(CommonUtils.getFileNameFromPath(item.getIconUrl()));
                    if (bitmap != null) {
                        ivKp1.setImageBitmap(bitmap);
                        ivKp1.setOnClickListener(new PictureClickListener(view,item));
                    }
                }
            }else {
                // Index i picks the slot, so only the first five ids are shown and later ones fall
                // through the switch. An id with no database item or no asset bitmap leaves its
                // slot as the layout made it.
                for(int i =0;i<ids.length;i++){
                    GameItem item = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(ids[i]));
                    if(item != null){
                        Bitmap bitmap = CommonUtils.loadAssetBitmap(CommonUtils.getFileNameFromPath(item.getIconUrl()));
                        if(bitmap != null){
                            switch (i){
                                case 0:
                                    ivKp1.setImageBitmap(bitmap);
                                    ivKp1.setOnClickListener(new PictureClickListener(view,item));
                                    break;
                                case 1:
                                    ivKp2.setVisibility(View.VISIBLE);
                                    ivKp2.setImageBitmap(bitmap);
                                    ivKp2.setOnClickListener(new PictureClickListener(view,item));
                                    break;
                                case 2:
                                    ivKp3.setVisibility(View.VISIBLE);
                                    ivKp3.setImageBitmap(bitmap);
                                    ivKp3.setOnClickListener(new PictureClickListener(view,item));
                                    break;
                                case 3:
                                    ivKp4.setVisibility(View.VISIBLE);
                                    ivKp4.setImageBitmap(bitmap);
                                    ivKp4.setOnClickListener(new PictureClickListener(view,item));
                                    break;
                                case 4:
                                    ivKp5.setVisibility(View.VISIBLE);
                                    ivKp5.setImageBitmap(bitmap);
                                    ivKp5.setOnClickListener(new PictureClickListener(view,item));
                                    break;
                            }
                        }
                    }
                }
            }
        }else{
            llOprate.setVisibility(View.VISIBLE);
            kpText.setVisibility(View.GONE);
            llKp.setVisibility(View.GONE);
        }

        //赞
        TextView goodText = (TextView) row.findViewById(R.id.tvLoveGood);
        goodText.setTypeface(AppContext.getInstance().getTypeface());
        // Counts are shown as plain numbers. The vote runnables update them by replacing the
        // account and refreshing the adapter.
        goodText.setText(acct.getGoodCount() + "");

        TextView badText = (TextView) row.findViewById(R.id.tvLoveBad);
        badText.setTypeface(AppContext.getInstance().getTypeface());
        badText.setText(acct.getBadCount() + "");

        TextView commentText = (TextView) row.findViewById(R.id.tvLoveComment);
        commentText.setTypeface(AppContext.getInstance().getTypeface());
        commentText.setText(acct.getCommentCount() + "");


        Button copyButton = (Button) row.findViewById(R.id.btnToTop);
        copyButton.setTypeface(AppContext.getInstance().getTypeface());
        // The same account object is tagged on each clickable part, and every listener gets it
        // back with getTag.
        copyButton.setTag(acct);
        copyButton.setOnClickListener(new CopyAccountClickListener(this));

        ImageView goodIco = (ImageView) row.findViewById(R.id.ivLoveGood); //赞图标
        LinearLayout ll = (LinearLayout) row.findViewById(R.id.llLoveGood);
        ll.setTag(acct);
        // The icon is passed in so that the listener can switch it to the selected image when the
        // vote is accepted.
        ll.setOnClickListener(new HistoryGoodClickListener(this, goodIco));

        ImageView badIco = (ImageView) row.findViewById(R.id.ivLoveBad); //踩图标
        ll = (LinearLayout) row.findViewById(R.id.llLoveBad);
        ll.setTag(acct);
        ll.setOnClickListener(new HistoryBadClickListener(this, badIco));

        // The comment area gets no icon, because its listener only navigates to the comment page.
        ll = (LinearLayout) row.findViewById(R.id.llLoveComment);
        ll.setTag(acct);
        ll.setOnClickListener(new HistoryCommentClickListener(this));

        return row;
    }

}
