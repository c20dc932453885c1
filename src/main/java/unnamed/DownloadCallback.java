package unnamed;

/**
 * Receives download progress: the bytes received so far of the task's file.
 */
public interface DownloadCallback {
	void onDownloadProgress(int progress, DownloadTask task);
}
