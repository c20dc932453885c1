package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * File cache of downloaded images in the app's data directory on external storage (the paths
 * getPath gives are relative to the storage root, as CommonUtils.isFileExistsOnSdcard expects).
 * Game-database pictures (type 12) are kept in "/gamepic/", every other image type in
 * "/img&lt;type&gt;/".
 */
public class ImageCache {

	/** Creates the cache root (run on the start-up thread). */
	public static void init() {
		getPath("/");
	}

	private static String dirForType(int type) {
		return type == 12 ? "/gamepic/" : "/img" + type + "/";
	}

	/**
	 * Path of a cache sub-directory such as "/gamepic/", relative to the external storage root and
	 * ending with a separator; the directory is created.
	 */
	public static String getPath(String dir) {
		String path = AppContext.getInstance().getConfig().getDataDir() + "/cache" + dir;
		if (!path.endsWith("/")) {
			path += "/";
		}
		new File(Environment.getExternalStorageDirectory(), path).mkdirs();
		return path;
	}

	public static File getFile(String name, int type) {
		return new File(Environment.getExternalStorageDirectory().getPath() + getPath(dirForType(type)), name);
	}

	/** The cached image, or null when it is not cached or cannot be decoded. */
	public static Bitmap getBitmap(String name, int type) {
		if (name == null || name.length() == 0) {
			return null;
		}
		File f = getFile(name, type);
		if (!f.isFile()) {
			return null;
		}
		try {
			return BitmapFactory.decodeFile(f.getPath());
		} catch (OutOfMemoryError e) {
			AppContext.getInstance().releaseMemory();
			return null;
		}
	}

	/**
	 * The cached image of a URL, by its file name; when it is not cached it is fetched, and
	 * message 2 with the ImageRequest tells the pages once it is.
	 */
	public static Bitmap getOrFetch(String url, int type) {
		String name = CommonUtils.getFileNameFromPath(url);
		Bitmap bitmap = getBitmap(name, type);
		if (bitmap == null) {
			AppContext.getInstance().getRequester().requestUrl(url, new ImageRequest(null, null, type, name));
		}
		return bitmap;
	}

	/** Stores image bytes; true when written. */
	public static boolean save(String name, int type, byte[] data) {
		if (name == null || name.length() == 0 || data == null) {
			return false;
		}
		try {
			FileOutputStream os = new FileOutputStream(getFile(name, type));
			try {
				os.write(data);
			} finally {
				os.close();
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
