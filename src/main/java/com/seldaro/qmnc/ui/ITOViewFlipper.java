/*
 * Works as a page navigator. It creates BaseView pages from an id, keeps them on a back stack
 * whose last entry is the current page, and switches pages either at once or with a slide. For an
 * animated switch, switchPage adds the new page under the old one and posts a FlipRunnable.
 * prepareFrames then snapshots both pages into pooled bitmaps and starts a FlipThread with a step
 * and a distance. While animating, dispatchDraw paints the two bitmaps at slideOffset instead of
 * the children. When the offset reaches the distance, it clears the flag, removes the old page and
 * tells a forward-arriving page that its transition ended. Messages can go to every stacked page
 * or to one page found by id.
 */
package com.seldaro.qmnc.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.seldaro.wbxfc.XFGLDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import unnamed.AboutView;
import unnamed.CommonUtils;
import unnamed.AddLoveAccountView;
import unnamed.ArticlePage;
import unnamed.BaseView;
import unnamed.BitmapPool;
import unnamed.CardView;
import unnamed.CommentAction;
import unnamed.DbSearchView;
import unnamed.DetailBwView;
import unnamed.DetailKpView;
import unnamed.DetailZbView;
import unnamed.DungeonDetailView;
import unnamed.EquipDetailView;
import unnamed.EquipView;
import unnamed.FavoritesPage;
import unnamed.FbDetailView;
import unnamed.FbTabView;
import unnamed.FeedbackView;
import unnamed.FlipRunnable;
import unnamed.FlipThread;
import unnamed.FsDetailView;
import unnamed.FubenView;
import unnamed.GameDetailClView;
import unnamed.GameDetailDjView;
import unnamed.GameDetailView;
import unnamed.HbCompareView;
import unnamed.GiftDetailView;
import unnamed.GiftFilterView;
import unnamed.GiftView;
import unnamed.HbDetailView;
import unnamed.HomeView2;
import unnamed.HomeView;
import unnamed.ItemDetailView;
import unnamed.ItemPanel;
import unnamed.ArticleCommentView;
import unnamed.FamilyAppsPage;
import unnamed.WallpaperListPage;
import unnamed.WallpaperDetailView;
import unnamed.LoveAccountManagePage;
import unnamed.UpdateTipPage;
import unnamed.SkillDetailView;
import unnamed.VideoPageView;
import unnamed.FloatGuideListView;
import unnamed.FloatNoGuideView;
import unnamed.WelcomeView;
import unnamed.ArticleListView;
import unnamed.SearchResultView;
import unnamed.MessageCenterPage;
import unnamed.KpCompareView;
import unnamed.KpDetailView;
import unnamed.LoginPage;
import unnamed.LoveAccountView;
import unnamed.MyGiftListView;
import unnamed.RecruitView;
import unnamed.ScrollDetailView;
import unnamed.SearchPageView;
import unnamed.StrategyView;
import unnamed.TreasureDetailView;
import unnamed.TypeTabView;
import unnamed.UrlPage;
import unnamed.ZbDetailView;

public class ITOViewFlipper extends RelativeLayout {
	private static final Map pageCache = new HashMap();
	/**
	 * The back stack. Entries are unique and the last one is current; showing the home page clears
	 * it first.
	 */
	private final List pageStack = new Vector();
	private BaseView currentPage;
	/**
	 * The old page stays attached during an animation so that dispatchDraw can remove it once the
	 * slide ends.
	 */
	private BaseView previousPage;
	/**
	 * Read and written through the static accessors as well as here. While it is true,
	 * showPageWithAnim and goBack do nothing.
	 */
	private volatile boolean animating = false;
	/**
	 * Shared by all instances. Bitmap filtering is switched on before each animated frame.
	 */
	private static final Paint filterPaint = new Paint();
	private Bitmap currentBitmap = null;
	private Bitmap nextBitmap = null;
	private volatile boolean forward = false; // 动画前进还是后退
	/**
	 * Set on each switch: 1 is a horizontal slide, 2 and 3 are vertical, and 0 makes switchPage
	 * swap pages at once.
	 */
	private int animationType = 0;
	/**
	 * The pixels the slide has covered so far. While it is 0 or less, dispatchDraw draws the
	 * children normally.
	 */
	private int slideOffset;
	private Object object;

	public ITOViewFlipper(Context context) {
		this(context, null);
	}

	public ITOViewFlipper(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ITOViewFlipper(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public Object getObject() {
		return object;
	}

	/**
	 * The pool is sized to this view first. The new page is drawn into the next bitmap, then the
	 * same canvas is rebound to the current bitmap for the old page. Erasing to white makes
	 * transparent areas show white.
	 */
	private void prepareFrames(BaseView oldPage, BaseView newPage,
			boolean forward) {
		int width = getWidth();
		int height = getHeight();

		BitmapPool pool = BitmapPool.getInstance();
		pool.setSize(width, height);

		nextBitmap = pool.acquireNext();
		nextBitmap.eraseColor(Color.WHITE);

		Canvas canvas = new Canvas(nextBitmap);
		newPage.draw(canvas);
		// --------
		currentBitmap = pool.acquireCurrent();
		currentBitmap.eraseColor(Color.WHITE);
		canvas.setBitmap(currentBitmap);
		oldPage.draw(canvas);

		// --------
		// width ends up as the distance the slide covers
		int step = 0;
		// Type 1 is horizontal: it starts a third of the way in and moves the full width. For
		// width 480: offset 160, step 120, distance 480. Types 2 and 3 start at 0 and move the
		// height; for height 800: step 200, distance 800. Any other type passes step 0 and 0
		// distance.
		switch (animationType) {
		case 1:
			slideOffset = width / 3;
			step = width / 4;
			break;
		case 2:
		case 3:
			slideOffset = 0;
			step = height / 4;
			width = height;
			break;
		default:
			width = 0;
			break;
		}
		// The forward parameter, not the field, is passed to the thread along with the step and
		// the distance set above.
		new FlipThread(this, forward, step, width).start();
	}

	/**
	 * These static accessors read and write the animation fields for code that holds a flipper
	 * reference.
	 */
	public static void setAnimating(ITOViewFlipper flipper, boolean animating) {
		flipper.animating = animating;
	}

	public static int getAnimationType(ITOViewFlipper flipper) {
		return flipper.animationType;
	}

	public static void setForward(ITOViewFlipper flipper, boolean forward) {
		flipper.forward = forward;
	}

	public static void prepareFramesFor(ITOViewFlipper flipper,
			BaseView oldPage, BaseView newPage, boolean forward) {
		flipper.prepareFrames(oldPage, newPage, forward);
	}

	public static boolean isAnimating(ITOViewFlipper flipper) {
		return flipper.animating;
	}

	public static int getSlideOffset(ITOViewFlipper flipper) {
		return flipper.slideOffset;
	}

	public static void setSlideOffset(ITOViewFlipper flipper, int offset) {
		flipper.slideOffset = offset;
	}

	public static Bitmap getCurrentBitmap(ITOViewFlipper flipper) {
		return flipper.currentBitmap;
	}

	public static Bitmap getNextBitmap(ITOViewFlipper flipper) {
		return flipper.nextBitmap;
	}

	/**
	 * Reuses the animation type the current page was shown with, so the back slide mirrors its
	 * entrance. Type 1 is used when there is no current page.
	 */
	public BaseView transitionBack() {
		return goBack(currentPage != null ? currentPage.getAnimationType()
				: 1);
	}

	public synchronized BaseView showPage(int itoId) {
		return showPageWithAnim(itoId, 1);
	}

	/**
	 * While animating, this returns null without creating a page. An id that createPage does not
	 * know also gives null.
	 */
	public synchronized BaseView showPageWithAnim(int itoId, int animType) {
		BaseView page = null;
		if (!animating) {
			page = createPage(itoId);
			if (page == null) {
				return page;
			}
			page = switchPage(page, animType, true);
		}
		return page;
	}

	/**
	 * The old page is captured before the stack and currentPage change. It is needed both for the
	 * same-page check and for the animation.
	 */
	public synchronized BaseView switchPage(BaseView newPage, int anim, boolean isForward) {
		if (newPage == null) {
			return newPage;
		}
		final BaseView oldPage = getCurrent();
		if (newPage.getITOId() == BaseView.VIEW_HOME) {
			pageStack.clear();
		}
		// A page already on the stack is moved to the top. Example: [A, B, C] with B shown again
		// becomes [A, C, B].
		if (pageStack.contains(newPage)) {
			CommonUtils.removeObject(pageStack, newPage);
		}
		pageStack.add(newPage);
		currentPage = newPage;
		animationType = anim;
		// Only forward switches record the type on the page. goBack passes false, so a revisited
		// page keeps the type it entered with, which transitionBack reuses.
		if (isForward) {
			newPage.setAnimationType(anim);
		}
		// An animation type of 0, or no old page, takes the immediate branch below.
		if (anim != 0 && oldPage != null) {
			if (oldPage == newPage) { // 检测是不是同一页面，这时需要刷新整个页面的数据
				oldPage.doPause();
				// Re-showing the same page just pauses and resumes it to refresh its data.
				// animating stays false.
				oldPage.doResume();
			} else {
				animating = true;

				// A view can have only one parent, so the page is detached before addView.
				ViewParent vp = newPage.getParent();
				if (vp instanceof ViewGroup) {
					((ViewGroup) vp).removeView(newPage);
				}
				// Index 0 puts the new page beneath the old one, which stays on top until the
				// slide takes over.
				addView(newPage, 0);
				previousPage = oldPage;

				oldPage.doPause();
				newPage.doResume();

				// The runnable gets both pages and the direction, and it runs 100 ms later on this
				// view's message queue.
				postDelayed(new FlipRunnable(this, oldPage, newPage,
						isForward), 100L);
			}
		} else {
			ViewParent vp = newPage.getParent();
			if (vp instanceof ViewGroup) {
				((ViewGroup) vp).removeView(newPage);
			}
			// The immediate path removes and pauses the old page right away. Only a forward switch
			// then gets postOnTransAnimEnd, matching the end of an animated slide.
			if (oldPage != null) {
				this.removeView(oldPage);
				oldPage.doPause();
			}

			addView(newPage, 0);
			newPage.doResume();
			if(isForward)
				currentPage.postOnTransAnimEnd();

			previousPage = null;
		}
		
		return newPage;
	}

	/**
	 * The onDispatchMessage hook runs first. Then every stacked page, paused ones included,
	 * handles the message from bottom to top.
	 */
	public synchronized void dispatchMessage(Message msg) {
		Log.i("flipper_dev", "## doHandlerMessage 0");
		onDispatchMessage(msg);
		for (int i = 0; i < pageStack.size(); ++i) {
			BaseView page = (BaseView) pageStack.get(i);
			if (page != null) {
				page.handleMessage(msg);
			}
		}
	}

	/**
	 * Only the first stacked page with that id receives the message; a missing id is ignored.
	 */
	public void dispatchMessageTo(Message msg, int itoId) {
		BaseView p = findPageById(itoId);
		if (p != null) {
			p.handleMessage(msg);
		}
	}

	/**
	 * Each call builds a fresh page instance. An id with no case returns null.
	 */
	public synchronized BaseView createPage(int itoId) {
		Context ctx = getContext();
		BaseView page = null;
		switch (itoId) {
		case BaseView.VIEW_HOME:
			page = new HomeView2(ctx,  this);
			break;

		case BaseView.VIEW_UPDATE_TIP:
			page = new UpdateTipPage(ctx, this);
			break;

		case BaseView.VIEW_GONGLUE_LIST:
			page = new StrategyView(ctx, this);
			break;
		case BaseView.VIEW_NEW_GONGLUE_LIST:
			page = new ArticleListView(ctx,  this);
			break;
		case BaseView.VIEW_ARTICLE_DETAIL:
			page = new ArticlePage(ctx,this);
			break;

		case BaseView.VIEW_COLLATE:
			page = new FavoritesPage(ctx,  this);
			break;

		case BaseView.VIEW_FEED_BACK: // 意见反馈
			page = new FeedbackView(ctx, this);
			break;
		case BaseView.VIEW_SEARCH_ARTICLE:
			page = new SearchResultView(ctx, this);
			break;
			
		case BaseView.VIEW_MY_WEB:
			page = new UrlPage(ctx, this);
			break;
		case BaseView.VIEW_OAUTH:
			page = new LoginPage(ctx, this);
			break;
			
		case BaseView.VIEW_COMMENT:
			
			page = new ArticleCommentView(ctx,  this);
			break;
		case BaseView.VIEW_ABOUT:
			page = new AboutView(ctx,  this);
			break;

		case BaseView.VIEW_JOIN_US: // 加入我们
			page = new RecruitView(ctx, this);
			break;
		case BaseView.VIEW_USER:
			page = new MessageCenterPage(ctx,  this);
			break;
		case BaseView.VIEW_FAMILY:
			page = new FamilyAppsPage(ctx,  this);
			break;
		case BaseView.VIEW_WALLPAPER:
			page = new WallpaperListPage(ctx,  this);
			break;
		case BaseView.VIEW_WALLPAPER_DETAIL:
			page = new WallpaperDetailView(ctx,  this);
			break;
		
		case BaseView.VIEW_DATA:
			page = new SearchPageView(ctx,  this);
			break;
		case BaseView.VIEW_DB_SEARCH_DETAIL:
			page = new DbSearchView(ctx,  this);
			break;
		case BaseView.VIEW_LOVE_ACCOUNT: // 爱喜欢登陆
			page = new LoveAccountView(ctx,  this);
			break;

		case BaseView.VIEW_LOVE_ACCOUNT_MANAGE:
			page = new LoveAccountManagePage(ctx,  this);
			break;
		case BaseView.VIEW_LOVE_ACCOUNT_ADD:
			page = new AddLoveAccountView(ctx,  this);
			break;
		case BaseView.VIEW_LOVE_ACCOUNT_COMMENT:
			page = new CommentAction(ctx,  this);
			break;
		case BaseView.VIEW_GIFT: // 爱喜欢礼包
			page = new GiftView(ctx,  this);
			break;
		case BaseView.VIEW_GIFT_MY: // 爱喜欢已领取礼包列表
			page = new MyGiftListView(ctx,  this);
			break;
		case BaseView.VIEW_GIFT_DETAIL: // 爱喜欢礼包详细界面
			page = new GiftDetailView(ctx,  this);
			break;
		case BaseView.VIEW_DB_DETAIL_28_KP:
			page = new EquipView(ctx,  this);
			break;
		case BaseView.VIEW_DB_DETAIL_28_ZB:
			page = new ItemPanel(ctx, this);
			break;
		case BaseView.VIEW_DB_DETAIL_28_JN:
			page = new SkillDetailView(ctx, this);
			break;
			
		case BaseView.VIEW_VIDEO:
			page = new VideoPageView(ctx, this);
			break;
		case BaseView.VIEW_DB_DETAIL_33_KP: // 推荐列表详细介绍
			page = new GameDetailView(ctx,  this);
			break;
			
		case BaseView.VIEW_GIFT_FILTER:
			page = new GiftFilterView(ctx,  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_17:
			page = new CardView(ctx,  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_33_COMPARE: //魔卡对比
			page = new KpCompareView(ctx,  this);
			break;
			
		case BaseView.VIEW_XF_GL_LIST: //超级碟仙
			page = new FloatGuideListView(ctx,  this);
			break;
			
		case BaseView.VIEW_XF_GL_DETAIL: //星辉公凌略图
			page = new XFGLDetailView(ctx,  this);
			break;
			
		case BaseView.VIEW_XF_NO_GL: //FB系统
			page = new FloatNoGuideView(ctx,  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_41_KP: //公凌魔卡图谱
			page = new DetailKpView(ctx,  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_41_BW: //本命武装图谱
			page = new DetailBwView(ctx,  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_41_ZB: //坐骑图谱
			page = new DetailZbView(ctx,  this);
			break;
			
		case BaseView.VIEW_GL_LIST: //图谱
			page = new TypeTabView(ctx,  this);
			break;
			
		case BaseView.VIEW_HOME_JH: //主页
			page = new HomeView(this.getContext(),  this);
			break;
			
			
		case BaseView.VIEW_MAIN: //欢迎界面
			page = new WelcomeView(this.getContext(),  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_61_KP: //魔卡信息
			page = new KpDetailView(this.getContext(),  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_61_SCBK: //卷轴，技能
			page = new ScrollDetailView(this.getContext(),  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_61_ZB:
			page = new EquipDetailView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_61_CL:
			page = new GameDetailClView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_61_DJ:
			page = new GameDetailDjView(this.getContext(),  this);
			break;	

		case BaseView.VIEW_DB_FB_MAIN: //副本Tab
			page = new FbTabView(this.getContext(),  this);
			break;		
			
		case BaseView.VIEW_DB_FB_LIST: //副本列表
			page = new FbDetailView(this.getContext(),  this);
			break;	
			
			
		case BaseView.VIEW_DB_DETAIL_66_HB: //地下城首页列表
			page = new HbDetailView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_66_HBDB:
			page = new HbCompareView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_66_FUBEN_LIST: //地下城副本列表
			page = new FubenView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_66_ZB: //武器图谱
			page = new ZbDetailView(this.getContext(),  this);
			break;		
			
		case BaseView.VIEW_DB_DETAIL_66_FABAO: //宝物图谱
			page = new TreasureDetailView(this.getContext(),  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_66_FS:
			page = new FsDetailView(this.getContext(),  this);
			break;
			
		case BaseView.VIEW_DB_DETAIL_66_DJ:
			page = new ItemDetailView(this.getContext(),  this);
			break;	
			
		case BaseView.VIEW_DB_DETAIL_66_FB_ITEM: //地下城主界面
			page = new DungeonDetailView(this.getContext(),  this);
			break;	
			
		}
		
		return page;
	}

	/**
	 * Empties the stack and the view, but currentPage and previousPage keep their references, so
	 * getCurrent still returns the last page.
	 */
	public synchronized void clearPages() {
		this.pageStack.clear();
		this.removeAllViews();
	}

	/**
	 * A hook that runs before the pages in dispatchMessage; here it only logs.
	 */
	protected void onDispatchMessage(Message msg) {

		Log.i("flipper_dev", "## doHandlerMessage1 =");

	}

	/**
	 * Searches from the bottom of the stack, so the earliest page with a matching id wins.
	 */
	public BaseView findPageById(int id) {
		BaseView result = null;
		for (int i = 0; i < pageStack.size(); ++i) {
			BaseView p = (BaseView) pageStack.get(i);
			if (p != null && p.getITOId() == id) {
				result = p;
				break;
			}
		}
		return result;
	}

	/**
	 * Needs at least two entries and no running animation. Example: [A, B, C] drops C, giving [A,
	 * B]; switchPage(B) then removes B and re-adds it, leaving [A, B] with B current.
	 */
	public BaseView goBack(int anim) {
		BaseView result = null;
		if (!animating && pageStack.size() > 1) {
			result = (BaseView) pageStack.get(pageStack.size() - 2);
			CommonUtils.removeObject(pageStack, getCurrent());
			switchPage(result, anim, false);
		}
		return result;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (!animating || this.slideOffset <= 0) {
			super.dispatchDraw(canvas);
			return;
		}
		int width = getWidth();
		int height = getHeight();
		// If the snapshots are not ready yet, nothing is drawn for this frame.
		if (this.currentBitmap == null || this.nextBitmap == null) {
			return;
		}
		// animating
		filterPaint.setFilterBitmap(true);
		switch (animationType) {
		case 1:
			// Forward horizontal: the old page shifts left by the offset and the new page sits
			// just to its right. With width 480 and offset 240, the old page covers -240 to 240
			// and the new page 240 to 720.
			if (forward) {
				final Rect left_dst = new Rect(this.slideOffset == 0 ? 0
						: -this.slideOffset, 0, width
						- (this.slideOffset == 0 ? 0 : this.slideOffset),
						height);
				final Rect right_dst = new Rect(left_dst);
				right_dst.offset(width, 0);
				canvas.drawBitmap(this.currentBitmap, null, left_dst,
						filterPaint);
				canvas.drawBitmap(this.nextBitmap, null, right_dst, filterPaint);
			} else {
				// Backward horizontal: the old page shifts right by the offset and the new page
				// sits just to its left.
				final Rect left_dst = new Rect(this.slideOffset, 0,
						this.slideOffset + width, height);
				final Rect right_dst = new Rect(left_dst);
				right_dst.offset(-width, 0);
				canvas.drawBitmap(this.currentBitmap, null, left_dst,
						filterPaint);
				canvas.drawBitmap(this.nextBitmap, null, right_dst, filterPaint);
			}
			// Once the offset reaches the width, the flag and offset reset, the old page is
			// removed, and postInvalidate redraws the real children. A forward arrival is then
			// told its transition ended.
			if (this.slideOffset >= width) {
				this.slideOffset = 0;
				this.animating = false;
				if(this.previousPage!=null)this.removeView(this.previousPage);
				this.postInvalidate();
				if (forward && this.currentPage != null) {
					this.currentPage.postOnTransAnimEnd();
				}

			}
			break;

		case 2:
		case 3:
			if (forward) {
				// Types 2 and 3, set up alike in prepareFrames, slide alike. Forward: the new page
				// rises from the bottom over the fixed old page. Backward:
				// the old page slides down, revealing the new one.
				final Rect top_dst = new Rect(0, 0, width, height);
				final Rect bottom_dst = new Rect(0, height - this.slideOffset,
						width, height * 2 - this.slideOffset);
				canvas.drawBitmap(this.currentBitmap, null, top_dst, filterPaint);
				canvas.drawBitmap(this.nextBitmap, null, bottom_dst, filterPaint);
			} else {
				final Rect bottom_dst = new Rect(0, this.slideOffset, width,
						this.slideOffset + height);
				final Rect top_dst = new Rect(0, 0, width, height);
				canvas.drawBitmap(this.nextBitmap, null, top_dst, filterPaint);
				canvas.drawBitmap(this.currentBitmap, null, bottom_dst,
						filterPaint);
			}

			// Same end-of-slide handling as type 1, but measured against the height, which
			// prepareFrames used as the distance.
			if (this.slideOffset >= height) {
				this.slideOffset = 0;
				this.animating = false;
				if(this.previousPage!=null)this.removeView(this.previousPage);
				this.postInvalidate();
				if (forward && this.currentPage != null) {
					this.currentPage.postOnTransAnimEnd();
				}	

			}
			break;
		}

	}

	/**
	 * Removing the current page is done by stepping back, animated with its own type. Any other
	 * matching page is only taken off the stack.
	 */
	public synchronized void removePage(int itoId) {
		BaseView page = findPageById(itoId);
		if (page != null) {
			if (page == getCurrent()) {
				transitionBack();
			} else {
				CommonUtils.removeObject(this.pageStack, page);
			}
		}
	}

	public BaseView getCurrent() {
		return this.currentPage;
	}

	public int getCurrentViewITOId() {
		BaseView view = getCurrent();
		// Returns -1 when there is no current page.
		return view != null ? view.getITOId() : -1;
	}

	/**
	 * Holds any object for later callers of getObject; the flipper never reads it itself.
	 */
	public void setObject(Object object) {
		this.object = object;
	}
}
