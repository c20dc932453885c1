package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads list images (video thumbnails, ImageCache type 11) off the main thread and hands them to
 * an ImageCallback on the main thread. While locked (the list is scrolling) loading waits; once
 * the list has been scrolled, only positions inside the load limit (the visible cells) are loaded.
 * An image not in the cache yet is reported as an error; the list's own prefetch downloads it and
 * the list is redrawn when it arrives.
 */
class ImageLoader {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Object lockObject = new Object();
	private volatile boolean allowLoad = true;
	private volatile boolean firstLoad = true;
	private volatile int startLoadLimit;
	private volatile int stopLoadLimit;

	ImageLoader() {
	}

	void lock() {
		allowLoad = false;
		firstLoad = false;
	}

	void unlock() {
		allowLoad = true;
		synchronized (lockObject) {
			lockObject.notifyAll();
		}
	}

	void setLoadLimit(int start, int end) {
		if (start > end)
			return;
		startLoadLimit = start;
		stopLoadLimit = end;
	}

	void loadImage(final Integer position, final String url, final ImageCallback callback) {
		executor.execute(new Runnable() {
			public void run() {
				synchronized (lockObject) {
					while (!allowLoad) {
						try {
							lockObject.wait();
						} catch (InterruptedException e) {
							return;
						}
					}
				}
				int pos = position.intValue();
				if (firstLoad || (pos >= startLoadLimit && pos <= stopLoadLimit)) {
					load(position, url, callback);
				}
			}
		});
	}

	private void load(final Integer position, String url, final ImageCallback callback) {
		Bitmap bitmap = null;
		try {
			bitmap = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(url), 11);
		} catch (Throwable e) {
			bitmap = null;
		}
		final Bitmap result = bitmap;
		handler.post(new Runnable() {
			public void run() {
				if (result != null) {
					callback.onImageLoaded(position, new BitmapDrawable(result));
				} else {
					callback.onError(position);
				}
			}
		});
	}
}
