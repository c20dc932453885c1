package unnamed;

import android.graphics.Bitmap;

/**
 * Two reusable ARGB_8888 bitmaps the size of the flipper, used for the page-slide frames. They
 * are re-created when the size changes.
 */
public class BitmapPool {
	private static BitmapPool instance;
	private int width = 1;
	private int height = 1;
	private Bitmap current;
	private Bitmap next;

	public static synchronized BitmapPool getInstance() {
		if (instance == null) {
			instance = new BitmapPool();
		}
		return instance;
	}

	public synchronized void setSize(int w, int h) {
		w = Math.max(w, 1);
		h = Math.max(h, 1);
		if (w != width || h != height) {
			release();
			width = w;
			height = h;
		}
	}

	public synchronized Bitmap acquireNext() {
		if (next == null || next.isRecycled()) {
			next = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		return next;
	}

	public synchronized Bitmap acquireCurrent() {
		if (current == null || current.isRecycled()) {
			current = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}
		return current;
	}

	/** Drops both bitmaps; they are made again on the next acquire. */
	public synchronized void release() {
		current = null;
		next = null;
	}
}
