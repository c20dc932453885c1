/*
 * Process-wide registry reached through the lazily created singleton from getInstance. init stores
 * the context, message handler and page flipper, and each store, manager and helper is created on
 * first request by its synchronized getter and then reused. Getters that build on the context,
 * such as getPrefs, getDatabase and getDbManager, pass the stored context, which is null until
 * init has run. Five list caches exist from construction. The floating-window service, current
 * game and guide title are plain slots set from outside. The static fields hold login state and
 * the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.wbxfc.XFService;

/**
 * App-wide registry, one per process: the context, the main handler, the page flipper and the
 * stores and helpers the pages reach through it.
 */
public class AppContext {
	/** Logged-in user; null while nobody is logged in. */
	public static UserInfo currentUser;
	/** Login flag of the last login reply. */
	public static boolean loginFlag;
	/** The activity hosting the pages; null outside it. */
	public static Activity currentActivity;

	/**
	 * Created on the first getInstance call, which is synchronized so concurrent first calls
	 * cannot create two.
	 */
	private static AppContext instance;

	private Context context;
	private MessageBridge handler;
	private ITOViewFlipper flipper;
	private SlidingMenu slidingMenu;
	private UserPrefs prefs;
	private ServerRequestSender requester;
	private GameDatabase database;
	private AppDatabase dbManager;
	private DyReadStore readRecords;
	private FavoriteStore favorites;
	private LoginManager loginManager;
	private Downloader downloadManager;
	private AppInitializer initializer;
	private AppLifecycle lifecycle;
	private AppConfig config;
	/**
	 * Nothing in this class sets it, so isLightMode returns false.
	 */
	private boolean lightMode = false;
	private FloatBarManager floatBarManager;
	/**
	 * The caches are final and built eagerly, so their getters need no lock.
	 */
	private final ListCache articleCache = new ListCache();
	private final ListCache bannerCache = new ListCache();
	private final ListCache topicCache = new ListCache();
	private final ListCache navigationCache = new ListCache();
	private final ListCache friendCache = new ListCache();
	private XFService service;
	private GameInfo currentGame;
	private String guideTitle;

	public static synchronized AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	public void init(Context context, MessageBridge handler, ITOViewFlipper flipper) {
		this.context = context;
		this.handler = handler;
		this.flipper = flipper;
		// Only an activity context updates currentActivity; an application context leaves it as it
		// was.
		if (context instanceof Activity) {
			currentActivity = (Activity) context;
		}
	}

	public Context getContext() {
		return context;
	}

	public Context getApplicationContext() {
		// Returns null before init instead of throwing.
		return context != null ? context.getApplicationContext() : null;
	}

	public Activity getMainActivity() {
		// Prefers the init context when it is an activity, and otherwise falls back to the last
		// recorded activity.
		return context instanceof Activity ? (Activity) context : currentActivity;
	}

	public MessageBridge getHandler() {
		return handler;
	}

	public ITOViewFlipper getFlipper() {
		return flipper;
	}

	public Typeface getTypeface() {
		return Typeface.DEFAULT;
	}

	public synchronized SlidingMenu getSlidingMenu() {
		// Built only once a context exists, so before init this returns null and a later call
		// builds it.
		if (slidingMenu == null && context != null) {
			slidingMenu = new SlidingMenu(context);
		}
		return slidingMenu;
	}

	/** Drops cached bitmaps so the next allocation has room. */
	public void releaseMemory() {
		BitmapPool.getInstance().release();
		// Asks for a collection after the pool is released; the runtime may ignore the request.
		System.gc();
	}

	/** Now, in seconds. */
	public int getCurrentSeconds() {
		// Milliseconds divided by 1000 and cast to int, so 5,500 ms gives 5.
		return (int) (System.currentTimeMillis() / 1000L);
	}

	public boolean isLightMode() {
		return lightMode;
	}

	/**
	 * Each lazy getter locks this instance, so concurrent first calls build a single object.
	 */
	public synchronized UserPrefs getPrefs() {
		if (prefs == null) {
			prefs = new UserPrefs(context);
		}
		return prefs;
	}

	public synchronized ServerRequestSender getRequester() {
		if (requester == null) {
			requester = new ServerRequestSender();
		}
		return requester;
	}

	public synchronized GameDatabase getDatabase() {
		if (database == null) {
			database = new GameDatabase(context);
		}
		return database;
	}

	/** Writable app database (tb_dyread). */
	public synchronized AppDatabase getDbManager() {
		if (dbManager == null) {
			dbManager = new AppDatabase(context);
		}
		return dbManager;
	}

	public synchronized DyReadStore getReadRecords() {
		if (readRecords == null) {
			readRecords = new DyReadStore(context);
		}
		return readRecords;
	}

	public synchronized FavoriteStore getFavorites() {
		if (favorites == null) {
			favorites = new FavoriteStore();
		}
		return favorites;
	}

	private ShareManager shareManager;

	public synchronized ShareManager getShareManager() {
		if (shareManager == null) {
			shareManager = new ShareManager();
		}
		return shareManager;
	}

	private DraftStore draftStore;
	private LoveAccountHistory copiedAccounts;
	private LoveAccountHistory commentedAccounts;

	/** The unsent "add love account" form. */
	public synchronized DraftStore getDraftStore() {
		if (draftStore == null) {
			draftStore = new DraftStore(context);
		}
		return draftStore;
	}

	/** Love accounts the user copied. */
	public synchronized LoveAccountHistory getLoveAccountService() {
		if (copiedAccounts == null) {
			// The copied and commented histories are separate instances built with different
			// names.
			copiedAccounts = new LoveAccountHistory(context, "love_copied");
		}
		return copiedAccounts;
	}

	/** Love accounts the user commented on. */
	public synchronized LoveAccountHistory getLoveCommentService() {
		if (commentedAccounts == null) {
			commentedAccounts = new LoveAccountHistory(context, "love_commented");
		}
		return commentedAccounts;
	}

	public synchronized LoginManager getLoginManager() {
		if (loginManager == null) {
			loginManager = new LoginManager();
		}
		return loginManager;
	}

	public synchronized Downloader getDownloadManager() {
		if (downloadManager == null) {
			downloadManager = new Downloader();
		}
		return downloadManager;
	}

	public synchronized AppInitializer getInitializer() {
		if (initializer == null) {
			initializer = new AppInitializer();
		}
		return initializer;
	}

	public synchronized AppLifecycle getLifecycle() {
		if (lifecycle == null) {
			lifecycle = new AppLifecycle();
		}
		return lifecycle;
	}

	public synchronized AppConfig getConfig() {
		if (config == null) {
			config = new AppConfig();
		}
		return config;
	}

	/** Closes the game database after an update; the next getDatabase() opens the new file. */
	public synchronized void markGameDbUpdated(Context ctx) {
		// Resets and drops the cached database so the next getDatabase builds a new one. With no
		// database open, nothing happens.
		if (database != null) {
			database.reset();
			database = null;
		}
	}

	public synchronized FloatBarManager getFloatBarManager() {
		if (floatBarManager == null) {
			floatBarManager = new FloatBarManager();
		}
		return floatBarManager;
	}

	public ListCache getArticleCache() {
		return articleCache;
	}

	public ListCache getBannerCache() {
		return bannerCache;
	}

	public ListCache getTopicCache() {
		return topicCache;
	}

	public ListCache getNavigationCache() {
		return navigationCache;
	}

	public ListCache getFriendCache() {
		return friendCache;
	}

	/** The floating-window service of this process (XF process only). */
	public void setService(XFService s) {
		service = s;
	}

	public XFService getService() {
		return service;
	}

	/** The game the floating window is showing guides for. */
	public void setCurrentGame(GameInfo game) {
		currentGame = game;
	}

	public GameInfo getCurrentGame() {
		return currentGame;
	}

	/** Title of the floating-window guide pages ("<app label>攻略"). */
	public void setGuideTitle(String title) {
		guideTitle = title;
	}

	public String getGuideTitle() {
		return guideTitle;
	}
}
