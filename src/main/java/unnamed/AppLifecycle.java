package unnamed;

/**
 * Background worker of the running app: sends a heartbeat every minute while the app is in the
 * foreground; paused in the background and stopped at exit.
 */
public class AppLifecycle implements Runnable {
	private static final long HEARTBEAT_INTERVAL = 60000L;
	private volatile boolean running = false;
	private volatile boolean paused = false;
	private Thread thread;

	public synchronized void setRunning(boolean run) {
		running = run;
		if (run && thread == null) {
			thread = new Thread(this, "heartbeat");
			thread.setDaemon(true);
			thread.start();
		} else if (!run && thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	@Override
	public void run() {
		while (running) {
			try {
				Thread.sleep(HEARTBEAT_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			if (running && !paused) {
				try {
					AppContext.getInstance().getRequester().sendHeartbeat();
				} catch (Exception e) {
					CommonUtils.logDebug("heartbeat failed: " + e);
				}
			}
		}
	}
}
