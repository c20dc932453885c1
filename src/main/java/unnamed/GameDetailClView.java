/*
 * Shows the detail page for one game item: an icon, type and name lines, a description, and up to
 * five optional groups of pz, gk, fb and gl texts. The constructor inflates the layout and caches
 * the child views once, and callers hand in the item through setData. Binding is deferred: when
 * the transition animation ends, onTransAnimEnd shows a progress dialog and posts a ClDetailLoader
 * 200 ms later, whose run calls bindData and then removes the dialog. The only click handled is
 * the back image, which asks the application's flipper to transition back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

public class GameDetailClView extends BaseView implements View.OnClickListener {

    private final Context context;
    private ImageView icon;
    private TextView glName;
    private TextView kind;
    private TextView name;
    private TextView summary;
    private LinearLayout pzLayout1;
    private TextView pzText1;
    private LinearLayout pzLayout2;
    private TextView pzText2;
    private LinearLayout pzLayout3;
    private TextView pzText3;
    private LinearLayout pzLayout4;
    private TextView pzText4;
    private LinearLayout pzLayout5;
    private TextView pzText5;

    /**
     * Per-group texts: the Nth pz, gk, fb and gl values of the item go into the views with suffix
     * N.
     */
    private TextView gkText1;
    private TextView fbText1;
    private TextView glText1;
    private TextView gkText2;
    private TextView fbText2;
    private TextView glText2;
    private TextView gkText3;
    private TextView fbText3;
    private TextView glText3;
    private TextView gkText4;
    private TextView fbText4;
    private TextView glText4;
    private TextView gkText5;
    private TextView fbText5;
    private TextView glText5;

    /**
     * Item read by bindData; it stays null until setData is called, and bindData then leaves every
     * view as inflated.
     */
    private GameItem gameItem;
    private int index = -1;

    public GameDetailClView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);

        mViewId = VIEW_DB_DETAIL_61_CL;
        this.context = getContext();
        // Inflating with this view as root attaches the layout to it, so findViews can look the
        // children up straight after.
        mInflater.inflate(R.layout.gamedb_detail_61_cl, this);

        findViews();
    }

    /**
     * Looks each child up once so bindData can set them without searching again; every id must
     * exist in the layout with the type it is cast to, or the casts and later calls fail.
     */
    private void findViews() {
        icon = (ImageView) findViewById(R.id.ivCLIcon);
        glName = (TextView) findViewById(R.id.tvGLName);
        kind = (TextView) findViewById(R.id.tvKind);
        name = (TextView) findViewById(R.id.tvName);
        summary = (TextView) findViewById(R.id.tvDjjs);

        pzLayout1 = (LinearLayout) findViewById(R.id.llPz1);
        pzLayout2 = (LinearLayout) findViewById(R.id.llPz2);
        pzLayout3 = (LinearLayout) findViewById(R.id.llPz3);
        pzLayout4 = (LinearLayout) findViewById(R.id.llPz4);
        pzLayout5 = (LinearLayout) findViewById(R.id.llPz5);
        gkText1 = (TextView) findViewById(R.id.tvGK1);
        gkText2 = (TextView) findViewById(R.id.tvGK2);
        gkText3 = (TextView) findViewById(R.id.tvGK3);
        gkText4 = (TextView) findViewById(R.id.tvGK4);
        gkText5 = (TextView) findViewById(R.id.tvGK5);
        fbText1 = (TextView) findViewById(R.id.tvFB1);
        fbText2 = (TextView) findViewById(R.id.tvFB2);
        fbText3 = (TextView) findViewById(R.id.tvFB3);
        fbText4 = (TextView) findViewById(R.id.tvFB4);
        fbText5 = (TextView) findViewById(R.id.tvFB5);
        glText1 = (TextView) findViewById(R.id.tvGL1);
        glText2 = (TextView) findViewById(R.id.tvGL2);
        glText3 = (TextView) findViewById(R.id.tvGL3);
        glText4 = (TextView) findViewById(R.id.tvGL4);
        glText5 = (TextView) findViewById(R.id.tvGL5);
        pzText1 = (TextView) findViewById(R.id.tvPz1);
        pzText2 = (TextView) findViewById(R.id.tvPz2);
        pzText3 = (TextView) findViewById(R.id.tvPz3);
        pzText4 = (TextView) findViewById(R.id.tvPz4);
        pzText5 = (TextView) findViewById(R.id.tvPz5);

        // Only the back image gets a click listener here; onClick dispatches on its id.
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    /**
     * Runs on the UI thread through the posted ClDetailLoader and reads whichever item setData
     * stored last.
     */
    final void bindData() {
        if (null != gameItem) {
            // The icon is looked up by the file-name part of the icon URL, not the full URL; when
            // no bitmap comes back the icon keeps its layout image and gets no mask background.
            Bitmap bm = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(gameItem
                    .getIconUrl()));
            if (null != bm) {
                icon.setImageBitmap(bm);
                icon.setScaleType(ImageView.ScaleType.CENTER);
                icon.setBackgroundResource(R.drawable.iv_sc_mask);
            }
            // glName and kind both show the type name, kind through the db_61_kind format string,
            // which must hold one string placeholder.
            glName.setText(gameItem.getTypeName());
            kind.setText(String.format(
                    getResources().getString(R.string.db_61_kind),
                    gameItem.getTypeName()));
            name.setText(String.format(
                    getResources().getString(R.string.db_61_name),
                    gameItem.getName()));
            summary.setText(gameItem.getDescription());

            // Each group is tested on its own pz value only: an empty or null pz skips the whole
            // group even if gk, fb or gl hold text, and a later group can show while an earlier
            // one stays as inflated. The shared tvSccc header is made visible by whichever group
            // shows.
            if (!TextUtils.isEmpty(gameItem.getPz1())) {
                findViewById(R.id.tvSccc).setVisibility(View.VISIBLE);
                pzLayout1.setVisibility(View.VISIBLE);
                pzText1.setText(gameItem.getPz1());
                gkText1.setText(gameItem.getGk1());
                fbText1.setText(gameItem.getFb1());
                glText1.setText(gameItem.getGl1());
            }

            if (!TextUtils.isEmpty(gameItem.getPz2())) {
                findViewById(R.id.tvSccc).setVisibility(View.VISIBLE);
                pzLayout2.setVisibility(View.VISIBLE);
                pzText2.setText(gameItem.getPz2());
                gkText2.setText(gameItem.getGk2());
                fbText2.setText(gameItem.getFb2());
                glText2.setText(gameItem.getGl2());
            }
            if (!TextUtils.isEmpty(gameItem.getPz3())) {
                findViewById(R.id.tvSccc).setVisibility(View.VISIBLE);
                pzLayout3.setVisibility(View.VISIBLE);
                pzText3.setText(gameItem.getPz3());
                gkText3.setText(gameItem.getGk3());
                fbText3.setText(gameItem.getFb3());
                glText3.setText(gameItem.getGl3());
            }
            if (!TextUtils.isEmpty(gameItem.getPz4())) {
                findViewById(R.id.tvSccc).setVisibility(View.VISIBLE);
                pzLayout4.setVisibility(View.VISIBLE);
                pzText4.setText(gameItem.getPz4());
                gkText4.setText(gameItem.getGk4());
                fbText4.setText(gameItem.getFb4());
                glText4.setText(gameItem.getGl4());
            }
            if (!TextUtils.isEmpty(gameItem.getPz5())) {
                findViewById(R.id.tvSccc).setVisibility(View.VISIBLE);
                pzLayout5.setVisibility(View.VISIBLE);
                pzText5.setText(gameItem.getPz5());
                gkText5.setText(gameItem.getGk5());
                fbText5.setText(gameItem.getFb5());
                glText5.setText(gameItem.getGl5());
            }
        }
    }

    /**
     * Only stores the item and index and draws nothing, so it must run before the loader posted in
     * onTransAnimEnd runs for the item to appear.
     */
    public void setData(GameItem item, int index) {
        gameItem = item;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Goes back through the flipper fetched from AppContext rather than a reference
                // held by this view.
                AppContext.getInstance().getFlipper().transitionBack();
                break;
            default:
                break;
        }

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
    public void onTransAnimEnd() {
        // The base handling runs first; the dialog shown next stays up until ClDetailLoader.run
        // removes it after bindData, which is posted on this view with a 200 ms delay.
        super.onTransAnimEnd();

        showProgressDialog(R.string.loading_tip);
        postDelayed(new ClDetailLoader(this), 200);
    }
}
