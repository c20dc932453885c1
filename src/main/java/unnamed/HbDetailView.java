/*
 * Shows one GameItem's detail page, with up to six optional slot panels and a compare button.
 * setItem stores the item and its position. onTransAnimEnd shows a loading dialog and posts an
 * HbLoadTask, whose refresh inflates a panel for each slot that has a name. It then fills the
 * title, head image, labels, rating and formatted texts from attributes p1 to p45. The compare
 * button opens the compare page with the same item and position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.LandBtnBack;
import com.seldaro.qmnc.ui.widget.MyGridView;
import com.seldaro.qmnc.ui.widget.MyRatingBar;

/**
 * The view is its own click listener, registered only on the compare button.
 */
public class HbDetailView extends BaseView implements View.OnClickListener {
    private LandBtnBack backButton;
    private TextView titleView;
    private ImageButton compareButton;
    private ImageView headView;
    private TextView nameView;
    private TextView workView;
    private MyRatingBar ratingBar;
    private TextView colorView;
    private TextView levelView;
    private TextView stuntView;
    private TextView yhjnView;
    private TextView propertyLeftView;
    private TextView propertyRightView;
    private TextView introduceView;
    private TextView getWayView;
    /**
     * Set by setItem. refresh returns at once while it is null, but onClick passes it on as it is.
     */
    private GameItem item;
    /**
     * Kept from setItem only to be handed to the compare page.
     */
    private int position;

    public HbDetailView(Context context, ITOViewFlipper parent) {
        super(context, parent);
        this.mViewId = VIEW_DB_DETAIL_66_HB;
        this.mInflater.inflate(R.layout.gamedb_detail_66_hb, this);
        this.initViews();
    }

    private void initViews() {
        this.backButton = (LandBtnBack) this.findViewById(R.id.landBtnBack);
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        this.compareButton = (ImageButton) this.findViewById(R.id.ibCompare);
        this.headView = (ImageView) this.findViewById(R.id.ivHead);
        this.nameView = (TextView) this.findViewById(R.id.tvName);
        this.workView = (TextView) this.findViewById(R.id.tvWork);
        this.ratingBar = (MyRatingBar) this.findViewById(R.id.rbPZ);
        this.colorView = (TextView) this.findViewById(R.id.tvColor);
        this.levelView = (TextView) this.findViewById(R.id.tvLevel);
        this.stuntView = (TextView) this.findViewById(R.id.tvStuntContent);
        this.yhjnView = (TextView) this.findViewById(R.id.tvYHJNContent);
        this.propertyLeftView = (TextView) this
                .findViewById(R.id.tvPropertyContentLeft);
        this.propertyRightView = (TextView) this
                .findViewById(R.id.tvPropertyContentRight);
        this.introduceView = (TextView) this
                .findViewById(R.id.tvIntroduceContent);
        this.getWayView = (TextView) this.findViewById(R.id.tvGetWayContent);
        // The listener goes on the view found by id, which is the same view that compareButton
        // holds.
        this.findViewById(R.id.ibCompare).setOnClickListener(this);
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public boolean onKeyBackPressed() {
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * The compare button opens view 55 and hands it the item, position and 1, but only when that
     * view is a HbCompareView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibCompare:
                BaseView page = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_66_HBDB);
                if (page instanceof HbCompareView) {
                    ((HbCompareView) page).setData(this.item,
                            this.position, 1);
                }
            default:
        }
    }

    /**
     * Builds the page from item. It must run on the UI thread because it inflates views and adds
     * them to the container. With no item it returns before touching any widget.
     */
    public void refresh() {
        if (item == null) {
            return;
        }
        // Slot panels are appended to this container in slot order, 0 to 5, so their order on
        // screen follows the attribute order.
        LinearLayout container = (LinearLayout) this.findViewById(R.id.llXYContainer);
        // Becomes true once any slot has a name. If none does, the slot heading and its container
        // are both hidden after the loop.
        boolean hasSlot = false;
        // There are six optional slots, and slot i reads three attributes starting at 14 + 3 × i:
        // name, content and grid data. For example, slot 2 uses p20, p21 and p22.
        for (int i = 0; i < 6; i++) {
            View xy;
            switch (i) {
                case 0:
                    // A slot counts only when its name attribute is non-empty. Its content and
                    // grid data are shown even when they are empty.
                    if (!TextUtils.isEmpty(item.getP(14))) {
                        hasSlot = true;
                        // Inflated with a null parent, so the item layout's own root layout
                        // attributes are dropped. addView then gives the panel the container's
                        // default layout params.
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(14));
                        tvContent.setText(item.getP(15));
                        // The grid gets the raw p16 string and a null second argument, as in every
                        // other slot.
                        gridView.setData(item.getP(16), null);
                        container.addView(xy);
                    }
                    break;
                case 1:
                    // Slot 1 follows the same pattern: name p17, content p18, grid p19.
                    if (!TextUtils.isEmpty(item.getP(17))) {
                        hasSlot = true;
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(17));
                        tvContent.setText(item.getP(18));
                        gridView.setData(item.getP(19), null);
                        container.addView(xy);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(item.getP(20))) {
                        hasSlot = true;
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(20));
                        tvContent.setText(item.getP(21));
                        gridView.setData(item.getP(22), null);
                        container.addView(xy);
                    }
                    break;
                case 3:
                    // Slot 3 uses p23 for the name, p24 for the content and p25 for the grid.
                    if (!TextUtils.isEmpty(item.getP(23))) {
                        hasSlot = true;
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(23));
                        tvContent.setText(item.getP(24));
                        gridView.setData(item.getP(25), null);
                        container.addView(xy);
                    }
                    break;
                case 4:
                    // Slot 4 uses p26, p27 and p28 in the same roles.
                    if (!TextUtils.isEmpty(item.getP(26))) {
                        hasSlot = true;
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(26));
                        tvContent.setText(item.getP(27));
                        gridView.setData(item.getP(28), null);
                        container.addView(xy);
                    }
                    break;
                case 5:
                    // Slot 5 is the last one, using p29, p30 and p31, so the slots fill the whole
                    // range p14 to p31.
                    if (!TextUtils.isEmpty(item.getP(29))) {
                        hasSlot = true;
                        xy = LayoutInflater.from(getContext()).
                                inflate(R.layout.gamedb_detail_66_xy_item, null);
                        TextView tvName = (TextView) xy.findViewById(R.id.tvYHJN);
                        TextView tvContent = (TextView) xy.findViewById(R.id.tvYHJNContent);
                        MyGridView gridView = (MyGridView) xy.findViewById(R.id.gridView);
                        tvName.setText(item.getP(29));
                        tvContent.setText(item.getP(30));
                        gridView.setData(item.getP(31), null);
                        container.addView(xy);
                    }
                    break;
            }

        }
        // Hiding the heading together with the container keeps an empty slot section off the
        // screen.
        if(!hasSlot){
            findViewById(R.id.tvXY).setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }


        this.titleView.setText(this.item.getName());
        Bitmap bitmap = ItemViews.loadBitmapWithFallback(CommonUtils
                .getFileNameFromPath(this.item.getIconUrl()));
        // A null bitmap leaves the head view with whatever the layout gave it, since no default
        // image is set here.
        if (bitmap != null) {
            this.headView.setImageBitmap(bitmap);
        }
        this.nameView.setText("名字:" + this.item.getName());
        // p1, p3 and p4 each follow their own fixed label, and an empty value shows just the
        // label.
        this.workView.setText("职业:" + this.item.getP(1));
        this.colorView.setText("颜色:" + this.item.getP(3));
        this.levelView.setText("最高等级:" + this.item.getP(4));
        // The rating is read from p2 only when p4 is non-empty and p2 contains 星. "3星"
        // splits to ["3"], giving 3. A non-numeric part before 星 makes parseInt throw.
        if (!TextUtils.isEmpty(item.getP(4))) {
            if (item.getP(2).contains("星")) {
                String[] starParts = item.getP(2).split("星");
                // split never returns null. For p2 equal to 星 alone it returns an empty array, and
                // the length check then leaves the rating unset.
                if (starParts != null && starParts.length > 0) {
                    this.ratingBar.setRating(Integer.parseInt(starParts[0]));
                }
            }
        }

        // Each text is a formatted string resource filled with positional attributes and then
        // parsed as HTML, so markup in the resource or in the values takes effect. Here p5 to p9
        // fill five arguments and p10 to p13 fill four.
        this.stuntView.setText(Html.fromHtml(getResources().getString(R.string.db_66_hbjjdesc,
                item.getP(5), item.getP(6), item.getP(7), item.getP(8), item.getP(9))));
        this.yhjnView.setText(Html.fromHtml(getResources().getString(R.string.db_66_hbyhdesc,
                item.getP(10), item.getP(11), item.getP(12), item.getP(13))));
        // The left property column takes p32 to p38 and the right one takes p39 to p43, after the
        // slot range p14 to p31.
        this.propertyLeftView.setText(Html.fromHtml(getResources().getString(R.string.db_66_hbcjsx,
                item.getP(32), item.getP(33), item.getP(34), item.getP(35), item.getP(36), item.getP(37), item.getP(38))));
        this.propertyRightView.setText(Html.fromHtml(getResources().getString(R.string.db_66_hbmjsx,
                item.getP(39), item.getP(40), item.getP(41), item.getP(42), item.getP(43))));

        // An empty p44 or p45 leaves the layout's own text in that view.
        if (!TextUtils.isEmpty(item.getP(44))) {
            this.introduceView.setText(item.getP(44));
        }
        if (!TextUtils.isEmpty(item.getP(45))) {
            this.getWayView.setText(item.getP(45));
        }
    }

    /**
     * Keeps the item and its position, which the compare button hands on.
     */
    public void setItem(GameItem item, int position) {
        // Only stores the values. The page is not updated until refresh runs from the posted load
        // task.
        this.item = item;
        this.position = position;
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // The dialog is shown before the task is posted, so it is visible while refresh runs later
        // on the UI thread.
        this.showProgressDialog(R.string.loading_tip);
        this.post(new HbLoadTask(this));
    }
}
