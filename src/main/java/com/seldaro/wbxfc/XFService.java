/*
 * Runs a started service whose worker thread polls the foreground task every two seconds. When the
 * task's package matches a pattern from the game list, it posts an AutoShowRunnable to the main
 * thread; on any other task it posts removal of the overlays. The overlay windows are an icon with
 * an action row, a full-screen confirm dialog, and a GlView layer, all added through the
 * WindowManager as TYPE_PHONE windows. The worker thread and the main-thread click handlers share
 * viewState, hide_counter, lastTaskInfo and ignoredTaskId. Static accessors at the end let helper
 * classes such as IconTouchListener and the posted runnables read and write the private state.
 */
package com.seldaro.wbxfc;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.AppContext;
import unnamed.BaseView;
import unnamed.CommonUtils;
import unnamed.MessageBridge;
import unnamed.PackageUtils;
import unnamed.ScreenReceiver;
import unnamed.IconTouchListener;
import unnamed.ClipCallback;
import unnamed.ShowTipRunnable;
import unnamed.AutoShowRunnable;
import unnamed.GlView;
import unnamed.GameInfo;

/**
 * Serves as the click listener for every overlay button, and as the body of the worker thread
 * through run().
 */
public class XFService extends Service implements View.OnClickListener, Runnable
{
    private Thread worker;
    /**
     * This is the loop flag of run(). Once it is false, the loop exits at its next check, which
     * can be up to 2000 ms later because of the sleep.
     */
    private boolean running;
    
    private RelativeLayout xfView;
    private RelativeLayout dialogView;
    private GlView glView;
    private WindowManager.LayoutParams xfParams;
    private WindowManager.LayoutParams glParams;
	private WindowManager.LayoutParams dialogParams;
    private WindowManager windowManager;
    private ImageView xfButton;
    private LinearLayout actionLayout;
    private Button okButton;
    private Button cancelButton;
    private ClipImageView clipImageView;
    private TextView cleanTipView;
    /**
     * Total memory, set in addXfView and used as the denominator in computeMemoryProgress.
     */
    private long baseMemory = 0;
	/**
	 * Pixel value of CommonUtils.dpToPx(…, 15), read by helpers through getDpMargin.
	 */
	private int dpMargin;
	/**
	 * Top task from the last poll. A poll that sees the same task id returns early, so overlays
	 * change only when the top task changes.
	 */
	private ActivityManager.RunningTaskInfo lastTaskInfo;
	/**
	 * Set when the user confirms the close dialog. That task then takes the non-matching branch in
	 * checkForegroundTask, so its overlays are removed rather than shown again.
	 */
	private int ignoredTaskId;
	
	/**
	 * addXfView sets 1, showGlView sets 2 and the remove methods set 0. The icon is auto-shown
	 * only while this is 0.
	 */
	public int viewState = 0;	//0 not shown, 1 shown, 2 full view
	private List mGameList = new ArrayList();
	
    /**
     * Returning null means the service cannot be bound, only started.
     */
    public IBinder onBind(final Intent intent)
    {
        CommonUtils.logDebug("XFService onBind");
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        CommonUtils.logDebug("XFService onCreate");
        
        //手机分辨率
        dpMargin = CommonUtils.dpToPx(getApplicationContext(), 15);
        
        // The screen size is stored in CommonUtils here and refreshed again before each auto-show.
        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int w = display.getWidth();
        int h = display.getHeight();
        CommonUtils.setScreenSize(w, h);

        // The GlView is built first because AppContext.init takes it as an argument.
        glView = new GlView(getBaseContext(), this);
        AppContext.getInstance().init(getBaseContext(), new MessageBridge(), glView);
        
        AppContext.getInstance().setService(this);
        
        registerScreenReceiver();
        
        // 新开启悬浮窗的时候，透明度还原
        hide_counter = -1;
        
        // The worker starts only after AppContext is initialised, because checkForegroundTask
        // reaches it on the first poll.
        startWorker();
        
        //base view
        xfParams = new WindowManager.LayoutParams();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        CommonUtils.logDebug("XFService onDestroy");
        removeXfView();
        removeGlView();
        removeDialogView();
        
        // Clearing the flag and then joining for up to 2 s gives run() one sleep interval to
        // notice and exit.
        running = false;
        try
        {
            worker.join(2000);
        }
        catch(Exception e)
        {
        }
        
        //取消注册
        if(mScreenReceiver != null)
        	this.unregisterReceiver(mScreenReceiver);
        
        //启动重启服务
        int count = 0;
        // Tries to start the service again up to three times, leaving the loop on the first
        // startService call that does not throw.
        while(count < 3)
        {
	        try
	        {
	        	Intent intent = new Intent();
		        intent.setClass(this, XFService.class);
		        this.startService(intent);
		        break;
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        	count++;
	        }
        }
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        CommonUtils.logDebug("XFService onStartCommand");

        // Every start command, including the restart from onDestroy, requests float bar data with
        // argument 0.
        AppContext.getInstance().getRequester().sendGetFloatBar(0);
        return super.onStartCommand(intent, flags, startId);
    }
    
	/**
	 * Each call builds new params and inflates a new dialog view that covers the screen without
	 * taking focus.
	 */
	private void addDialogView()
	{
		dialogParams = new WindowManager.LayoutParams();
		
		dialogParams.type = LayoutParams.TYPE_PHONE;
    	dialogParams.format = PixelFormat.RGBA_8888;
		dialogParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		dialogParams.gravity = Gravity.LEFT | Gravity.TOP;
	
		dialogParams.x = 0;
		dialogParams.y = 0;
		// The dialog window covers the whole screen.
		dialogParams.width = LayoutParams.MATCH_PARENT;
		dialogParams.height = LayoutParams.MATCH_PARENT;
		
		dialogView = (RelativeLayout) LayoutInflater.from(getApplication()).inflate(R.layout.xf_dialog, null);
		windowManager.addView(dialogView, dialogParams);
	
		okButton = (Button) dialogView.findViewById(R.id.btnOK);
		cancelButton = (Button) dialogView.findViewById(R.id.btnCancel);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		// 取得相关的大小
	    dialogView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}
	
	/**
	 * Exceptions from removeView, such as for a view that is not attached, are swallowed, so this
	 * can be called whether or not the dialog is showing.
	 */
	private void removeDialogView()
	{
		CommonUtils.logDebug("# removeDialogView");
		
		if(dialogView != null)
		{
			try
	        {
				windowManager.removeView(dialogView);
	        }
	        catch(Exception e)
	        {
	        }
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btnXF:
				
				MobclickAgent.onEvent(getBaseContext(), "43", AppContext.getInstance().getCurrentGame().getPackageName());
				
				// Toggles the action row, and the memory gauge is refreshed on each tap.
				actionLayout.setVisibility(actionLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
				
				clipImageView.setProgress(computeMemoryProgress(), null);
				
				// 点击以后透明度设定回来
				setIconOpaque();
				
				// 点击以后计数重设
				if(actionLayout.getVisibility() == View.GONE)
				{
					// A collapsed row restarts the worker's count, so ShowTipRunnable is posted
					// after two more polls, about 4 s.
					hide_counter = 0;
				}
				break;
				
			case R.id.rlClean:
				
				MobclickAgent.onEvent(getBaseContext(), "44", AppContext.getInstance().getCurrentGame().getPackageName());
				
				// The returned string is HTML and is shown as a toast after the gauge is
				// refreshed.
				String result = PackageUtils.killBackgroundApps(getBaseContext());
				
				clipImageView.setProgress(computeMemoryProgress());
				
				// The toast goes dpToPx(…, 60) pixels below the overlay's top edge. For example,
				// an overlay at y 300 with 180 px gives a y of 480.
				int[] tipPosition = new int[2];
				xfView.getLocationOnScreen(tipPosition);
				int tipY = tipPosition[1] + CommonUtils.dpToPx(getBaseContext(), 60);

				CommonUtils.showToast(Html.fromHtml(result), Gravity.TOP, 0, tipY, 0);
				
				break;
				
			case R.id.rlGl:
				
				try
				{
					if(AppContext.getInstance().getCurrentGame() != null)
					{
						// The icon is taken down before the layer is shown, so only one of them is
						// visible.
						removeXfView();
						
						// Either condition picks showGlView(false); only getGuideColumn() != 0 together with
						// getGuideFlag() == 1 picks showGlView(true).
						if(AppContext.getInstance().getCurrentGame().getGuideColumn() == 0 || AppContext.getInstance().getCurrentGame().getGuideFlag() != 1)
						{
							MobclickAgent.onEvent(getBaseContext(), "50", AppContext.getInstance().getCurrentGame().getPackageName());
							showGlView(false);
						}
						else
						{
							MobclickAgent.onEvent(getBaseContext(), "45", AppContext.getInstance().getCurrentGame().getPackageName());
							showGlView(true);
						}
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
				
			case R.id.rlClose:
				MobclickAgent.onEvent(getBaseContext(), "46", AppContext.getInstance().getCurrentGame().getPackageName());
				addDialogView();
				break;
				
			case R.id.btnOK:
				MobclickAgent.onEvent(getBaseContext(), "47", AppContext.getInstance().getCurrentGame().getPackageName());
				
				// Only this task id is ignored, so a different task of the same game can show the
				// icon again.
				ignoredTaskId = lastTaskInfo.id;
				removeDialogView();
				removeXfView();
				break;
				
			case R.id.btnCancel:
				removeDialogView();
				break;
		}
	}
	
	/**
	 * 设置图标是不透明的
	 */
	private void setIconOpaque()
	{
		// A value of -1 stops the worker's counting, so the icon stays opaque until the counter is
		// set back to 0.
		hide_counter = -1;
		try
		{
			xfButton.setAlpha(255);
		}
		catch(Exception e)
		{
		}
	}

	/**
	 * Reuses the xfParams built in onCreate but inflates a new view on each call.
	 */
	private void addXfView()
	{
		CommonUtils.logDebug("addXFView");
        xfParams.type = LayoutParams.TYPE_PHONE;
        xfParams.format = PixelFormat.RGBA_8888;
        xfParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        xfParams.gravity = Gravity.LEFT | Gravity.TOP;
        xfParams.windowAnimations = android.R.style.Animation_Toast;        
    
        // A stored y of 0 counts as unset and falls back to a third of the display height, for
        // example 640 on a 1920-pixel display.
        int y = AppContext.getInstance().getPrefs().getIconY();
        if(y == 0)
        	y = windowManager.getDefaultDisplay().getHeight() / 3;
        xfParams.x = AppContext.getInstance().getPrefs().getIconX();
        xfParams.y = y;
        xfParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        xfParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        
        xfView = (RelativeLayout) LayoutInflater.from(getApplication()).inflate(R.layout.xf_layout, null);
        windowManager.addView(xfView, xfParams);
        
        xfButton = (ImageView)xfView.findViewById(R.id.btnXF);
        actionLayout = (LinearLayout) xfView.findViewById(R.id.llAction);
     
        // 取得相关的大小
        xfView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        // 可移动
        xfButton.setOnTouchListener(new IconTouchListener(this));
        // 点击图标
        xfButton.setOnClickListener(this);
        // GL
        xfView.findViewById(R.id.rlGl).setOnClickListener(this);
        // 点击关闭
        xfView.findViewById(R.id.rlClose).setOnClickListener(this);
        // 点击清理缓存
        xfView.findViewById(R.id.rlClean).setOnClickListener(this);
        
        // baseMemory must be set before the first computeMemoryProgress call below.
        baseMemory = PackageUtils.getTotalMemory(getBaseContext());
        
        clipImageView = (ClipImageView) xfView.findViewById(R.id.ctlClipImageView);
        cleanTipView = (TextView) xfView.findViewById(R.id.tvCleanTip);
        clipImageView.setProgress(computeMemoryProgress(), new ClipCallback(this));
        
        // Setting hide_counter to 0 starts the auto-tip countdown for the new icon.
        viewState = 1;
        
        hide_counter = 0;
	}
	
	/**
	 * viewState returns to 0 only when removeView succeeds. The xfView reference is kept either
	 * way.
	 */
	private void removeXfView()
	{
		CommonUtils.logDebug("# removeXFView");
		
		if(xfView != null)
		{
			try
	        {
				windowManager.removeView(xfView);
				viewState = 0;
	        }
	        catch(Exception e)
	        {
	        }
		}
	}
	
	/**
	 * The view is detached only while it has a parent, and its children are cleared either way.
	 */
	private void removeGlView()
	{
		CommonUtils.logDebug("# removeGLView");
		
		if(glView != null)
		{
			try
	        {
				if(glView.getParent() != null)
					windowManager.removeView(glView);
				glView.removeAllViews();
				
				viewState = 0;
	        }
	        catch(Exception e)
	        {
	        	e.printStackTrace();
	        }
		}
	}
	
	/**
	 * New params are built on each call, but the view is added only when it is not attached. Pages
	 * are cleared so that only the chosen page is shown.
	 */
	private void showGlView(boolean hasGuide)
	{
		glParams = new WindowManager.LayoutParams();
		
		glParams.type = LayoutParams.TYPE_PHONE;
    	glParams.format = PixelFormat.RGBA_8888;
		glParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		glParams.gravity = Gravity.LEFT | Gravity.TOP;
	
		int marginX = CommonUtils.dpToPx(getBaseContext(), 20);
		int marginY = CommonUtils.dpToPx(getBaseContext(), 20);
		// Insets the layer by the same margin on every side; e.g. a 40 px margin and a screen
		// width of 1080 from CommonUtils.getWidth() give a width of 1000.
		glParams.x = marginX;
		glParams.y = marginY;
		glParams.width = CommonUtils.getWidth() - marginX * 2;
		glParams.height = CommonUtils.getHeight() - marginY * 2;
		
		if(glView.getParent() == null)
			windowManager.addView(glView, glParams);
		
		//初始化
		glView.clearPages();
		
		if(hasGuide)
		{
			glView.showPageWithAnim(BaseView.VIEW_XF_GL_LIST, 0);
		}
		else
		{
			glView.showPageWithAnim(BaseView.VIEW_XF_NO_GL, 0);
		}
		
		viewState = 2;
	}
	
	/**
	 * 启动工作线程
	 */
	private void startWorker()
	{
		// Any previous worker is stopped and joined for up to 2 s before a new one starts.
		if(worker != null)
		{
			running = false;
			try
			{
				worker.join(2000);
			}
			catch (Exception e)
			{
			}
		}
		
		worker = new Thread(this);
		running = true;
		try
		{
			worker.start();
		}
		catch (Exception e)
		{
			// If start throws, running is cleared so that callers see no worker running.
			running = false;
		}
	}
	
	/**
	 * A value of -1 disables the auto-tip count; 0 or more is incremented once per poll by run().
	 */
	private int hide_counter;

	@Override
	public void run()
	{
		// Each pass polls the foreground task, advances the counter and sleeps 2000 ms, until
		// running turns false.
		while(true)
        {
			if(running)
			{
				try
				{
					checkForegroundTask();
				}
				catch(Exception e)
				{
					
				}
				
				// 计数达到2次（约4秒）后交给主线程处理图标
				if(hide_counter > -1)
				{
					hide_counter++;
					
					// Starting from 0, the first poll gives 1 and the second gives 2, which posts
					// the tip. While the row is open the counter keeps rising and posts once the
					// row collapses, then goes back to -1 so the tip is posted only once.
					if(hide_counter >= 2)
					{
						if(xfButton != null && actionLayout != null && actionLayout.getVisibility() == View.GONE)
						{
							AppContext.getInstance().getHandler().post(new ShowTipRunnable(this));
							hide_counter = -1;
						}
					}
				}
				
				SystemClock.sleep(2000);
			}
			else
			{
				break;
			}
        }
		
	}
	
	/**
	 * 游戏判定逻辑，需要显示则return true
	 * @param packageName 任务的包名
	 * @return true需要显示
	 */
	private boolean checkGameMatch(final String packageName)
	{
		boolean result = false;
		
		// The list is refilled from the float bar manager on every check.
		mGameList.clear();
		mGameList.addAll(AppContext.getInstance().getFloatBarManager().getGames());
		CommonUtils.logDebug("mGameList.size() = " + mGameList.size());
		for(int i = 0; i < mGameList.size(); i++)
		{
			// Each package name is compiled as a regex and find() allows a partial match. For
			// example, the entry "com.example" matches "com.example.game" and sets the current
			// game. The first match wins, and no match leaves the current game unchanged.
			if(Pattern.compile(((GameInfo) mGameList.get(i)).getPackageName().trim()).matcher(packageName).find())
			{
				//设置游戏
				AppContext.getInstance().setCurrentGame((GameInfo) mGameList.get(i));
				
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	//对象名：packageName, activity, id
	private void checkForegroundTask() 
	{
		final ActivityManager.RunningTaskInfo topTaskInfo = PackageUtils.getTopTask(getBaseContext());
		
		// A null top task or the same task id as the last poll leaves everything as it is.
		if(topTaskInfo == null || (lastTaskInfo != null && topTaskInfo != null && lastTaskInfo.id == topTaskInfo.id))
		{
			return;
		}
		
		// checkGameMatch runs first, so the current game is updated even for an ignored task.
		if(checkGameMatch(topTaskInfo.topActivity.getPackageName()) && ignoredTaskId != topTaskInfo.id)
		{
			// The title follows the current game, also on a switch straight from another game.
			PackageManager packageManager = getPackageManager();
			try 
			{
				ApplicationInfo applicationInfo = packageManager.getApplicationInfo(topTaskInfo.topActivity.getPackageName(), 1);
				String appName = packageManager.getApplicationLabel(applicationInfo).toString();
				
				// The guide title is the app's label with a fixed suffix.
				AppContext.getInstance().setGuideTitle(appName + "攻略");
			} 
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			
			// Only when nothing is shown: the screen size is refreshed, then the main thread is
			// asked to add the icon.
			if(viewState == 0)
			{
				Display display = windowManager.getDefaultDisplay();
		        int w = display.getWidth();
		        int h = display.getHeight();
		        CommonUtils.setScreenSize(w, h);
				
				AppContext.getInstance().getHandler().post(new AutoShowRunnable(this));
	        }
		}
		else
		{
			// Leaving a matched game takes down the icon and the close dialog on the main thread,
			// which owns the views; the GL layer stays while hideGlLayer has hidden it.
			AppContext.getInstance().getHandler().post(new Runnable() {
				public void run() {
					removeXfView();
					removeDialogView();
					
					if(!glHidden)
						removeGlView();
				}
			});
		}
		
		// Updated on both branches, so each new task is acted on once.
		lastTaskInfo = topTaskInfo;
	}
	
	/**
	 * Maps the used share of total memory to 0–360. For example, a total of 4000 with 1000
	 * available gives 3000 / 4000 × 360 = 270.
	 */
	private int computeMemoryProgress()
	{
		long available = PackageUtils.getAvailableMemory(getBaseContext());
	
		return (int)((double)(baseMemory - available) / baseMemory * 360);
	}

	/**
	 * Takes down the layer, adds a new icon and makes it opaque, with the countdown left disabled.
	 */
	public void resetViews() 
	{
		removeGlView();
		addXfView();
		setIconOpaque();
	}
	
	/**
	 * Read by the posted removal in checkForegroundTask, so a hidden layer outlives a task switch.
	 */
	private boolean glHidden = false;
	public void showGlLayer() 
	{
		glView.setVisibility(View.VISIBLE);
		glHidden = false;
	}
	public void hideGlLayer()
	{
		glView.setVisibility(View.GONE);
		glHidden = true;
	}
	
	public void reloadGameList() 
	{
		mGameList.clear();
		mGameList.addAll(AppContext.getInstance().getFloatBarManager().getGames());
		// The task on top was polled before the list came; the next poll checks it again.
		lastTaskInfo = null;
	}
	
	/**
	 * Created with the field, registered in onCreate and unregistered in onDestroy when it is not
	 * null.
	 */
	private BroadcastReceiver mScreenReceiver = new ScreenReceiver(this);	
	public void registerScreenReceiver() 
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Besides screen on and off, the receiver gets three custom broadcast actions by name.
		filter.addAction("MSG_VIDEO_FINISH");
		filter.addAction("MSG_VIDEO_START");
		filter.addAction("MSG_GET_XF_DATA_SUCC");
		
		//注册
		registerReceiver(mScreenReceiver, filter);
	}
	
	/**
	 * These static accessors give helper classes such as IconTouchListener, ClipCallback and the
	 * posted runnables access to private fields and methods.
	 */
	public static void invokeAddXfView(XFService service) {
		service.addXfView();
	}
	
	public static int getDpMargin(XFService service) {
		return service.dpMargin;
	}
	
	public static Thread getWorker(XFService service) {
		return service.worker;
	}

	public static WindowManager getWindowManager(XFService service) {
		return service.windowManager;
	}
	
	public static ImageView getXfButton(XFService service) {
		return service.xfButton;
	}
	
	public static TextView getCleanTipView(XFService service) {
		return service.cleanTipView;
	}
	
	public static int getLastX(XFService service) {
		return service.lastX;
	}
	
	public static int getLastY(XFService service) {
		return service.lastY;
	}
	
	public static int getStartX(XFService service) {
		return service.startX;
	}
	
	public static int getStartY(XFService service) {
		return service.startY;
	}
	
	/**
	 * The floating icon's layout params.
	 */
	public static WindowManager.LayoutParams getXfParams(XFService service) {
		return service.xfParams;
	}
	
	public static boolean isTouchActive(XFService service) {
		return service.touchActive;
	}
	
	public static void setLastX(XFService service, int lastX) {
		service.lastX = lastX;
	}
	
	public static void setLastY(XFService service, int lastY) {
		service.lastY = lastY;
	}
	
	public static void setStartX(XFService service, int startX) {
		service.startX = startX;
	}

	public static void setStartY(XFService service, int startY) {
		service.startY = startY;
	}
	
	/**
	 * Lets a helper restart or disable the auto-tip countdown.
	 */
	public static void setHideCounter(XFService service, int hideCounter) {
		service.hide_counter = hideCounter;
	}
	
	public static void setTouchActive(XFService service, boolean touchActive) {
		service.touchActive = touchActive;
	}
	
	public static RelativeLayout getXfView(XFService service) {
		return service.xfView;
	}

	/**
	 * Setting this to false makes run() exit at its next check.
	 */
	public static void setRunning(XFService service, boolean running) {
		service.running = running;
	}
	
	public static void invokeSetIconOpaque(XFService service) {
		service.setIconOpaque();
	}
	
	public static void callStartWorker(XFService service) {
		service.startWorker();
	}
	
	public static void setWorker(XFService service, Thread worker) {
		service.worker = worker;
	}
	
	/**
	 * Drag state for the icon, written and read only through the static accessors above.
	 */
	private boolean touchActive = false;
	private int startX = 0;
	private int startY = 0;
	private int lastX = 0;
	private int lastY = 0;
}
