/*
 * Fills the shared picture-list page with the family's apps. request sends GetFamily, itemsOf
 * takes the app list out of the reply, and pictureUrl names each app's icon. getRow then draws the
 * name with that icon at its left, and a tap opens the app's link.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.List;

/**
 * Page 16: the family's other apps (更多游戏), from the server (GetFamily, reply message 19), each
 * with its icon (image type 14) and name; a tap opens the app's link.
 */
public class FamilyAppsPage extends PictureListPage<FamilyApp> {

	public FamilyAppsPage(Context context, ITOViewFlipper flipper) {
		super(context, flipper, 16, "更多游戏", 19, 14);
	}

	@Override
	void request() {
		AppContext.getInstance().getRequester().sendGetFamily(0);
	}

	@Override
	List<FamilyApp> itemsOf(Object reply) {
		return ((GetFamilyResponse) reply).getApps();
	}

	@Override
	String pictureUrl(FamilyApp app) {
		return app.getIconUrl();
	}

	@Override
	View getRow(FamilyApp app, Bitmap icon, View convertView, ViewGroup parent) {
		// Reuses the recycled row when the list offers one; otherwise it inflates the platform's
		// single-line layout without attaching it.
		TextView row = (TextView) (convertView != null ? convertView
				: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		row.setText(app.getName());
		// While the icon is not yet loaded (null), the default wallpaper drawable stands in for
		// it.
		Drawable drawable = icon != null ? new BitmapDrawable(getResources(), icon)
				: getResources().getDrawable(R.drawable.wallpaper_default);
		// This is 40 dp in pixels, for example 80 px at density 2.0. setBounds is needed because
		// setCompoundDrawables draws with the drawable's own bounds.
		int size = (int) (40 * getResources().getDisplayMetrics().density);
		drawable.setBounds(0, 0, size, size);
		row.setCompoundDrawables(drawable, null, null, null);
		return row;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommonUtils.openUrl(items.get(position).getLink());
	}
}
