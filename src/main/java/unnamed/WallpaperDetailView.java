/*
 * Shows the picture for a URL set through showWallpaper, either from the cache at once or later,
 * when an image message for the same file name arrives. fileName links the request made in
 * showWallpaper to the message that handleMessage matches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

/**
 * Page 18: one wallpaper's full picture (image type 16), opened from the wallpaper list (page 17).
 * The placeholder shows until the picture has been fetched.
 */
public class WallpaperDetailView extends BaseView {
	private final ImageView imageView;
	/**
	 * null until showWallpaper runs. equals(null) is false, so image messages are ignored before
	 * then.
	 */
	private String fileName;

	public WallpaperDetailView(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = VIEW_WALLPAPER_DETAIL;
		setBackgroundColor(Color.BLACK);
		imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.wallpaper_default);
		addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void showWallpaper(String url) {
		// Set before the fetch so that a completion message for this URL matches.
		fileName = CommonUtils.getFileNameFromPath(url);
		Bitmap picture = ImageCache.getOrFetch(url, 16);
		// When null comes back, the view keeps what it last showed: the placeholder on first use,
		// the previous wallpaper after that.
		if (picture != null) {
			imageView.setImageBitmap(picture);
		}
	}

	@Override
	public void handleMessage(Message message) {
		// Only message 2 for an image of type 16 with this exact file name updates the view. Other
		// pictures' completions pass by.
		if (message.what == 2 && ((ImageRequest) message.obj).getType() == 16
				&& ((ImageRequest) message.obj).getFileName().equals(fileName)) {
			imageView.setImageBitmap(ImageCache.getBitmap(fileName, 16));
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
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
