/*
 * Binds the account list held by LoveAccountView to list rows. Each row is filled from one
 * LoveAccount: the avatar from the image cache, the account, nickname, introduction, relative
 * time, gender icon, up to five game icons, and the vote and comment counts. The row's clickable
 * parts carry the account as their tag and get new listeners that call back into the owner view
 * through the owner field. The owner's accounts list and selfId are therefore the state every
 * listener shares.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class LoveAccountAdapter extends BaseAdapter {

    /**
     * The list screen that holds the data; the listeners reach its accounts, selfId, context and
     * vote methods through this field.
     */
    final LoveAccountView owner;

    LoveAccountAdapter(LoveAccountView owner) {
        super();
        this.owner = owner;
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
        // The row position doubles as the id, so ids shift when accounts are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final LoveAccount item = (LoveAccount) owner.accounts.get(position);

        // A new row is inflated on every call and the recycled view argument is discarded, so no
        // icon visibility or listener from an earlier row can carry over.
        view = owner.mInflater.inflate(R.layout.account_list_item, parent, false);

        ImageView headView = (ImageView) view.findViewById(R.id.ivHead);

        // Avatars are cached under "<userId>.jpg". When one is missing, the layout's default image
        // stays and the owner's downloadAvatars fetches it. The image message that follows calls
        // notifyDataSetChanged, and this row is bound again.
        Bitmap bmp = ImageCache.getBitmap(item.getUserId() + ".jpg", 1);
        if (bmp != null) {
            headView.setImageBitmap(CommonUtils.roundCorners(bmp, 50, 0xfff59c48));
        }

        TextView tvAccount = (TextView) view.findViewById(R.id.tvAccount);
        tvAccount.setTypeface(AppContext.getInstance().getTypeface());
        String account = "" + item.getAccount() + "";
        if (item.getAccountType() == LoveAccountType.E_LoveAccountType_QQ) {
            account = "" + item.getAccount() + "";
        } else if (item.getAccountType() == LoveAccountType.E_LoveAccountType_WX) {
            account = "" + item.getAccount() + "";
        } else if (item.getAccountType() == LoveAccountType.E_LoveAccountType_SELF) {

        }
        // The account text goes through Html.fromHtml, so any markup in it is rendered rather than
        // shown literally.
        tvAccount.setText(Html.fromHtml(account));

        TextView tvNickName = (TextView) view.findViewById(R.id.tvNickName);
        tvNickName.setTypeface(AppContext.getInstance().getTypeface());
        String nickName = "";
        // fixed selector: only the default branch is taken
        switch (59) {
        case 66:
            nickName = TextUtils.isEmpty(item.getNickName()) ?
                    "" : ("" + item.getNickName());
            break;
        default:
            // An empty nickname falls back to a fixed placeholder label.
            nickName = TextUtils.isEmpty(item.getNickName()) ?
                    "游戏昵称: 神秘人" : ("" + item.getNickName());
            break;
        }

        tvNickName.setText(nickName);

        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        tvInfo.setTypeface(AppContext.getInstance().getTypeface());
        // An empty introduction likewise falls back to fixed placeholder text.
        String info = TextUtils.isEmpty(item.getInfo()) ?
                "个人介绍: 这家伙很懒，毛都没留下" : ("" + item.getInfo());
        tvInfo.setText(info);

        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        tvTime.setTypeface(AppContext.getInstance().getTypeface());
        tvTime.setText(CommonUtils.formatRelativeTime(item.getTime()));

        ImageView ivSex = (ImageView) view.findViewById(R.id.ivSex);
        // The male icon is the default and is replaced only for Gender.E_Sex_F.
        ivSex.setImageResource(R.drawable.nan);
        if (item.getSex() == Gender.E_Sex_F) {
            ivSex.setImageResource(R.drawable.nv);
        }

        LinearLayout kpLayout = (LinearLayout) view.findViewById(R.id.llKp);
        LinearLayout oprateLayout = (LinearLayout) view.findViewById(R.id.llOprate);
        TextView kp = (TextView) view.findViewById(R.id.tvKp);
        ImageView kpPhoto1 = (ImageView) view.findViewById(R.id.ivKp1);
        ImageView kpPhoto2 = (ImageView) view.findViewById(R.id.ivKp2);
        ImageView kpPhoto3 = (ImageView) view.findViewById(R.id.ivKp3);
        ImageView kpPhoto4 = (ImageView) view.findViewById(R.id.ivKp4);
        ImageView kpPhoto5 = (ImageView) view.findViewById(R.id.ivKp5);

        // With game ids, the row shows the game-icon strip and hides the operation strip; without
        // them, it does the reverse.
        if (!TextUtils.isEmpty(item.getGameIds())) {
            kpLayout.setVisibility(View.VISIBLE);
            kp.setVisibility(View.VISIBLE);

            oprateLayout.setVisibility(View.GONE);

            // The pipe is escaped because split takes a regular expression. For example, "3|7"
            // gives ["3","7"], which puts game 3's icon in the first slot and game 7's in the
            // second. Each piece must parse as a decimal integer.
            String[] ids = item.getGameIds().split("\\|");
            Bitmap photoBmp = null;
            if (ids.length > 1) {
                // Only indexes 0 to 4 have a slot; items and icons for later ids are looked up but
                // not shown.
                for (int i = 0; i < ids.length; i++) {
                    GameItem gameItem =  AppContext.getInstance().getDatabase()
                            .getItemById(Integer.parseInt(ids[i]));
                    // An id with no database entry, or an icon that fails to load, leaves its slot
                    // untouched; slots two to five are made visible only when filled.
                    if (gameItem != null) {
                        photoBmp = CommonUtils.loadAssetBitmap(
                                CommonUtils.getFileNameFromPath(gameItem.getIconUrl()));
                        if (photoBmp != null) {
                            switch (i) {
                            case 0:
                                kpPhoto1.setImageBitmap(photoBmp);
                                // Tapping an icon dispatches its game item through
                                // PhotoClickListener.
                                kpPhoto1.setOnClickListener(new PhotoClickListener(gameItem));
                                break;
                            case 1:
                                kpPhoto2.setVisibility(View.VISIBLE);
                                kpPhoto2.setImageBitmap(photoBmp);
                                kpPhoto2.setOnClickListener(new PhotoClickListener(gameItem));
                                break;
                            case 2:
                                kpPhoto3.setVisibility(View.VISIBLE);
                                kpPhoto3.setImageBitmap(photoBmp);
                                kpPhoto3.setOnClickListener(new PhotoClickListener(gameItem));
                                break;
                            case 3:
                                kpPhoto4.setVisibility(View.VISIBLE);
                                kpPhoto4.setImageBitmap(photoBmp);
                                kpPhoto4.setOnClickListener(new PhotoClickListener(gameItem));
                                break;
                            case 4:
                                kpPhoto5.setVisibility(View.VISIBLE);
                                kpPhoto5.setImageBitmap(photoBmp);
                                kpPhoto5.setOnClickListener(new PhotoClickListener(gameItem));
                                break;
                            }
                        }
                    }
                }
            } else {
                // A single id goes straight to the first slot.
                GameItem gameItem =  AppContext.getInstance().getDatabase()
                        .getItemById(Integer.parseInt(ids[0]));
                if (gameItem != null) {
                    photoBmp = CommonUtils.loadAssetBitmap(
                            CommonUtils.getFileNameFromPath(gameItem.getIconUrl()));
                    if (photoBmp != null) {
                        kpPhoto1.setImageBitmap(photoBmp);
                        kpPhoto1.setOnClickListener(new PhotoClickListener(gameItem));
                    }
                }

            }
        } else {
            oprateLayout.setVisibility(View.VISIBLE);
            kp.setVisibility(View.GONE);

            kpLayout.setVisibility(View.GONE);
        }


        TextView tvGood = (TextView) view.findViewById(R.id.tvLoveGood);
        tvGood.setTypeface(AppContext.getInstance().getTypeface());
        tvGood.setText(item.getGoodCount() + "");
        TextView tvBad = (TextView) view.findViewById(R.id.tvLoveBad);
        tvBad.setTypeface(AppContext.getInstance().getTypeface());
        tvBad.setText(item.getBadCount() + "");
        TextView tvComment = (TextView) view.findViewById(R.id.tvLoveComment);
        tvComment.setTypeface(AppContext.getInstance().getTypeface());
        tvComment.setText(item.getCommentCount() + "");
        Button btnToTop = (Button) view.findViewById(R.id.btnToTop);
        // For the user's own account the button text is cleared. TopOrCopyListener makes the same
        // check to choose between a top request and a copy.
        if (item.getUserId() == owner.selfId) {
            btnToTop.setText("");
        }
        btnToTop.setTypeface(AppContext.getInstance().getTypeface());
        // Each clickable part stores the account as its tag, and the listeners read it back from
        // there instead of using the row position.
        btnToTop.setTag(item);
        btnToTop.setOnClickListener(new TopOrCopyListener(this));

        // The icon is passed to its listener so that it can switch to the selected image on tap.
        ImageView ivGood = (ImageView) view.findViewById(R.id.ivLoveGood);

        LinearLayout llGood = (LinearLayout) view.findViewById(R.id.llLoveGood);
        llGood.setTag(item);
        llGood.setOnClickListener(new GoodClickListener(this, ivGood));

        ImageView ivBad = (ImageView) view.findViewById(R.id.ivLoveBad);
        LinearLayout llBad = (LinearLayout) view.findViewById(R.id.llLoveBad);
        llBad.setTag(item);
        llBad.setOnClickListener(new BadClickListener(this, ivBad));

        LinearLayout llComment = (LinearLayout) view.findViewById(R.id.llLoveComment);
        llComment.setTag(item);
        llComment.setOnClickListener(new CommentClickListener(this));

        return view;
    }
}
