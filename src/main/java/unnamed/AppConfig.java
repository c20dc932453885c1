package unnamed;

/**
 * Fixed settings: the data directory on external storage, the game database directory, whether
 * the bundled game database replaces the copy on each start, and the most local love-account
 * history rows shown.
 */
public class AppConfig {
	public String getDataDir() {
		return "/qmnc";
	}

	public String getDatabaseDirPath() {
		return getDataDir() + "/db";
	}

	public boolean isDatabaseReplaceRequired() {
		return false;
	}

	public int getMaxCount() {
		return 100;
	}
}
