/*
 * Shows one game item's detail page. After each transition animation ends, populate binds the
 * inflated layout's views, fills in the stats, skill and source texts, and builds two icon grids
 * from the item's pipe-separated growth and evolution paths. setItem must store the item and a
 * mode first, since populate reads both: mode 1 shows the compare button and the max-level stats,
 * and mode 2 hides them. Grid icons open this detail page again through DetailSlotClickListener,
 * and the compare button passes the same item and mode to the compare page.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class GameDetailView extends BaseView implements View.OnClickListener {

    /**
     * Number of icons per grid row, also used in the gap calculation and in populate's split into
     * full rows and a remainder row.
     */
    private final int columns = 6;
    /**
     * Icon edge length in dp; the highlighted slot for the current item grows by 4 dp, to 44.
     */
    private final int iconSize = 40;
    // entry id that stands for an arrow between chain items
    private final int arrowItemId = 9932490;
    /**
     * Display mode from setItem: 1 shows the compare button and the max-level block, 2 hides both,
     * and any other value changes neither.
     */
    private int compareMode;
    private GameItem item;
    private ImageView iconView;
    private TextView nameView;
    private TextView typeView;
    private ImageView attributeView;
    private ImageView starView;
    private TextView baseHpView;
    private TextView baseAttackView;
    private TextView baseDefenseView;
    private TextView baseSumView;
    private TextView maxHpView;
    private TextView maxAttackView;
    private TextView maxDefenseView;
    private TextView maxSumView;
    private TextView skillTipView;
    private TextView skillView;
    private TextView maxLevelView;
    private TextView maxLinkView;
    private TextView baseCdView;
    private TextView minCdView;
    private TextView skillDescView;
    private TextView linkSkillView;
    private TextView skillHintView;
    private LinearLayout skillContainer;
    private LinearLayout linkContainer;
    private LinearLayout maxLevelContainer;
    private TextView linkDescView;
    private TextView teamTipView;
    private TextView teamTextView;
    private TextView teamLinkView;
    private ImageView compareButton;
    /**
     * Key/value config rows, reloaded by every populate and searched by findValueByKey for the two
     * tip labels.
     */
    private List relatedItems = new ArrayList();

    /**
     * Sets the page id and inflates the layout into this view; the child views are looked up later
     * by bindViews, each time populate runs.
     */
    public GameDetailView(Context context, ITOViewFlipper viewFlipper) {
        super(context, viewFlipper);
        mViewId = VIEW_DB_DETAIL_33_KP;
        mInflater.inflate(R.layout.gamedb_detail_33_kp, this);
    }

    /**
     * Maps attribute codes 1 to 5 to asset names and any other number to null; a non-numeric
     * string makes parseInt throw NumberFormatException.
     */
    private String getAttributeIconName(String attribute) {
        String iconName;
        switch (Integer.parseInt(attribute)) {
            case 1:
                iconName = "";
                break;
            case 2:
                iconName = "";
                break;
            case 3:
                iconName = "";
                break;
            case 4:
                iconName = "";
                break;
            case 5:
                iconName = "";
                break;
            default:
                iconName = null;
        }
        return iconName;
    }

    /**
     * Puts a separator entry between neighbours, so n parts become 2n-1, for example [a, b, c]
     * becomes [a, sep, b, sep, c]. Arrays of length 0 or 1 come back unchanged.
     */
    private String[] insertSeparators(String[] values) {
        if (values.length > 1) {
            String[] withComma = new String[values.length * 2 - 1];
            for (int i = 0; i < values.length; i++) {
                withComma[i * 2] = values[i];
                if (i != values.length - 1) {
                    withComma[i * 2 + 1] = "";
                }
            }
            return withComma;
        } else {
            return values;
        }
    }

    /**
     * Star ratings 2 to 6 each select their own drawable; 1 and any other number keep the first
     * drawable, and non-numeric input throws from parseInt.
     */
    private int getStarIcon(String star) {
        int resId = R.drawable.db_33_xx_1;
        switch (Integer.parseInt(star)) {
            case 2:
                resId = R.drawable.db_33_xx_2;
                break;
            case 3:
                resId = R.drawable.db_33_xx_3;
                break;
            case 4:
                resId = R.drawable.db_33_xx_4;
                break;
            case 5:
                resId = R.drawable.db_33_xx_5;
                break;
            case 6:
                resId = R.drawable.db_33_xx_6;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Looks up the child views and wires the back and compare buttons to this listener. It reads
     * compareMode, so setItem must run before it.
     */
    private void bindViews() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.ivImg);
        nameView = (TextView) findViewById(R.id.tvCenter1);
        typeView = (TextView) findViewById(R.id.tvType);
        attributeView = (ImageView) findViewById(R.id.ivShuXin);
        starView = (ImageView) findViewById(R.id.ivXingJi);
        baseHpView = (TextView) findViewById(R.id.tvBaseHp);
        baseAttackView = (TextView) findViewById(R.id.tvBaseAt);
        baseDefenseView = (TextView) findViewById(R.id.tvBaseHf);
        baseSumView = (TextView) findViewById(R.id.tvBaseSum);
        maxHpView = (TextView) findViewById(R.id.tvMaxHP);
        maxAttackView = (TextView) findViewById(R.id.tvMaxAt);
        maxDefenseView = (TextView) findViewById(R.id.tvMaxHf);
        maxSumView = (TextView) findViewById(R.id.tvMaxSum);
        skillTipView = (TextView) findViewById(R.id.tvJnTip);
        skillView = (TextView) findViewById(R.id.tvJN);
        maxLevelView = (TextView) findViewById(R.id.tvMaxLev);
        maxLinkView = (TextView) findViewById(R.id.tvMaxJY);
        baseCdView = (TextView) findViewById(R.id.tvBaseCD);
        minCdView = (TextView) findViewById(R.id.tvMinCD);
        skillDescView = (TextView) findViewById(R.id.tvJnDec);
        linkSkillView = (TextView) findViewById(R.id.tvDZJN);
        skillHintView = (TextView) findViewById(R.id.tvJH);
        skillContainer = (LinearLayout) findViewById(R.id.llCZ);
        linkContainer = (LinearLayout) findViewById(R.id.llJH);
        maxLevelContainer = (LinearLayout) findViewById(R.id.llMaxLev);
        linkDescView = (TextView) findViewById(R.id.tvJHDec);
        teamTipView = (TextView) findViewById(R.id.tvHQTip);
        teamTextView = (TextView) findViewById(R.id.tvHQ);
        teamLinkView = (TextView) findViewById(R.id.tvDZJ);
        compareButton = (ImageView) findViewById(R.id.ivCompare);
        compareButton.setOnClickListener(this);

        if (compareMode == 1) {
            compareButton.setVisibility(View.VISIBLE);
        } else if (compareMode == 2) {
            compareButton.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one separator entry only before the last part, so n parts become n+1, for example [a,
     * b, c] becomes [a, b, sep, c]. Arrays of length 0 or 1 are returned as they are.
     */
    private String[] appendSeparator(String[] values) {
        if (values.length > 1) {
            String[] withComma = new String[values.length + 1];
            for (int i = 0; i < values.length - 1; i++) {
                withComma[i] = values[i];
            }
            withComma[withComma.length - 2] = "";
            withComma[withComma.length - 1] = values[values.length - 1];
            return withComma;
        } else {
            return values;
        }
    }

    /**
     * Rebuilds the whole page from item and compareMode. item must be non-null, because it is
     * dereferenced without a check. The progress dialog stays up while this synchronous work runs.
     */
    public void populate() {
        showProgressDialog(R.string.loading_tip);
        bindViews();
        Context context = getContext();
        int iconPx = CommonUtils.dpToPx(context, iconSize);
        // Left margin placed before each slot except the first one in a row.
        int spacing = CommonUtils.calculateGap(iconPx, columns, 24);

        // Replaces the field on every run, so the tip lookups below read the current config rows.
        relatedItems = AppContext.getInstance().getDatabase().getPConfsByType(1);

        nameView.setText(item.getName());

        // The thumbnail comes from bundled assets when a file of that name exists, and from the
        // image cache otherwise; if neither gives a bitmap, the icon keeps its previous
        // background.
        String imageName = CommonUtils.getFileNameFromPath(item.getThumbUrl());
        Bitmap bmp;
        if (CommonUtils.assetExists(imageName)) {
            bmp = CommonUtils.loadAssetBitmap(imageName);
        } else {
            bmp = ImageCache.getBitmap(imageName, 12);
        }
        BitmapDrawable bd;
        if (bmp != null) {
            bd = new BitmapDrawable(bmp);
            iconView.setBackgroundDrawable(bd);
        }

        typeView.setText(new StringBuilder(String.valueOf(item.getMainType())).append("").append(item.getSubType()).toString());

        // The attribute image is set only when the asset bitmap loads; otherwise the view keeps
        // what it had.
        String attributeIcon = getAttributeIconName(item.getAttribute());
        Bitmap attributeBitmap = CommonUtils.loadAssetBitmap(attributeIcon);
        if (attributeBitmap != null) {
            attributeView.setImageBitmap(attributeBitmap);
        }

        int starIcon = getStarIcon(item.getStar());
        starView.setImageResource(starIcon);

        baseHpView.setText(item.getBaseHp());
        baseAttackView.setText(item.getBaseAttack());
        baseDefenseView.setText(item.getBaseDefense());
        baseSumView.setText(item.getBaseSum());

        // Mode 1 shows and fills the max-level, max-exp and max-stat views; mode 2 hides their
        // container and leaves those views untouched.
        if (compareMode == 1) {
            maxLevelContainer.setVisibility(View.VISIBLE);
            maxLevelView.setText(new StringBuilder("").append(item.getMaxLevel()).toString());
            maxLinkView.setText(new StringBuilder("").append(item.getMaxExp()).toString());
            maxHpView.setText(item.getMaxHp());
            maxAttackView.setText(item.getMaxAttack());
            maxDefenseView.setText(item.getMaxDefense());
            maxSumView.setText(item.getMaxSum());
        } else if (compareMode == 2) {
            maxLevelContainer.setVisibility(View.GONE);
        }

        skillTipView.setText(CommonUtils.findValueByKey(relatedItems, ""));
        // Html.fromHtml renders the skill name in the given font color after the fixed label
        // prefix.
        skillView.setText(Html.fromHtml(new StringBuilder("\u4e3b\u52a8\u6280: <font color=\"#3A5FCD\">").append(item.getActiveSkill()).append("</font>").toString()));
        baseCdView.setText(new StringBuilder("").append(item.getBaseCd()).toString());
        minCdView.setText(new StringBuilder("").append(item.getMinCd()).toString());
        skillDescView.setText(item.getSkillDesc());

        teamLinkView.setText(Html.fromHtml(new StringBuilder("\u961f\u957f\u6280: <font color=\"#3A5FCD\">").append(item.getLeaderSkill()).append("</font>").toString()));
        linkSkillView.setText(item.getLeaderSkillDesc());
        skillHintView.setText(new StringBuilder("").toString());

        // Cleared first because populate runs after every transition, and rows from earlier items
        // would otherwise pile up.
        skillContainer.removeAllViews();
        String skills = item.getGrowthPath();
        // The growth path is a pipe-separated list, and split takes a regex, so the pipe is
        // escaped. Separator entries are then placed between the parts before the grid is laid
        // out.
        String[] skillParts = skills.split("\\|");
        skillParts = insertSeparators(skillParts);
        // An empty path splits to a single empty part, so nothing is added and the section stays
        // empty. Otherwise the first part decides between the icon grid and a single text message.
        if (!TextUtils.isEmpty(skillParts[0])) {
            if (skillParts[0].indexOf("") == -1) {
                // Divides the entries into full rows of columns entries plus a remainder row. For
                // example, 9 entries and 6 columns give 1 full row (positions 0 to 5) and 3 extra
                // (positions 6 to 8).
                int total = skillParts.length;
                int rows = total / columns;
                int extra = total % columns;
                for (int i = 0; i < rows; i++) {
                    // Each row is added to the container before its layout params are read,
                    // because addView supplies default LinearLayout params; read earlier, they
                    // would be null.
                    LinearLayout row = new LinearLayout(context);
                    skillContainer.addView(row);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
                    params.topMargin = CommonUtils.dpToPx(context, 7);
                    row.setLayoutParams(params);

                    for (int j = 0; j < columns; j++) {
                        int pos = i * columns + j;
                        if (!TextUtils.isEmpty(skillParts[i]) && skillParts[i].matches("[0-9]+")) {
                            // This plain layout is used only for arrow entries; other entries
                            // replace it with the slot built by createRecommendItem.
                            RelativeLayout slot = new RelativeLayout(context);

                            // An entry equal to arrowItemId draws an arrow image between items;
                            // any other number is looked up as an item id.
                            if (Integer.parseInt(skillParts[pos]) != arrowItemId) {
                                // getItemById must find the id, because its result is dereferenced
                                // at once.
                                GameItem linkedItem = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(skillParts[pos]));
                                slot = CommonUtils.createRecommendItem(context, linkedItem.getIconUrl(), iconSize, iconSize, linkedItem, new DetailSlotClickListener(this));
                                // Stores the linked item as the slot's tag, which is the value
                                // DetailSlotClickListener casts from a clicked view's tag.
                                slot.setTag(linkedItem);
                                int slotSize = iconSize;
                                // The slot for the item being shown gets a red background and a
                                // square 4 dp larger, with its content centred, so 40 dp becomes
                                // 44 dp.
                                if (item.getId() == linkedItem.getId()) {
                                    slot.setBackgroundColor(0xFFFF0000);
                                    slotSize = iconSize + 4;
                                    slot.setGravity(Gravity.CENTER);
                                }
                                // Added to the row before its params are fetched, so they are the
                                // row's LinearLayout params.
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = CommonUtils.dpToPx(context, slotSize);
                                lp.height = CommonUtils.dpToPx(context, slotSize);
                                // The first slot of a row gets no left margin, so the gap only
                                // falls between neighbours.
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            } else {
                                // The arrow image goes into the plain RelativeLayout and is sized
                                // to its content; the slot is then centred vertically in the row
                                // so it lines up with the icons.
                                ImageView arrowIcon = new ImageView(context);
                                arrowIcon.setImageResource(R.drawable.db_33_jt);
                                arrowIcon.setScaleType(ImageView.ScaleType.CENTER);
                                slot.addView(arrowIcon);
                                RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
                                iconLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                iconLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            }
                        }
                    }
                }
                // The remainder row holds the last total % columns entries, starting at position
                // rows * columns.
                if (extra > 0) {
                    LinearLayout row = new LinearLayout(context);
                    skillContainer.addView(row);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
                    params.topMargin = CommonUtils.dpToPx(context, 7);
                    row.setLayoutParams(params);
                    for (int j = 0; j < extra; j++) {
                        int pos = rows * columns + j;
                        // Entries that are empty or not all digits are skipped, so this row may
                        // hold fewer views than extra.
                        if (!TextUtils.isEmpty(skillParts[pos]) && skillParts[pos].matches("[0-9]+")) {
                            RelativeLayout slot = new RelativeLayout(context);

                            if (Integer.parseInt(skillParts[pos]) != arrowItemId) {
                                GameItem linkedItem = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(skillParts[pos]));
                                slot = CommonUtils.createRecommendItem(context, linkedItem.getIconUrl(), iconSize, iconSize, linkedItem, new DetailSlotClickListener(this));
                                row.addView(slot);
                                int slotSize = iconSize;
                                if (item.getId() == linkedItem.getId()) {
                                    slot.setBackgroundColor(0xFFFF0000);
                                    slotSize = iconSize + 4;
                                    slot.setGravity(Gravity.CENTER);
                                }
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = CommonUtils.dpToPx(context, slotSize);
                                lp.height = CommonUtils.dpToPx(context, slotSize);
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            } else {
                                ImageView arrowIcon = new ImageView(context);
                                arrowIcon.setImageResource(R.drawable.db_33_jt);
                                arrowIcon.setScaleType(ImageView.ScaleType.CENTER);
                                slot.addView(arrowIcon);
                                RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
                                iconLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                iconLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            }
                        }
                    }
                }
            } else {
                // The first part is shown as one centred line of 12 sp text in the app typeface,
                // with the normal top margin, in place of a grid.
                TextView message = new TextView(context);
                message.setTypeface(AppContext.getInstance().getTypeface());
                message.setText(skillParts[0]);
                message.setTextColor(context.getResources().getColor(R.color.data_text_color));
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                message.setGravity(Gravity.CENTER_HORIZONTAL);
                skillContainer.addView(message);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) message.getLayoutParams();
                params.topMargin = (int) context.getResources().getDimension(R.dimen.normal_margin);
                message.setLayoutParams(params);
            }
        }

        // The evolution path uses the same split and grid layout as the growth path, but with
        // appendSeparator and without the highlight for the current item.
        linkContainer.removeAllViews();
        String links = item.getEvolutionPath();
        String[] linkParts = links.split("\\|");
        linkParts = appendSeparator(linkParts);
        if (!TextUtils.isEmpty(linkParts[0])) {
            if (linkParts[0].indexOf("") == -1) {
                // For example, the ids a|b|c become [a, b, sep, c], which is 4 entries: 4 / 6
                // gives 0 full rows, so all four go into the remainder row.
                int total = linkParts.length;
                int rows = total / columns;
                int extra = total % columns;
                for (int i = 0; i < rows; i++) {
                    // As in the growth grid, the row is attached before its params are read so
                    // that they exist.
                    LinearLayout row = new LinearLayout(context);
                    linkContainer.addView(row);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
                    params.topMargin = CommonUtils.dpToPx(context, 7);
                    row.setLayoutParams(params);

                    for (int j = 0; j < columns; j++) {
                        int pos = i * columns + j;
                        if (!TextUtils.isEmpty(linkParts[i]) && linkParts[i].matches("[0-9]+")) {
                            RelativeLayout slot = new RelativeLayout(context);

                            if (Integer.parseInt(linkParts[pos]) != arrowItemId) {
                                GameItem linkedItem = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(linkParts[pos]));
                                slot = CommonUtils.createRecommendItem(context, linkedItem.getIconUrl(), iconSize, iconSize, linkedItem, new DetailSlotClickListener(this));
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = CommonUtils.dpToPx(context, iconSize);
                                lp.height = CommonUtils.dpToPx(context, iconSize);
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            } else {
                                ImageView arrowIcon = new ImageView(context);
                                arrowIcon.setImageResource(R.drawable.db_33_jt);
                                arrowIcon.setScaleType(ImageView.ScaleType.CENTER);
                                slot.addView(arrowIcon);
                                RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
                                iconLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                iconLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            }
                        }
                    }
                }
                if (extra > 0) {
                    LinearLayout row = new LinearLayout(context);
                    linkContainer.addView(row);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) row.getLayoutParams();
                    params.topMargin = CommonUtils.dpToPx(context, 7);
                    row.setLayoutParams(params);

                    for (int j = 0; j < extra; j++) {
                        int pos = rows * columns + j;
                        if (!TextUtils.isEmpty(linkParts[pos]) && linkParts[pos].matches("[0-9]+")) {
                            RelativeLayout slot = new RelativeLayout(context);

                            if (Integer.parseInt(linkParts[pos]) != arrowItemId) {
                                GameItem linkedItem = AppContext.getInstance().getDatabase().getItemById(Integer.parseInt(linkParts[pos]));
                                slot = CommonUtils.createRecommendItem(context, linkedItem.getIconUrl(), iconSize, iconSize, linkedItem, new DetailSlotClickListener(this));
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = CommonUtils.dpToPx(context, iconSize);
                                lp.height = CommonUtils.dpToPx(context, iconSize);
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            } else {
                                ImageView arrowIcon = new ImageView(context);
                                arrowIcon.setImageResource(R.drawable.db_33_jt);
                                arrowIcon.setScaleType(ImageView.ScaleType.CENTER);
                                slot.addView(arrowIcon);
                                RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) arrowIcon.getLayoutParams();
                                iconLp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                iconLp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                row.addView(slot);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) slot.getLayoutParams();
                                lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                lp.gravity = Gravity.CENTER_VERTICAL;
                                if (j != 0) {
                                    lp.leftMargin = spacing;
                                }
                                slot.setLayoutParams(lp);
                            }
                        }
                    }
                }
            } else {
                // Text fallback for the evolution path, styled like the growth path message.
                TextView message = new TextView(context);
                message.setTypeface(AppContext.getInstance().getTypeface());
                message.setText(linkParts[0]);
                message.setTextColor(context.getResources().getColor(R.color.data_text_color));
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                message.setGravity(Gravity.CENTER_HORIZONTAL);
                linkContainer.addView(message);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) message.getLayoutParams();
                params.topMargin = (int) context.getResources().getDimension(R.dimen.normal_margin);
                message.setLayoutParams(params);
            }
        }

        linkDescView.setText(item.getEvolutionDesc());

        // The second tip label comes from the same config rows loaded at the start of populate.
        teamTipView.setText(CommonUtils.findValueByKey(relatedItems, ""));
        teamTextView.setText(item.getObtainMethod());

        // Removed only after both grids and all texts are in place.
        removeProgressDialog();
    }

    /**
     * A null item is ignored, and the previous item and mode stay. mode is stored as given, with
     * no range check. Callers call this right after showPage, and populate reads both values once
     * the transition animation ends.
     */
    public void setItem(GameItem item, int mode) {
        if (item != null) {
            this.item = item;
            compareMode = mode;
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Compare opens the compare page and, if it is a KpCompareView, passes the current item, the
     * mode and a true flag; back returns to the previous page.
     */
    @Override
    public void onClick(View v) {
        BaseView targetPage;
        switch (v.getId()) {
            case R.id.ivCompare:
                targetPage = AppContext.getInstance().getFlipper().showPage(VIEW_DB_DETAIL_33_COMPARE);
                if (targetPage instanceof KpCompareView) {
                    ((KpCompareView) targetPage).setData(item, compareMode, true);
                }
                break;
            case R.id.ivBack:
                AppContext.getInstance().getFlipper().transitionBack();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyBackPressed() {
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    /**
     * Calls populate after the base class's animation handling, so the page is rebuilt every time
     * a transition into it ends.
     */
    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        populate();
    }
}
