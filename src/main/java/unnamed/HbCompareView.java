/*
 * Shows two game items side by side as a table of fifteen labelled rows, with an image above each
 * column. initView builds the rows in a fixed order and binds them to a RowAdapter, which reads
 * the shared rows list directly. After the page transition, a progress dialog is shown and a
 * LoadDetailTask is posted. A detail arrives through setData or through a message with what 512,
 * and refreshView copies its getters by position into either the left or the right column, so
 * filling one side leaves the other intact.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.ArrayList;

public class HbCompareView extends BaseView implements
        View.OnClickListener {
    private ImageView leftImage;
    private ImageView rightImage;
    private ListView listView;
    private GameItem detail;
    private int index;
    private int side;
    /**
     * Raw list of AttributeRow, package-visible because RowAdapter reads it. Its index order must
     * match the index writes in refreshView.
     */
    ArrayList rows;
    private RowAdapter adapter;

    public HbCompareView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);
        mViewId = VIEW_DB_DETAIL_66_HBDB;
        mInflater.inflate(R.layout.gamedb_detail_66_hbdb, this);
        initView();
    }

    private void initView() {
        leftImage = (ImageView) findViewById(R.id.ibLeft);
        rightImage = (ImageView) findViewById(R.id.ibRight);
        listView = (ListView) findViewById(R.id.listView);

        leftImage.setOnClickListener(this);
        rightImage.setOnClickListener(this);

        // Rows get only a name here; left and right stay null and show empty until refreshView
        // fills them.
        rows = new ArrayList();

        // The fifteen rows are added in the order refreshView indexes them, from 0 for the first
        // label to 14 for the last. Changing, inserting or removing a row here means shifting
        // every matching index in both branches of refreshView.
        AttributeRow tempRow = new AttributeRow(this);
        tempRow.name = "伙伴";
        rows.add(tempRow);

        tempRow = new AttributeRow(this);
        tempRow.name = "职业";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "品质";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "颜色";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "绝技名";
        rows.add(tempRow);

        tempRow = new AttributeRow(this);
        tempRow.name = "初始威力";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "满级威力";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "范围";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "初始物理攻击";
        rows.add(tempRow);

        tempRow = new AttributeRow(this);
        tempRow.name = "初始物理防御";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "初始法术攻击";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "初始法术防御";
        rows.add(tempRow);

        tempRow = new AttributeRow(this);
        tempRow.name = "初始生命值";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "初始命中";
        rows.add(tempRow);
        tempRow = new AttributeRow(this);
        tempRow.name = "初始闪避";
        rows.add(tempRow);

        // The adapter holds this view rather than a copy of the list, so later edits to rows
        // appear after notifyDataSetChanged.
        adapter = new RowAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // The dialog is taken down only in refreshView, after a detail has been applied.
        showProgressDialog(super.getContext()
                .getString(R.string.loading_tip), true);
        post(new LoadDetailTask(this));
    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewResume() {

    }

    /**
     * Writes the current detail into the column chosen by side: 1 fills the left image and left
     * values, and 2 fills the right ones. Any other side changes no row but still removes the
     * dialog. With no detail, it returns before removeProgressDialog, so the dialog stays up.
     */
    public void refreshView() {
        if (detail == null) {
            return;
        }
        if (this.side == 1) {
            // The icon file name is taken from the path of the icon URL; when no bitmap is found
            // for it, the default wallpaper drawable is shown instead.
            Bitmap bm = ItemViews
                    .loadBitmapWithFallback(CommonUtils
                            .getFileNameFromPath(detail
                                    .getIconUrl()));

            if (bm != null) {
                leftImage.setImageBitmap(bm);
            } else {
                leftImage.setImageResource(R.drawable.wallpaper_default);
            }
            ((AttributeRow) rows.get(0)).left = detail.getName();
            ((AttributeRow) rows.get(1)).left = detail.getKind();
            ((AttributeRow) rows.get(2)).left = detail.getQuality();
            ((AttributeRow) rows.get(3)).left = detail.getColor();
            ((AttributeRow) rows.get(4)).left = detail.getSkillName();
            ((AttributeRow) rows.get(5)).left=detail.getInitialPower();
            ((AttributeRow) rows.get(6)).left=detail.getMaxPower();
            ((AttributeRow) rows.get(7)).left=detail.getRange();
            ((AttributeRow) rows.get(8)).left=detail.getInitialPhysicalAttack();
            ((AttributeRow) rows.get(9)).left =detail.getInitialPhysicalDefense();
            ((AttributeRow) rows.get(10)).left =detail.getInitialMagicAttack();
            ((AttributeRow) rows.get(11)).left =detail.getInitialMagicDefense();
            ((AttributeRow) rows.get(12)).left =detail.getInitialHp();
            ((AttributeRow) rows.get(13)).left =detail.getInitialHit();
            ((AttributeRow) rows.get(14)).left =detail.getInitialDodge();

            // The rows were changed in place, so the list must be told to redraw.
            adapter.notifyDataSetChanged();
        } else if (this.side == 2) {
            Bitmap bm = ItemViews
                    .loadBitmapWithFallback(CommonUtils
                            .getFileNameFromPath(detail
                                    .getIconUrl()));
            if (bm != null) {
                rightImage.setImageBitmap(bm);
            } else {
                rightImage.setImageResource(R.drawable.wallpaper_default);
            }
            ((AttributeRow) rows.get(0)).right = detail.getName();
            ((AttributeRow) rows.get(1)).right = detail.getKind();
            ((AttributeRow) rows.get(2)).right = detail.getQuality();
            ((AttributeRow) rows.get(3)).right = detail.getColor();
            ((AttributeRow) rows.get(4)).right = detail.getSkillName();
            ((AttributeRow) rows.get(5)).right=detail.getInitialPower();
            ((AttributeRow) rows.get(6)).right=detail.getMaxPower();
            ((AttributeRow) rows.get(7)).right=detail.getRange();
            ((AttributeRow) rows.get(8)).right=detail.getInitialPhysicalAttack();
            ((AttributeRow) rows.get(9)).right =detail.getInitialPhysicalDefense();
            ((AttributeRow) rows.get(10)).right =detail.getInitialMagicAttack();
            ((AttributeRow) rows.get(11)).right =detail.getInitialMagicDefense();
            ((AttributeRow) rows.get(12)).right =detail.getInitialHp();
            ((AttributeRow) rows.get(13)).right =detail.getInitialHit();
            ((AttributeRow) rows.get(14)).right =detail.getInitialDodge();

            adapter.notifyDataSetChanged();
        }
        removeProgressDialog();
    }

    /**
     * Only stores the values; nothing is drawn until refreshView runs.
     */
    public void setData(GameItem detail, int index, int side) {
        this.detail = detail;
        this.index = index;
        this.side = side;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Message 512 carries a GameItem in obj and the column in arg1: 1 fills the left column, 2
        // fills the right, and any other arg1 is ignored. One message of each kind fills both
        // columns, since each refresh writes only its own side.
        switch (msg.what) {
            case 512:
                if (msg.arg1 == 1) {
                    GameItem item = (GameItem) msg.obj;
                    detail = item;
                    side = 1;
                    refreshView();
                } else if (msg.arg1 == 2) {
                    GameItem item = (GameItem) msg.obj;
                    detail = item;
                    side = 2;
                    refreshView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // For any click, this first switches to the data page and clears the static
        // SearchPageView.tabMode before configuring the returned page.
        BaseView currentView = AppContext
                .getInstance().getFlipper()
                .showPage(VIEW_DATA);
        SearchPageView.tabMode = false;
        switch (v.getId()) {
            case R.id.ibLeft:
                // The configuration is applied only when the shown page is a SearchPageView. The
                // last argument is 1 here and 2 for the right image, the same numbering
                // refreshView uses for side.
                if (currentView instanceof SearchPageView) {
                    ((SearchPageView) currentView)
                            .setCategoryAndSubType(
                                    1,
                                    5,
                                    1);
                }
                break;
            case R.id.ibRight:
                if (currentView instanceof SearchPageView) {
                    ((SearchPageView) currentView)
                            .setCategoryAndSubType(
                                    1,
                                    5,
                                    2);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyBackPressed() {
        // Always false; there is no back-key handling here.
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {

    }
}
