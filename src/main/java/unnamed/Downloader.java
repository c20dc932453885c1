/*
 * Runs each download on a new thread that streams the URL's body into destPath in 8 KB chunks,
 * calling back with the running byte total after each write. One volatile stopped flag is shared
 * by every transfer of this Downloader: stop sets it, and download clears it before each start.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file on its own thread, reporting the bytes received so far to the callback.
 */
public class Downloader {
	private volatile boolean stopped = false;

	/** Returns 1 when the download was started, -1 for a missing argument. */
	public int download(final DownloadCallback callback, final String url, final String destPath,
			final DownloadTask task) {
		if (url == null || destPath == null) {
			return -1;
		}
		// The flag is cleared before the thread starts, so a stop called earlier has no effect on
		// this download.
		stopped = false;
		new Thread(new Runnable() {
			@Override
			public void run() {
				fetch(callback, url, destPath, task);
			}
		}).start();
		return 1;
	}

	private void fetch(DownloadCallback callback, String url, String destPath, DownloadTask task) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			File dest = new File(destPath);
			if (dest.getParentFile() != null) {
				dest.getParentFile().mkdirs();
			}
			InputStream is = conn.getInputStream();
			FileOutputStream os = new FileOutputStream(dest);
			try {
				byte[] buffer = new byte[8192];
				int total = 0;
				int n;
				// The loop ends on the stop flag or when read returns 0 or -1 at end of stream;
				// the file keeps whatever was written up to then.
				while (!stopped && (n = is.read(buffer)) > 0) {
					os.write(buffer, 0, n);
					total += n;
					if (callback != null) {
						callback.onDownloadProgress(total, task);
					}
				}
			} finally {
				os.close();
				is.close();
			}
		} catch (Exception e) {
			CommonUtils.logDebug("download failed: " + url + " " + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public void stop() {
		stopped = true;
	}
}
