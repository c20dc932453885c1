package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Result of an ImageLoader request for the item at position id, delivered on the main thread.
 */
interface ImageCallback {
	void onError(Integer id);

	void onImageLoaded(Integer id, Drawable image);
}
