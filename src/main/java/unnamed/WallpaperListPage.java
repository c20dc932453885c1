/*
 * Plugs wallpapers into PictureListPage. It supplies the request, how to pull items out of a
 * reply, which URL to fetch per row, and how to draw a row. A tap opens the detail page with the
 * full-size URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.List;

/**
 * Page 17: the wallpapers, from the server (Wallpaper, reply message 20), each row its thumbnail
 * (image type 15); a tap opens the wallpaper on page 18.
 */
public class WallpaperListPage extends PictureListPage<Wallpaper> {

	public WallpaperListPage(Context context, ITOViewFlipper flipper) {
		// Page id 17, the title, reply message 20 and thumbnail image type 15 are handed to the
		// base class.
		super(context, flipper, 17, "壁纸", 20, 15);
	}

	@Override
	void request() {
		// Always asks for page 0.
		AppContext.getInstance().getRequester().sendWallpaper(0);
	}

	@Override
	List<Wallpaper> itemsOf(Object reply) {
		// The reply must be a WallpaperResponse, or the cast throws ClassCastException.
		return ((WallpaperResponse) reply).getWallpapers();
	}

	@Override
	String pictureUrl(Wallpaper wallpaper) {
		return wallpaper.getThumbUrl();
	}

	@Override
	View getRow(Wallpaper wallpaper, Bitmap thumb, View convertView, ViewGroup parent) {
		// convertView is reused as a row made by this method, so it is always an ImageView.
		ImageView row = (ImageView) convertView;
		if (row == null) {
			row = new ImageView(getContext());
			row.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The height is 160 times the display density; at density 2.0 a row is 320 pixels
			// tall.
			row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) (160 * getResources().getDisplayMetrics().density)));
		}
		if (thumb != null) {
			row.setImageBitmap(thumb);
		} else {
			// Setting the placeholder also clears a recycled row's old bitmap.
			row.setImageResource(R.drawable.wallpaper_default);
		}
		return row;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_WALLPAPER_DETAIL);
		// The detail call is made only when showPage returns a WallpaperDetailView.
		if (page instanceof WallpaperDetailView) {
			((WallpaperDetailView) page).showWallpaper(items.get(position).getImageUrl());
		}
	}
}
