/*
 * Shows one game item as a detail page with a title, an icon and a column of formatted text lines,
 * plus a grid that appears only when the item has range data. setData stores the item. After the
 * page transition, a progress dialog is shown and a ViewUpdater is posted, which runs updateView
 * and then removes the dialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.MyGridView;

public class ZbDetailView extends BaseView implements View.OnClickListener {
    private GameItem detail;
    private int index;
    private TextView title;
    private ImageView icon;
    private TextView nameText;
    private TextView typeText;
    private TextView colorText;
    private TextView maxDjText;
    private TextView starText;
    private TextView chujiText;
    private TextView manjiText;
    private TextView getWayText;
    private MyGridView gridView;

    public ZbDetailView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);
        mViewId = VIEW_DB_DETAIL_66_ZB;

        mInflater.inflate(R.layout.gamedb_detail_66_zb, this);
        initViews();
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.tvTitle);
        icon = (ImageView) findViewById(R.id.ivIcon);
        nameText = (TextView) findViewById(R.id.tvName);
        typeText = (TextView) findViewById(R.id.tvType);
        colorText = (TextView) findViewById(R.id.tvColor);
        maxDjText = (TextView) findViewById(R.id.tvMaxDj);
        starText = (TextView) findViewById(R.id.tvStar);
        chujiText = (TextView) findViewById(R.id.tvChuji);
        manjiText = (TextView) findViewById(R.id.tvManji);
        getWayText = (TextView) findViewById(R.id.tvGetWayDesc);
        gridView = (MyGridView) findViewById(R.id.gridView);
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // The update runs later from the view's message queue, after this callback returns.
        showProgressDialog(R.string.loading_tip);
        post(new ViewUpdater(this));
    }

    final void updateView() {
        // Without a detail nothing is set, but ViewUpdater still removes the dialog afterwards.
        if (detail == null) {
            return;
        }
        title.setText(detail.getName());
        Bitmap bm = ItemViews.loadBitmapWithFallback(CommonUtils
                .getFileNameFromPath(detail.getIconUrl()));
        if (bm != null) {
            icon.setImageBitmap(bm);
        } else {
            // The fallback drawable is set as the background, not as the image content.
            icon.setBackgroundResource(R.drawable.wallpaper_default);
        }
        nameText.setText(getResources().getString(R.string.db_66_format_name,
                detail.getName()));

        // Each line fills a format string from resources. colorText shows getQuality() and
        // maxDjText shows getColor(), so the getter, not the view name, decides which value
        // appears.
        typeText.setText(getResources().getString(R.string.db_66_format_type,
                detail.getKind()));
        colorText.setText(getResources().getString(R.string.db_66_format_color,
                detail.getQuality()));
        maxDjText.setText(getResources().getString(R.string.db_66_format_zgdj,
                detail.getColor()));

        // Each of these three lines is set only when its value is non-empty. Otherwise the view
        // keeps whatever text it already had, including text from an earlier item.
        if (!TextUtils.isEmpty(detail.getMaxStar())){
        starText.setText(getResources().getString(R.string.db_66_format_zgxj,
                detail.getMaxStar()));}
        if (!TextUtils.isEmpty(detail.getSkillName())){
        // Html.fromHtml parses the formatted string as HTML, so any markup in it is rendered as
        // styling.
        chujiText.setText(Html.fromHtml(getResources().getString(R.string.db_66_zbcssx,
                detail.getSkillName())));}
        if (!TextUtils.isEmpty(detail.getInitialPower())){
        manjiText.setText(Html.fromHtml(getResources().getString(R.string.db_66_zbmjsx,
                detail.getInitialPower())));}
        // Set with no check or format string, so a null or empty value clears the line.
        getWayText.setText(detail.getMaxPower());

        // The label and grid are only ever made visible, never hidden, in this view, so an item
        // without range data leaves them as they were.
        if (!TextUtils.isEmpty(detail.getRange())) {
            findViewById(R.id.tvXY).setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            gridView.setData(detail.getRange(), null);
        }
    }

    public void setData(GameItem detail, int index) {
        this.detail = detail;
        this.index = index;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public boolean onKeyBackPressed() {
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onClick(View v) {

    }
}
