/*
 * Shows the detail page for one game item: icon, type and name lines, a description, two values
 * behind fixed labels, and an optional grid of item slots with labels built at runtime. setData
 * stores the item and index, and onTransAnimEnd shows a progress dialog and posts a DjDetailLoader
 * 200 ms later that calls bindData and then removes the dialog. bindData fills the fixed views
 * and, when gl1 has text, calls buildItemRows to lay out the gl1 entries with the fb1 title and
 * the pz2 labels in rows sized to the screen width. rowLayout and subRowLayout carry the current
 * pair of rows between passes of that loop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

public class GameDetailDjView extends BaseView implements View.OnClickListener {

    private final Context context;
    private ImageView icon;
    private TextView glName;
    private TextView kind;
    private TextView name;
    private TextView bondText;
    private TextView jsdjText;
    private TextView maxText;
    private LinearLayout attrLayout;

    private GameItem gameItem;
    /**
     * Starts at -1, which bindData treats as not set: nothing is bound until setData supplies an
     * index of zero or more.
     */
    private int index = -1;

    /**
     * rowLayout and subRowLayout hold the current pair of rows while buildItemRows loops, so items
     * from later passes go into the pair made earlier; they keep the last pair afterwards.
     */
    private LinearLayout rowLayout;
    private LinearLayout subRowLayout;

    public GameDetailDjView(Context context, ITOViewFlipper flipper) {
        super(context, flipper);

        mViewId = VIEW_DB_DETAIL_61_DJ;
        this.context = getContext();
        // Inflating with this view as root attaches the layout, so findViews can look the children
        // up straight after.
        mInflater.inflate(R.layout.gamedb_detail_61_dj, this);

        findViews();
    }

    private void findViews() {
        icon = (ImageView) findViewById(R.id.ivDJIcon);
        glName = (TextView) findViewById(R.id.tvGLName);
        kind = (TextView) findViewById(R.id.tvKind);
        name = (TextView) findViewById(R.id.tvName);
        bondText = (TextView) findViewById(R.id.tvYpgx);
        jsdjText = (TextView) findViewById(R.id.tvJsdj);
        maxText = (TextView) findViewById(R.id.tvMax);
        attrLayout = (LinearLayout) findViewById(R.id.llSxcl);
        findViewById(R.id.ivBack).setOnClickListener(this);
    }

    final void bindData() {
        // Needs both an item and a non-negative index; otherwise every view stays as inflated.
        if (null != gameItem && index >= 0) {
            Bitmap bm = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(gameItem
                    .getIconUrl()));
            if (null != bm) {
                icon.setImageBitmap(bm);
                icon.setScaleType(ImageView.ScaleType.CENTER);
                icon.setBackgroundResource(R.drawable.iv_sc_mask);
            } else {
                // Without a bitmap the icon gets a default background in place of the mask.
                icon.setBackgroundResource(R.drawable.wallpaper_default);
            }

            glName.setText(gameItem.getTypeName());
            kind.setText(String.format(
                    getResources().getString(R.string.db_61_kind),
                    gameItem.getTypeName()));
            name.setText(String.format(
                    getResources().getString(R.string.db_61_name),
                    gameItem.getName()));
            bondText.setText(gameItem.getDescription());
            // These two reuse pz1 and gk1 as plain values behind fixed label text; a null value
            // shows as the text null through string concatenation.
            jsdjText.setText("解锁等级:" + gameItem.getPz1());
            maxText.setText("携带数量:" + gameItem.getGk1() + "个");

            // The attribute section appears only when gl1 has text; buildItemRows can still add
            // nothing if fb1 or pz2 is empty or the part counts differ, leaving the header shown
            // over an empty layout.
            if (!TextUtils.isEmpty(gameItem.getGl1())) {
                findViewById(R.id.tvSxcl).setVisibility(View.VISIBLE);
                attrLayout.setVisibility(View.VISIBLE);
                // fb1 is the title, gl1 the pipe-separated contents and pz2 the hash-separated
                // labels; 3 goes to each item slot as its divider, 17 is the side inset, 45 the
                // slot width and 12 the padding counted on both sides of a slot.
                buildItemRows(context, gameItem.getFb1(), gameItem.getGl1(),
                        gameItem.getPz2(), attrLayout, 3, 17, 45, 12);
            }

        }

    }

    /**
     * Adds rows of content items to the layout, each row followed by a row
     * with the matching titles; the first title row starts with the given title.
     */
    private void buildItemRows(Context context, String title, String contents,
            String titles, LinearLayout layout, int divider, int sideInset,
            int width, int padding) {
        // All three strings must have text, else nothing is added.
        if (!TextUtils.isEmpty(contents) && !TextUtils.isEmpty(titles)
                && !TextUtils.isEmpty(title)) {
            // split takes a regular expression, hence the escaped pipe; trailing empty parts are
            // dropped, so "a|b|" gives two parts.
            String[] contentParts = contents.split("\\|");
            String[] titleParts = titles.split("#");
            // Contents and labels pair by position, so differing counts add no rows at all.
            if (contentParts.length == titleParts.length) {
                // At 480 px and density 1, usableWidth = 480 - 34 = 446 and slotsPerRow = 446 / 69 =
                // 6. The screen must fit at least one slot, or slotsPerRow is 0 and the divisions
                // throw.
                int usableWidth = CommonUtils.getWidth()
                        - CommonUtils.dpToPx(context,
                                sideInset * 2);
                // With the values bindData passes, 45 + 2 × 12 = 69.
                int slotWidth = width + padding * 2;

                int slotsPerRow = usableWidth / CommonUtils.dpToPx(context, slotWidth);
                // The title takes the first slot, so the slots number contentParts.length + 1.
                int rows = contentParts.length / slotsPerRow + 1;
                int pad = 0;
                // With one row the padding centres the title slot plus all items: for 3 items at
                // 480 px and density 1, pad = (446 - 69 × 4) / 2 = 85.
                if (rows == 1) {
                    pad = (usableWidth - CommonUtils.dpToPx(context,
                            slotWidth * (contentParts.length + 1))) / 2;
                } else {
                    // With more rows the padding is the width left after whole pairs of slots: for
                    // 8 items, rows = 8 / 6 + 1 = 2 and pad = 446 % 138 = 32.
                    pad = usableWidth % (CommonUtils.dpToPx(context, slotWidth) * 2);
                }
                // The same pad goes on both sides and replaces whatever padding the layout had
                // before.
                layout.setPadding(pad, 0, pad, 0);
                // -1 matches no row number, since 1 + k is at least 1, so the first pass always
                // creates a pair.
                int currentRow = -1;
                for (int i = 0; i < contentParts.length; i++) {
                    // Uses i + 1 because the title column takes the first slot. With slotsPerRow 6, row
                    // one holds items 0..4 and each later row holds 6.
                    int k = (i + 1) / slotsPerRow;
                    // k never decreases as i grows, so each pair of rows is created once, when the
                    // first item that belongs in it arrives.
                    if (currentRow != (1 + k)) {
                        {
                            rowLayout = new LinearLayout(context);
                            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                            // The item row is added before its label row, so the layout alternates
                            // items, labels, items, labels.
                            layout.addView(rowLayout);
                            subRowLayout = new LinearLayout(context);
                            subRowLayout
                                    .setOrientation(LinearLayout.HORIZONTAL);
                            layout.addView(subRowLayout);
                            // getLayoutParams is read after addView because the parent
                            // LinearLayout then supplies default LinearLayout.LayoutParams; before
                            // adding it would be null and the field writes would fail.
                            LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) rowLayout
                                    .getLayoutParams();
                            rowParams.width = LinearLayout.LayoutParams.FILL_PARENT;
                            rowParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            rowParams.bottomMargin = 2;
                            rowParams.gravity = Gravity.CENTER;
                            rowLayout.setLayoutParams(rowParams);

                            LinearLayout.LayoutParams subRowParams = (LinearLayout.LayoutParams) subRowLayout
                                    .getLayoutParams();
                            subRowParams.width = LinearLayout.LayoutParams.FILL_PARENT;
                            subRowParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            subRowParams.bottomMargin = 2;
                            subRowParams.gravity = Gravity.CENTER;
                            subRowLayout.setLayoutParams(subRowParams);
                        }
                    }
                    currentRow = 1 + k;
                    // The first pass also fills the first slot of the first pair: the coin icon in
                    // the item row and the title in the label row.
                    if (i == 0) {
                        ItemViews.addCoinIcon(context,
                                padding, rowLayout);
                        // A star is put in front unless the title already holds one anywhere, so
                        // "X" becomes "*X" and "A*B" stays as it is.
                        if (!title.contains("*")) {
                            title = "*" + title;
                        }
                        ItemViews.addNameLabel(context,
                                title, padding, subRowLayout);
                    }
                    // Each content part and the label at the same index go into the current pair,
                    // keeping slots and labels aligned column by column.
                    ItemViews.addItemSlot(context, contentParts[i],
                            padding, rowLayout, divider);
                    ItemViews.addNameLabel(context,
                            titleParts[i], padding, subRowLayout);
                }
            }
        }

    }

    /**
     * Stores only; bindData reads both when the posted loader runs and binds nothing unless index
     * is zero or more.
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
        // The base handling runs first; the dialog shown next stays up until DjDetailLoader.run
        // removes it after bindData, which is posted on this view with a 200 ms delay.
        super.onTransAnimEnd();

        showProgressDialog(R.string.loading_tip);
        postDelayed(new DjDetailLoader(this), 200);
    }

}
