/*
 * Shows one GameItem's detail page. The constructor inflates the layout and caches its widgets,
 * and setItem stores the item. onTransAnimEnd then shows a loading dialog and posts an FsLoadTask,
 * which calls refresh on the UI thread. refresh fills the widgets from the item's name, a picture
 * file named by p46, and attributes p1 to p10.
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
import com.seldaro.qmnc.ui.widget.MyRatingBar;

public class FsDetailView extends BaseView {
    private TextView titleView;
    private ImageView headView;
    private TextView nameView;
    private MyRatingBar ratingBar;
    private TextView fanWeiView;
    private TextView gaiLuView;
    private TextView tiaoJianView;
    private TextView weiLiLeftView;
    private TextView weiLiRightView;
    private TextView xiaoGuoView;
    private TextView faShuView;
    private TextView getWayView;
    private MyGridView gridView;
    /**
     * Set by setItem. refresh dereferences it without a null check, so it must be set before the
     * posted load task runs.
     */
    private GameItem item;

    public FsDetailView(Context context, ITOViewFlipper parent) {
        super(context, parent);
        this.mViewId = VIEW_DB_DETAIL_66_FS;
        // Inflating with this view as root attaches the layout's widgets to it, so initViews can
        // find them with this.findViewById.
        this.mInflater.inflate(R.layout.gamedb_detail_66_fs, this);
        this.initViews();
    }

    private void initViews() {
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        this.headView = (ImageView) this.findViewById(R.id.ivHead);
        this.nameView = (TextView) this.findViewById(R.id.tvName);
        this.ratingBar = (MyRatingBar) this.findViewById(R.id.rbStar);
        this.fanWeiView = (TextView) this.findViewById(R.id.tvFanWei);
        this.gaiLuView = (TextView) this.findViewById(R.id.tvGaiLu);
        this.tiaoJianView = (TextView) this.findViewById(R.id.tvTiaoJian);
        this.weiLiLeftView = (TextView) this.findViewById(R.id.tvWeiLiLeft);
        this.weiLiRightView = (TextView) this.findViewById(R.id.tvWeiLiRight);
        this.xiaoGuoView = (TextView) this.findViewById(R.id.tvXiaoGuoContent);
        this.faShuView = (TextView) this
                .findViewById(R.id.tvFaShuIntroduceContent);
        this.getWayView = (TextView) this.findViewById(R.id.tvGetWayContent);
        this.gridView = (MyGridView) this.findViewById(R.id.gridView);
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
     * Fills every widget from item. It must run on the UI thread because it sets views directly.
     * It also removes the loading dialog itself.
     */
    public void refresh() {
        this.titleView.setText(this.item.getName());
        // Only the file name of the p46 path is passed to the loader. When that file cannot be
        // loaded, the head view gets the default background instead of a bitmap.
        Bitmap bitmap = ItemViews.loadBitmapWithFallback(CommonUtils
                .getFileNameFromPath(this.item.getP(46)));
        if (bitmap != null) {
            this.headView.setImageBitmap(bitmap);
        } else {
            this.headView.setBackgroundResource(R.drawable.wallpaper_default);
        }
        // The name line puts a fixed label before the bare name, which the title also shows.
        this.nameView.setText("名字：" + this.item.getName());
        // p1 holds a star level. Every 星 is stripped, so "5星" becomes 5. Any other non-digit
        // text makes parseInt throw.
        String star = this.item.getP(1);
        if (star.contains("星")) {
            star = star.replaceAll("星", "");
        }
        this.ratingBar.setRating(Integer.parseInt(star));
        // p2, p3 and p4 each follow their own fixed label.
        this.fanWeiView.setText("范围：" + this.item.getP(2));
        this.gaiLuView.setText("触发概率：" + this.item.getP(3));
        this.tiaoJianView.setText("触发条件：" + this.item.getP(4));
        // Both power texts are parsed as HTML, so an orange heading shows on one line and the
        // value from p5 or p6 on the next. Markup inside the value is parsed as well.
        this.weiLiLeftView
                .setText(Html
                        .fromHtml("<font color=\"#f49a25\">初始威力</font><br/>"
                                + this.item.getP(5)));
        this.weiLiRightView
                .setText(Html
                        .fromHtml("<font color=\"#f49a25\">满级威力</font><br/>"
                                + this.item.getP(6)));
        // p7, p8 and p9 are shown as plain text with no label.
        this.xiaoGuoView.setText(this.item.getP(7));
        this.faShuView.setText(this.item.getP(8));
        this.getWayView.setText(this.item.getP(9));
        String gridData = this.item.getP(10);
        // An empty value or "无" hides the tvXY label and leaves the grid without
        // data.
        if (!TextUtils.isEmpty(gridData) && !gridData.equals("无")) {
            // The grid gets the raw p10 string and a null second argument.
            this.gridView.setData(gridData, null);
        } else {
            this.findViewById(R.id.tvXY).setVisibility(View.GONE);
        }
        this.removeProgressDialog();
    }

    public void setItem(GameItem item, int cateId) {
        this.item = item;
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // post queues the load task behind the current UI message, so the loading dialog can
        // appear before refresh fills the widgets.
        this.showProgressDialog(R.string.loading_tip);
        this.post(new FsLoadTask(this));
    }
}
