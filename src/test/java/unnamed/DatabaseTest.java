/*
 * Drives the app's pages under Robolectric and checks what each page binds from the game database
 * and the local server's data. Each test calls AppStart.launch first. It then moves through the
 * ITOViewFlipper that AppContext holds by clicking views, by showPage with a page id, or through
 * DataDispatcher. It asserts on getCurrentViewITOId and on the current page's views. Pages opened
 * by showPage or DataDispatcher are settled before their views are read. Small static helpers read
 * the flipper's current page, building list rows through their adapters and finding text or click
 * targets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seldaro.qmnc.AppStart;
import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.MyGridView;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/**
	 * Looked up through AppContext on every call instead of being kept in a field, so after a
	 * launch or AppStart.startActivity the helpers read whichever flipper AppContext then holds.
	 */
	private static ITOViewFlipper flipper() {
		return AppContext.getInstance().getFlipper();
	}

	/**
	 * Walks the TypeTabView page through the first list load, a tab switch, the see-all button, a
	 * read article and see-all again from another tab; the lists taken from page.pageList are held
	 * in locals and checked again after later clicks, so the assertions follow those same objects.
	 */
	@Test
	public void strategyToolOpensTabsWithTheNewestList() throws Exception {
		AppStart.launch();
		AppStart.click(flipper().getCurrent().findViewById(1));
		// The cast holds only if clicking the child with id 1 replaced the current page with a
		// TypeTabView.
		final TypeTabView page = (TypeTabView) flipper().getCurrent();
		assertEquals(43, flipper().getCurrentViewITOId());
		// The item count is waited on before it is read, so the size and title checks do not race
		// the first list's load.
		AppStart.waitFor(() -> ((TypeListPage) page.pageList.get(0)).items.size() > 0);
		TypeListPage list = (TypeListPage) page.pageList.get(0);
		assertEquals(10, list.items.size());
		assertEquals("竞技场进阶攻略", ((Article) list.items.get(0)).getTitle());
		// Tab views and pageList entries share indexes: clicking tab child 2 below drives
		// pageList.get(2) and pager item 2.
		assertEquals(4, page.tabContainer.getChildCount());
		assertEquals("新手攻略", ((TextView) page.tabContainer.getChildAt(1)).getText().toString());

		// A column tab loads that column's list; the chosen tab turns orange.
		AppStart.click(page.tabContainer.getChildAt(2));
		final TypeListPage column = (TypeListPage) page.pageList.get(2);
		AppStart.waitFor(() -> column.items.size() > 0);
		assertEquals(2, column.items.size());
		assertEquals(2, page.pager.getCurrentItem());
		// Only the chosen tab takes the orange colour; tab 0, chosen before the click, falls back
		// to the dark colour, both at alpha 245.
		assertEquals(Color.argb(245, 255, 138, 0), ((TextView) page.tabContainer.getChildAt(2)).getCurrentTextColor());
		assertEquals(Color.argb(245, 26, 26, 26), ((TextView) page.tabContainer.getChildAt(0)).getCurrentTextColor());

		// The see-all button empties every list and reloads only the current one.
		AppStart.click(page.findViewById(R.id.btnRight));
		// After see-all, the current column reloads its two items while tab 0's list stays empty
		// with firstLoad back to true.
		assertEquals(activityText(R.string.article_see_all), ((TextView) page.findViewById(R.id.btnRight)).getText().toString());
		AppStart.waitFor(() -> column.items.size() > 0);
		assertEquals(2, column.items.size());
		assertEquals(0, list.items.size());
		assertTrue(list.firstLoad);

		// A row opens the article page; back on the list its title shows as read.
		ListView rows = (ListView) column.findViewById(R.id.listView);
		// A null convertView makes the adapter build a new row from its current data, which is why
		// the row is built again after coming back rather than reused.
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("副本阵容推荐", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
		AppStart.click(row);
		// The row click leaves the list for the page with ITO id 6; transitionBack and settle
		// return to the list before the row is rebound.
		assertEquals(6, flipper().getCurrentViewITOId());
		flipper().transitionBack();
		AppStart.settle();
		row = rows.getAdapter().getView(0, null, rows);
		// The rebuilt row's title takes title_have_read_color, the colour the list gives an
		// article already opened.
		assertEquals(page.getResources().getColor(R.color.title_have_read_color),
				((TextView) row.findViewById(R.id.tvTitle)).getCurrentTextColor());

		// See-all on the tab beside the column empties the column's attached list too (a list
		// that still counts its old rows throws at its next layout).
		AppStart.click(page.tabContainer.getChildAt(1));
		// With tab 1 chosen, see-all still empties the column's ListView on tab 2: its getCount
		// drops to 0, so it no longer reports its earlier rows.
		AppStart.click(page.findViewById(R.id.btnRight));
		assertEquals(0, rows.getCount());
	}

	/**
	 * Publishes a column with an empty articles array, restarts the activity, then opens that
	 * column's tab and pulls its list down.
	 */
	@Test
	public void strategyTabOfAnEmptyColumnEndsItsPull() throws Exception {
		AppStart.launch();
		AppStart.server.publish("columns", new org.json.JSONObject().put("id", 9).put("name", "活动")
				.put("articles", new org.json.JSONArray()));
		AppStart.startActivity();
		AppStart.waitFor(() -> AppContext.getInstance().getNavigationCache().getAll().size() == 4);
		AppStart.click(flipper().getCurrent().findViewById(1));
		TypeTabView page = (TypeTabView) flipper().getCurrent();
		// Tab index 4 is one past the four tabs, 0 to 3, that the first test counts, so it exists
		// only through the column published above.
		AppStart.click(page.tabContainer.getChildAt(4));
		View pull = ((View) page.pageList.get(4)).findViewById(R.id.pullRefreshView);
		// a finger drags the empty list down and lets go
		AppStart.pullDown(pull);
		// A negative scroll means the pull view is shifted to show its header; after the empty
		// load it must come back to 0, or the header stays in view.
		assertTrue(pull.getScrollY() < 0);
		// the empty page comes back and the header hides again
		AppStart.waitFor(() -> pull.getScrollY() == 0);
		assertEquals(0, pull.getScrollY());
	}

	/** Row i of a list or grid on the current page, as its adapter binds it. */
	static View row(int listId, int i) {
		// AbsListView covers both the ListViews and GridViews the tests pass by id; an id missing
		// from the page ends in a NullPointerException at getAdapter.
		AbsListView list = (AbsListView) flipper().getCurrent().findViewById(listId);
		// A null convertView builds a fresh row on every call, so two calls give two views, each
		// bound to the data at that moment.
		return list.getAdapter().getView(i, null, list);
	}

	static String activityText(int id) {
		// Resolved through the flipper's Context, so the string comes from the same resources the
		// page used for its text.
		return flipper().getContext().getString(id);
	}

	static String text(View v, int id) {
		// Fails with a NullPointerException when no view with that id sits under v, and with a
		// ClassCastException when it is not a TextView.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Page 52 lists dungeon groups in two tabs; a group row leads to page 53 with its floors, and
	 * a floor row leads to page 6 and records the article's id as read.
	 */
	@Test
	public void dungeonTabsListGroupsTheirFloorsAndOpenTheFloorsArticle() throws Exception {
		AppStart.launch();
		flipper().showPage(52);
		AppStart.settle();
		assertEquals(2, ((AbsListView) flipper().getCurrent().findViewById(R.id.lvFB)).getAdapter().getCount());
		assertEquals("主线副本", text(row(R.id.lvFB, 0), R.id.tvFbName));
		// Clicking tvTiaoZhang switches which group set lvFB shows, so row 0 now carries a
		// different name.
		AppStart.click(flipper().getCurrent().findViewById(R.id.tvTiaoZhang));
		assertEquals("挑战副本", text(row(R.id.lvFB, 0), R.id.tvFbName));
		AppStart.click(row(R.id.lvFB, 0));
		assertEquals(53, flipper().getCurrentViewITOId());
		assertEquals("试炼之塔", text(row(R.id.lvFB, 0), R.id.tvFbName));
		assertEquals("无尽深渊", text(row(R.id.lvFB, 1), R.id.tvFbName));
		AppStart.click(row(R.id.lvFB, 1));
		assertEquals(6, flipper().getCurrentViewITOId());
		// Opening floor row 1 records id 202 in the read records; the grid path below records 102
		// the same way.
		assertTrue(AppContext.getInstance().getReadRecords().hasRecord(202));

		// The dungeon grid (home page's 副本 entry) lists every dungeon group; a group lists its
		// floors, highest sort first, and a floor opens its article.
		((FubenView) flipper().showPage(56)).setPosition(999);
		AppStart.settle();
		assertEquals(4, ((AbsListView) flipper().getCurrent().findViewById(R.id.gridView)).getAdapter().getCount());
		AppStart.click(row(R.id.gridView, 0).findViewById(R.id.tvInfo));
		// Page 61 lists the chosen group's floors under the same gridView id, so
		// row(R.id.gridView, i) now reads the floor grid, not the group grid.
		assertEquals(61, flipper().getCurrentViewITOId());
		assertEquals("第一章 初入江湖", text(row(R.id.gridView, 0), R.id.tvInfo));
		assertEquals("第三章 群雄逐鹿", text(row(R.id.gridView, 2), R.id.tvInfo));
		AppStart.click(row(R.id.gridView, 1).findViewById(R.id.tvInfo));
		assertEquals(6, flipper().getCurrentViewITOId());
		assertTrue(AppContext.getInstance().getReadRecords().hasRecord(102));
	}

	/**
	 * dispatchRank takes a number and an item and opens the matching detail page: 1 lands on page
	 * 40 and 2 on page 41, and each dispatch replaces the current page with one for the new item.
	 */
	@Test
	public void rankDetailPagesShowTheirItemAndCompareIt() throws Exception {
		AppStart.launch();
		GameDatabase db = AppContext.getInstance().getDatabase();
		DataDispatcher.getInstance().dispatchRank(1, db.getItemById(101));
		AppStart.settle();
		View page = flipper().getCurrent();
		assertEquals(40, flipper().getCurrentViewITOId());
		assertEquals("青龙", text(page, R.id.tvTitle));
		assertEquals("统帅：92", text(page, R.id.tvTongshuai));
		assertEquals("龙鳞", text(page, R.id.tvTfName1));
		// One bond block: its title line, a row with the linked card's icon, no divider after
		// the last block.
		LinearLayout bonds = (LinearLayout) page.findViewById(R.id.llJiBan);
		// Child 0 of bonds is the block's title line and child 1 its row of linked-card icons,
		// here a single icon.
		assertEquals("羁绊·四象: 与白虎同时上阵，攻击提高10%", ((TextView) bonds.getChildAt(0)).getText().toString());
		assertEquals(1, ((LinearLayout) bonds.getChildAt(1)).getChildCount());

		// ivCompare opens page 36 with this card on the left; its tvLeft6 value of 1520 is the one
		// the search test's colour check depends on.
		AppStart.click(page.findViewById(R.id.ivCompare));
		assertEquals(36, flipper().getCurrentViewITOId());
		assertEquals("青龙", text(flipper().getCurrent(), R.id.tvLeft1));
		assertEquals("1520", text(flipper().getCurrent(), R.id.tvLeft6));
		flipper().transitionBack();
		AppStart.settle();
		assertEquals(40, flipper().getCurrentViewITOId());

		// A card without bonds hides the bond panel.
		DataDispatcher.getInstance().dispatchRank(1, db.getItemById(103));
		AppStart.settle();
		assertEquals(View.GONE, flipper().getCurrent().findViewById(R.id.llJiBan).getVisibility());

		// A weapon lists its linked cards six to a row.
		DataDispatcher.getInstance().dispatchRank(2, db.getItemById(201));
		AppStart.settle();
		page = flipper().getCurrent();
		assertEquals("名称：龙纹枪", text(page, R.id.tvCenter1));
		// Linked cards fill rows of six, so weapon 201's two cards fit in one row: llJiBan child 0
		// holds both.
		assertEquals(2, ((LinearLayout) ((LinearLayout) page.findViewById(R.id.llJiBan)).getChildAt(0)).getChildCount());
		// A weapon without linked cards lists none.
		DataDispatcher.getInstance().dispatchRank(2, db.getItemById(701));
		AppStart.settle();
		assertEquals(41, flipper().getCurrentViewITOId());
		// Weapon 701 has no linked cards, so llJiBan gets no row at all rather than an empty one.
		assertEquals(0, ((LinearLayout) flipper().getCurrent().findViewById(R.id.llJiBan)).getChildCount());

		// Equipment outside a set keeps the set panel hidden.
		DataDispatcher.getInstance().dispatchRank(3, db.getItemById(301));
		AppStart.settle();
		page = flipper().getCurrent();
		assertEquals("1500", text(page, R.id.tvCenter4));
		assertEquals(View.GONE, page.findViewById(R.id.rlTaozhuang).getVisibility());
	}

	/**
	 * The search page shows all three cards until letters are typed; each letter cell appends its
	 * letter to the keyword, and the result grid hides when nothing matches.
	 */
	@Test
	public void cardSearchFiltersByInitialsAndComparesThePick() throws Exception {
		AppStart.launch();
		flipper().showPage(20);
		AppStart.settle();
		assertEquals(3, ((AbsListView) flipper().getCurrent().findViewById(R.id.gridView)).getAdapter().getCount());
		// Letters add to the keyword, which matches anywhere in the names' initials.
		AppStart.click(row(R.id.gvLetter, 'B' - 'A').findViewById(R.id.rlItem));
		// 'B' - 'A' is 1, so the click hits letter cell 1 and the keyword becomes B, which leaves
		// one of the three cards.
		assertEquals(1, ((AbsListView) flipper().getCurrent().findViewById(R.id.gridView)).getAdapter().getCount());
		assertEquals("白虎", text(row(R.id.gridView, 0), R.id.tvCenter1));
		AppStart.click(row(R.id.gvLetter, 'Q' - 'A').findViewById(R.id.rlItem));
		// 'Q' - 'A' is 16; the keyword BQ matches no initials, so the result grid goes GONE
		// instead of showing zero rows.
		assertEquals(View.GONE, flipper().getCurrent().findViewById(R.id.gridView).getVisibility());
		// Clearing drops the last letter.
		AppStart.click(flipper().getCurrent().findViewById(R.id.ivClear));
		// ivClear drops one letter, turning BQ back into B, so the single match returns and row 0
		// can be picked for comparing.
		assertEquals("B", ((TextView) flipper().getCurrent().findViewById(R.id.etDBSearch)).getText().toString());
		AppStart.click(row(R.id.gridView, 0).findViewById(R.id.btnAction));
		assertEquals(36, flipper().getCurrentViewITOId());
		assertEquals("白虎", text(flipper().getCurrent(), R.id.tvLeft1));
		assertEquals("1480", text(flipper().getCurrent(), R.id.tvLeft6));

		// The compare page's left icon picks another card on the data page.
		AppStart.click(flipper().getCurrent().findViewById(R.id.ivIconLeft));
		// The data page's grid holds five entries, more than the three on the search page, so
		// index 2 here is not the search grid's row 2.
		assertEquals(19, flipper().getCurrentViewITOId());
		SearchPageView data = (SearchPageView) flipper().getCurrent();
		GridView cards = (GridView) ((ViewGroup) data.pages.get(0)).getChildAt(0);
		assertEquals(5, cards.getAdapter().getCount());
		AppStart.click(cards.getAdapter().getView(2, null, cards).findViewById(R.id.btnAction));
		assertEquals(36, flipper().getCurrentViewITOId());
		assertEquals("朱雀", text(flipper().getCurrent(), R.id.tvLeft1));
		assertEquals("1300", text(flipper().getCurrent(), R.id.tvLeft6));

		// The right icon picks what to compare with: a partner (its texts stay uncoloured), then a
		// card, whose larger values turn green.
		for (int pick : new int[] { 3, 0 }) {
			// Each pass opens the data page from ivIconRight and picks an entry, index 3 first and
			// then index 0, ending on the compare page with the index 0 card on the right.
			AppStart.click(flipper().getCurrent().findViewById(R.id.ivIconRight));
			cards = (GridView) ((ViewGroup) ((SearchPageView) flipper().getCurrent()).pages.get(0)).getChildAt(0);
			AppStart.click(cards.getAdapter().getView(pick, null, cards).findViewById(R.id.btnAction));
		}
		assertEquals(36, flipper().getCurrentViewITOId());
		assertEquals("青龙", text(flipper().getCurrent(), R.id.tvRight1));
		// The right card's 1520, the value the rank test shows for this card, beats the left's
		// 1300, so only tvRight6 turns green and tvLeft6 stays white.
		assertEquals(Color.GREEN, ((TextView) flipper().getCurrent().findViewById(R.id.tvRight6)).getCurrentTextColor());
		assertEquals(Color.WHITE, ((TextView) flipper().getCurrent().findViewById(R.id.tvLeft6)).getCurrentTextColor());
	}

	@Test
	public void dataPageShowsOneTabPerGroupOfItsCategory() throws Exception {
		AppStart.launch();
		// tabMode is a static switch, set before showPage(19) so the page is built with one tab
		// per group.
		SearchPageView.tabMode = true;
		((SearchPageView) flipper().showPage(19)).setTitleAndCategory("装备图鉴", 2);
		AppStart.settle();
		SearchPageView data = (SearchPageView) flipper().getCurrent();
		assertEquals("装备图鉴", text(data, R.id.tvNormalTitle));
		assertEquals("本命武装", ((TextView) data.tabViews.get(0)).getText().toString());
		GridView items = (GridView) ((ViewGroup) data.pages.get(0)).getChildAt(0);
		assertEquals(2, items.getAdapter().getCount());
		assertEquals("龙纹枪", text(items.getAdapter().getView(0, null, items), R.id.tvCenter1));
	}

	@Test
	public void itemDetailPagesShowTheirItemAndItsRelatedItems() throws Exception {
		AppStart.launch();
		GameDatabase db = AppContext.getInstance().getDatabase();
		((TreasureDetailView) flipper().showPage(58)).setData(db.getItemById(401), 3);
		AppStart.settle();
		View page = flipper().getCurrent();
		assertEquals("名字：乾坤圈", text(page, R.id.tvName));
		// getRating returns a float, so it is rounded before comparing with the whole star count.
		assertEquals(4, Math.round(((RatingBar) page.findViewById(R.id.rbStar)).getRating()));
		assertEquals("副本掉落", text(page, R.id.tvGetWayContent));
		assertTrue(text(page, R.id.tvPropertyContentRight).contains("生命：3000"));
		// MyGridView.getItems gives the grid's bound items, so the related entry is checked by
		// name without building a cell.
		assertEquals("火球术", MyGridView.getItems((MyGridView) page.findViewById(R.id.gridView)).get(0).getName());

		((FsDetailView) flipper().showPage(59)).setItem(db.getItemById(402), 4);
		AppStart.settle();
		page = flipper().getCurrent();
		assertEquals(3, Math.round(((RatingBar) page.findViewById(R.id.rbStar)).getRating()));
		assertEquals("范围：单体", text(page, R.id.tvFanWei));
		assertEquals("灼烧敌人三回合", text(page, R.id.tvXiaoGuoContent));
		assertEquals(1, ((AbsListView) page.findViewById(R.id.gridView)).getAdapter().getCount());

		((ZbDetailView) flipper().showPage(57)).setData(db.getItemById(701), 2);
		AppStart.settle();
		page = flipper().getCurrent();
		assertEquals("颜色：橙", text(page, R.id.tvColor));
		assertEquals("商城购买", text(page, R.id.tvGetWayDesc));
		assertEquals(View.VISIBLE, page.findViewById(R.id.gridView).getVisibility());
		assertEquals("孙悟空", MyGridView.getItems((MyGridView) page.findViewById(R.id.gridView)).get(0).getName());

		((ItemDetailView) flipper().showPage(60)).setData(db.getItemById(702), 5);
		AppStart.settle();
		assertEquals("颜色:白", text(flipper().getCurrent(), R.id.tvColor));
		assertEquals("恢复生命500", text(flipper().getCurrent(), R.id.tvEffectDesc));
	}

	/** The first view under v that takes clicks, depth first. */
	static View clickable(View v) {
		// The view itself is checked before its children, so a clickable container wins over a
		// clickable child. Only OnClickListener registrations count. The method returns null when
		// nothing under v has one.
		if (v.hasOnClickListeners())
			return v;
		// The instanceof test sits in the loop condition, so a plain View skips the loop and falls
		// through to null.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = clickable(((ViewGroup) v).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * dispatchInventory opens inventory detail pages: 3 with item 501 leads to page 49, and 1 with
	 * item 801 to page 47.
	 */
	@Test
	public void equipmentAndCardPagesLeadToTheirMaterialAndItemPages() throws Exception {
		AppStart.launch();
		DataDispatcher.getInstance().dispatchInventory(3, AppContext.getInstance().getDatabase().getItemById(501));
		AppStart.settle();
		View page = flipper().getCurrent();
		assertEquals(49, flipper().getCurrentViewITOId());
		assertEquals("类型：武器", text(page, R.id.tvKind));
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.llWQSX)).getChildCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.llQHSXSC).getVisibility());
		// The source slots open the material's page and the item's page.
		ViewGroup sources = (ViewGroup) ((ViewGroup) page.findViewById(R.id.llZBHQLY)).getChildAt(0);
		// sources is read from page 49 before leaving it and is clicked again after ivBack, so the
		// test expects the back step to show that same page 49 view.
		AppStart.click(sources.getChildAt(0));
		assertEquals(50, flipper().getCurrentViewITOId());
		assertEquals("名称：寒铁", text(flipper().getCurrent(), R.id.tvName));
		assertEquals("第一章", text(flipper().getCurrent(), R.id.tvPz1));
		AppStart.click(flipper().getCurrent().findViewById(R.id.ivBack));
		assertEquals(49, flipper().getCurrentViewITOId());
		AppStart.click(sources.getChildAt(1));
		assertEquals(51, flipper().getCurrentViewITOId());
		page = flipper().getCurrent();
		assertEquals("解锁等级:20", text(page, R.id.tvJsdj));
		assertEquals("携带数量:5个", text(page, R.id.tvMax));
		// llSxcl is a container; clickable finds the first view in it with a click listener, which
		// leads to the material page 50.
		AppStart.click(clickable(page.findViewById(R.id.llSxcl)));
		assertEquals(50, flipper().getCurrentViewITOId());

		// A card of an evolve route: its level cap, obtain tags, and the evolve material's slot.
		DataDispatcher.getInstance().dispatchInventory(1, AppContext.getInstance().getDatabase().getItemById(801));
		AppStart.settle();
		page = flipper().getCurrent();
		assertEquals(47, flipper().getCurrentViewITOId());
		assertEquals("水属性", text(page, R.id.tvKp1));
		assertEquals("70级", text(page, R.id.tvDj70));
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.llGet)).getChildCount());
		AppStart.click(clickable(page.findViewById(R.id.llJHSC)));
		assertEquals(50, flipper().getCurrentViewITOId());
	}

	/**
	 * Page 54 shows partner 601; its compare button opens page 55, a list of left and right
	 * values, and ibRight picks the right-side partner on the data page.
	 */
	@Test
	public void partnerPageComparesWithAPartnerPickedOnTheDataPage() throws Exception {
		AppStart.launch();
		((HbDetailView) flipper().showPage(54)).setItem(AppContext.getInstance().getDatabase().getItemById(601), 1);
		AppStart.settle();
		View page = flipper().getCurrent();
		assertEquals("职业:武将", text(page, R.id.tvWork));
		assertTrue(text(page, R.id.tvStuntContent).contains("金箍棒"));
		assertEquals(1, ((ViewGroup) page.findViewById(R.id.llXYContainer)).getChildCount());
		AppStart.click(page.findViewById(R.id.ibCompare));
		assertEquals(55, flipper().getCurrentViewITOId());
		assertEquals("孙悟空", text(row(R.id.listView, 0), R.id.tvLeft));
		AppStart.click(flipper().getCurrent().findViewById(R.id.ibRight));
		SearchPageView data = (SearchPageView) flipper().getCurrent();
		GridView cards = (GridView) ((ViewGroup) data.pages.get(0)).getChildAt(0);
		// Index 4 of the data page grid is picked for the right side, after which the page returns
		// to 55 with that partner in the tvRight column.
		AppStart.click(cards.getAdapter().getView(4, null, cards).findViewById(R.id.btnAction));
		assertEquals(55, flipper().getCurrentViewITOId());
		assertEquals("唐僧", text(row(R.id.listView, 0), R.id.tvRight));
		// Each row holds one field for both sides, so row 12 compares the same value across the
		// two partners.
		assertEquals("2500", text(row(R.id.listView, 12), R.id.tvRight));
		assertEquals("3000", text(row(R.id.listView, 12), R.id.tvLeft));
	}

	/** Pages 33 and 48 open only in other builds: each is created by id and given its item, as DataDispatcher does. */
	@Test
	public void cardSheetAndMaterialCardShowTheirItem() throws Exception {
		AppStart.launch();
		GameDatabase db = AppContext.getInstance().getDatabase();
		((GameDetailView) flipper().showPage(33)).setItem(db.getItemById(901), 1);
		AppStart.settle();
		View page = flipper().getCurrent();
		assertEquals("炎龙武士", text(page, R.id.tvCenter1));
		assertEquals("1200", text(page, R.id.tvBaseHp));
		assertEquals("80", text(page, R.id.tvMaxLev));
		assertEquals("活动副本掉落", text(page, R.id.tvHQ));
		assertEquals(View.VISIBLE, page.findViewById(R.id.llMaxLev).getVisibility());
		// the second mode (a card of the compare's right side) has no max-level block
		((GameDetailView) flipper().showPage(33)).setItem(db.getItemById(901), 2);
		// The second argument alone decides the layout: the same item with 2 hides llMaxLev, while
		// 1 showed it.
		AppStart.settle();
		assertEquals(View.GONE, flipper().getCurrent().findViewById(R.id.llMaxLev).getVisibility());

		DataDispatcher.getInstance().dispatchSearch("进化素材", db.getItemById(902), 2);
		AppStart.settle();
		AppStart.idle(300);
		page = flipper().getCurrent();
		assertEquals(48, flipper().getCurrentViewITOId());
		assertEquals("进化素材", text(page, R.id.tvGLName));
		assertEquals("30", text(page, R.id.tvKp4));
		assertEquals("1500", text(page, R.id.tvInfo2));
		assertEquals(2, ((ViewGroup) page.findViewById(R.id.llHQFS)).getChildCount());
		AppStart.click(page.findViewById(R.id.ivBack));
		// ivBack on page 48 returns to page 33, the page shown before the dispatch.
		assertEquals(33, flipper().getCurrentViewITOId());
	}

	/** Settles the item page just opened and checks its picture, title, type and first attribute line. */
	static View itemPage(String title, String type, String firstLine) throws Exception {
		// settle runs inside the helper, so callers only open and fill a page before calling
		// itemPage.
		AppStart.settle();
		View page = flipper().getCurrent();
		assertNotNull(((ImageView) page.findViewById(R.id.ivIcon)).getDrawable());
		assertEquals(title, text(page, R.id.tvTitle));
		assertEquals(type, text(page, R.id.tvType));
		// Child 0 of llAttr is the first attribute line; callers that need more count llAttr's
		// children on the returned page.
		assertEquals(firstLine, ((TextView) ((ViewGroup) page.findViewById(R.id.llAttr)).getChildAt(0)).getText().toString());
		return page;
	}

	/** Pages 29, 30, 31 and 35 open only in other builds: each is created by id and given its item. */
	@Test
	public void otherBuildsItemPagesShowTheirItemAndThePanelOpensItsRelatedItems() throws Exception {
		// Each page id is shown twice with different items, and each time the page is filled and
		// checked through itemPage.
		AppStart.launch();
		GameDatabase db = AppContext.getInstance().getDatabase();
		((EquipView) flipper().showPage(29)).setData(db.getItemById(801));
		// Item 801 fills llAttr with 27 lines, the first reading 4-6.
		assertEquals(27, ((ViewGroup) itemPage("冰剑士", "类型：水属性", "4-6").findViewById(R.id.llAttr)).getChildCount());
		((EquipView) flipper().showPage(29)).setData(db.getItemById(101));
		itemPage("青龙", "类型：15", "92");
		((SkillDetailView) flipper().showPage(31)).setData(db.getItemById(402));
		itemPage("火球术", "类型：3星", "单体");
		((SkillDetailView) flipper().showPage(31)).setData(db.getItemById(702));
		itemPage("金疮药", "类型：白", "恢复生命500");
		((CardView) flipper().showPage(35)).setData(db.getItemById(601), 1);
		itemPage("孙悟空", "类型：武将", "5星");
		((CardView) flipper().showPage(35)).setData(db.getItemById(102), 1);
		itemPage("白虎", "类型：14", "85");

		// An item without chains hides the related section.
		((ItemPanel) flipper().showPage(30)).setItem(db.getItemById(701));
		// Item 701 has no chain, so llXYContainer is GONE rather than an empty visible block.
		assertEquals(View.GONE, itemPage("青锋剑", "类型：长剑", "橙").findViewById(R.id.llXYContainer).getVisibility());
		// One row per chain (growth, evolution); a slot opens a new panel on its item.
		((ItemPanel) flipper().showPage(30)).setItem(db.getItemById(901));
		View panel = itemPage("炎龙武士", "类型：攻击型", "4");
		ViewGroup related = (ViewGroup) panel.findViewById(R.id.llXYContainer);
		assertEquals(View.VISIBLE, related.getVisibility());
		assertEquals(2, related.getChildCount());
		// The click on the second chain row opens another page 30, a new view instance as
		// assertNotSame shows, carrying the same title, type and first line.
		AppStart.click(clickable(related.getChildAt(1)));
		assertEquals(30, flipper().getCurrentViewITOId());
		assertNotSame(panel, flipper().getCurrent());
		itemPage("炎龙武士", "类型：攻击型", "4");
	}
}
