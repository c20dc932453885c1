/*
 * Search page that narrows a category's item grid by the initial letters of item names. When the
 * page transition ends, it shows a progress dialog and posts DbSearchIndexTask, which loads
 * allItems and the index-aligned pinyinNames; message 511 then closes the dialog. Tapping a letter
 * appends it to the keyword and calls filterByKeyword, which matches on pinyinNames by substring
 * and orders the hits through sortByMatch. The clear button drops the last letter. In select mode,
 * tapping a result sends the item back to the compare page instead of opening it there.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

public class DbSearchView extends BaseView implements View.OnClickListener {
	private NormalTitleBar titleBar;
	private GridView letterGrid;
	EditText searchInput;
	String keyword;
	private LetterAdapter letterAdapter;
	boolean isSelectMode = false;
	/**
	 * Category type passed to getGroupsByType; the first category of that type becomes
	 * currentFolder.
	 */
	int currentId;
	private GridView resultGrid;
	SearchResultAdapter resultAdapter;
	Category currentFolder;
	private int maxColumns = 3;
	/**
	 * Sent as arg1 with message 512 when an item is picked in select mode.
	 */
	int side = 1;
	/**
	 * Each position here pairs with the same position in pinyinNames; filterByKeyword and
	 * sortByMatch turn indices back into items through this list.
	 */
	List allItems = new ArrayList();
	private List filteredItems = new ArrayList();
	List pinyinNames = new ArrayList();

	public DbSearchView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_DB_SEARCH_DETAIL;
		mInflater.inflate(R.layout.data_kp_search_detail, this);
		initViews();
	}

	// Items whose initials start with the keyword come first, shortest first;
	// the remaining matches keep their order after them.
	private List sortByMatch(String keyword, List match, List orders) {
		// match and orders run in step: the initials of each hit and its index in allItems. Every
		// match contains the keyword, so each string is at least index characters long and
		// subSequence stays in range.
		int index = keyword.length();
		List start = new ArrayList();
		List end = new ArrayList();
		List orderStart = new ArrayList();
		List orderEnd = new ArrayList();

		for (int i = 0; i < match.size(); i++) {
			String temp = (String) match.get(i);
			String subString = temp.subSequence(0, index).toString();
			if (subString.equals(keyword)) {
				start.add(temp);
				orderStart.add(orders.get(i));
			} else {
				end.add(temp);
				orderEnd.add(orders.get(i));
			}
		}

		String[] startArray = new String[start.size()];
		int[] ordersArray = new int[orderStart.size()];
		for (int i = 0; i < start.size(); i++) {
			startArray[i] = (String) start.get(i);
			ordersArray[i] = ((Integer) orderStart.get(i)).intValue();
		}

		// Each pass moves the shortest remaining string to position i and swaps the indices with
		// it, e.g. lengths 4,2,3 become 2,4,3 and then 2,3,4. Equal lengths are swapped too.
		for (int i = 0; i < startArray.length - 1; i++) {
			for (int j = i + 1; j < startArray.length; j++) {
				String temp;
				int temp2;
				if (startArray[i].length() < startArray[j].length()) {
					continue;
				}
				temp = startArray[j];
				startArray[j] = startArray[i];
				startArray[i] = temp;
				temp2 = ordersArray[j];
				ordersArray[j] = ordersArray[i];
				ordersArray[i] = temp2;
			}
		}

		// The sorted prefix hits' indices come first, then the other hits' indices in their
		// original order; each index is then mapped to its item in allItems.
		List result = new ArrayList();
		for (int i = 0; i < ordersArray.length; i++) {
			result.add(Integer.valueOf(ordersArray[i]));
		}
		result.addAll(orderEnd);

		List temp = new ArrayList();
		for (int i = 0; i < result.size(); i++) {
			int order = ((Integer) result.get(i)).intValue();
			temp.add(allItems.get(order));
		}

		return temp;
	}

	private void initViews() {
		titleBar = (NormalTitleBar) findViewById(R.id.titleBar);
		letterGrid = (GridView) findViewById(R.id.gvLetter);
		searchInput = (EditText) findViewById(R.id.etDBSearch);
		letterAdapter = new LetterAdapter(this);
		letterGrid.setAdapter(letterAdapter);
		findViewById(R.id.ivClear).setOnClickListener(this);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		findViewById(R.id.rlSearch).setVisibility(View.VISIBLE);
		resultGrid = (GridView) findViewById(R.id.gridView);
		resultGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		resultAdapter = new SearchResultAdapter(this);
		resultAdapter.setItems(allItems);
		resultGrid.setAdapter(resultAdapter);

		titleBar.setTitle(R.string.db_33_search);

	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		// The dialog stays open until message 511 arrives from DbSearchIndexTask.
		showProgressDialog(R.string.loading_tip);
		reloadItems();
	}

	private void reloadItems() {
		loadInitialsDelayed();
	}

	final String toInitials(String pinyinStr) {
		// Each char above 128 becomes the first letter of its first toneless uppercase pinyin
		// reading, and chars with no reading are dropped. Other chars are kept as they are, e.g.
		// "中国 A-1" gives "ZG A-1".
		StringBuffer buffer = new StringBuffer();
		char[] chars = pinyinStr.toCharArray();
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setCaseType(HanyuPinyinCaseType.UPPERCASE);

		for (int i = 0; i < chars.length; i++) {
			// 如果字符是中文,则将中文转为汉语拼音
			if (chars[i] > 128) {
				try {
					String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(
							chars[i], format);
					if (pinyinArray != null) {
						buffer.append(pinyinArray[0].charAt(0));
					}
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			} else {
				// 如果字符是英文或小写字符,直接拼接到StringBuffer
				buffer.append(chars[i]);
			}
		}
		// Removes every non-word character, so "ZG A-1" becomes "ZGA1".
		return buffer.toString().replaceAll("\\W", "").trim();
	}

	private void loadItemsDelayed() {
		postDelayed(new DbSearchLoadTask(this), 150);
	}

	private void loadInitialsDelayed() {
		postDelayed(new DbSearchIndexTask(this), 150);
	}

	/**
	 * Callers pass only a non-empty keyword; an empty one would match every non-empty key. Items
	 * whose keys are empty never match.
	 */
	public void filterByKeyword(String keyword) {
		filteredItems.clear();
		resultGrid.setVisibility(View.GONE);

		List tempPinyin = new ArrayList();
		List tempNumber = new ArrayList();

		for (int i = 0; i < pinyinNames.size(); i++) {
			String pinyinName = (String) pinyinNames.get(i);
			if (!TextUtils.isEmpty(pinyinName)) {
				if (pinyinName.contains(keyword)) {
					filteredItems.add(allItems.get(i));
					tempNumber.add(Integer.valueOf(i));
					tempPinyin.add(pinyinName);
				}
			}
		}

		// With no hits, the grid stays hidden while the adapter falls back to the full list.
		if (filteredItems != null && filteredItems.size() > 0) {
			resultGrid.setVisibility(View.VISIBLE);

			filteredItems = sortByMatch(keyword, tempPinyin, tempNumber);
			resultAdapter.setItems(filteredItems);
		} else {
			resultGrid.setVisibility(View.GONE);
			resultAdapter.setItems(allItems);
		}
		resultAdapter.notifyDataSetChanged();

		Message msg = new Message();
		msg.what = 511;
		AppContext.getInstance().getFlipper()
				.dispatchMessageTo(msg, VIEW_DATA);
	}

	public void showAllItems(String keyword) {
		resultGrid.setVisibility(View.VISIBLE);
		resultAdapter.setItems(allItems);
		resultAdapter.notifyDataSetChanged();
		filteredItems.clear();
	}

	@Override
	public void onViewPause() {

	}

	@Override
	public void onViewResume() {

	}

	@Override
	public void handleMessage(Message msg) {
		// 511 comes from the index and load tasks once loading ends.
		switch (msg.what) {
		case 511:
			removeProgressDialog();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivClear:
			// A keyword of two or more letters loses its last letter and is filtered again, e.g.
			// "ZG" becomes "Z". One letter or none clears the keyword and shows all items.
			if (!TextUtils.isEmpty(keyword) && keyword.length() != 1) {
				keyword = keyword.substring(0, keyword.length() - 1);
				filterByKeyword(keyword);
			} else {
				// 删除剩下最后一个字母时显示全部结果
				keyword = "";
				showAllItems(keyword);
			}

			// Letter taps build the next keyword from this input's text, so the text must match
			// keyword.
			searchInput.setText(keyword);
			break;
		}
	}

	public void setSide(int side) {
		this.side = side;
	}

}
