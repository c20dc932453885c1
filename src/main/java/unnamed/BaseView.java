/*
 * Abstract base for the flipper's pages: it gives subclasses a LayoutInflater, the flipper and an
 * mViewId that getITOId returns, and the VIEW_ constants are the page ids used for that field and
 * for flipper lookups. doPause and doResume set mViewStatus before calling the subclass hooks, so
 * isBackground and getCurrentStatus follow them. A single static LoadingDialog is shared by all
 * pages, and handleLightMode lays a half-dark shade over the page while light mode is on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.seldaro.qmnc.ui.ITOViewFlipper;

public abstract class BaseView extends RelativeLayout {

	/**
	 * ARGB black with alpha 0x7f, about half opaque, used as the shade colour.
	 */
	public static final int DEFAULT_LIGHT_COLOR = 0x7f000000;
	/**
	 * Values of mViewStatus; before the first doPause or doResume it is -1, which is neither.
	 */
	public static final int STATUS_BACKGROUND = 2;
	public static final int STATUS_FOREGROUND = 1;
	public static final int VIEW_ABOUT = 13;
	public static final int VIEW_ARTICLE_DETAIL = 6;
	public static final int VIEW_COLLATE = 7;
	public static final int VIEW_COMMENT = 12;
	public static final int VIEW_DATA = 19;
	public static final int VIEW_DB_DETAIL_61_CL = 50;
	public static final int VIEW_DB_DETAIL_61_DJ = 51;
	public static final int VIEW_DB_DETAIL_61_KP = 47;
	public static final int VIEW_DB_DETAIL_61_SCBK = 48;
	public static final int VIEW_DB_DETAIL_61_ZB = 49;
	public static final int VIEW_DB_DETAIL_17 = 35;
	public static final int VIEW_DB_DETAIL_28_JN = 31;
	public static final int VIEW_DB_DETAIL_28_KP = 29;
	public static final int VIEW_DB_DETAIL_28_ZB = 30;
	public static final int VIEW_DB_DETAIL_33_COMPARE = 36;
	public static final int VIEW_DB_DETAIL_33_KP = 33;
	public static final int VIEW_DB_DETAIL_41_BW = 41;
	public static final int VIEW_DB_DETAIL_41_KP = 40;
	public static final int VIEW_DB_DETAIL_41_ZB = 42;
	public static final int VIEW_DB_DETAIL_66_DJ = 60;
	public static final int VIEW_DB_DETAIL_66_FABAO = 58;
	public static final int VIEW_DB_DETAIL_66_FB_ITEM = 61;
	public static final int VIEW_DB_DETAIL_66_FS = 59;
	public static final int VIEW_DB_DETAIL_66_FUBEN_LIST = 56;
	public static final int VIEW_DB_DETAIL_66_HB = 54;
	public static final int VIEW_DB_DETAIL_66_HBDB = 55;
	public static final int VIEW_DB_DETAIL_66_ZB = 57;
	public static final int VIEW_DB_FB_LIST = 53;
	public static final int VIEW_DB_FB_MAIN = 52;
	public static final int VIEW_DB_SEARCH_DETAIL = 20;
	public static final int VIEW_FAMILY = 16;
	public static final int VIEW_FEED_BACK = 8;
	public static final int VIEW_GIFT = 25;
	public static final int VIEW_GIFT_DETAIL = 27;
	public static final int VIEW_GIFT_FILTER = 34;
	public static final int VIEW_GIFT_MY = 26;
	public static final int VIEW_GL_ITEM = 44;
	public static final int VIEW_GL_LIST = 43;
	public static final int VIEW_GONGLUE_LIST = 4;
	public static final int VIEW_HOME = 2;
	public static final int VIEW_HOME_JH = 45;
	public static final int VIEW_JOIN_US = 14;
	public static final int VIEW_LOVE_ACCOUNT = 21;
	public static final int VIEW_LOVE_ACCOUNT_ADD = 23;
	public static final int VIEW_LOVE_ACCOUNT_COMMENT = 24;
	public static final int VIEW_LOVE_ACCOUNT_MANAGE = 22;
	public static final int VIEW_MAIN = 46;
	public static final int VIEW_MY_WEB = 10;

	public static final int VIEW_NEW_GONGLUE_LIST = 5;
	public static final int VIEW_OAUTH = 11;
	public static final int VIEW_SEARCH_ARTICLE = 9;
	public static final int VIEW_UPDATE_TIP = 3;
	public static final int VIEW_USER = 15;
	public static final int VIEW_VIDEO = 32;
	public static final int VIEW_WALLPAPER = 17;
	public static final int VIEW_WALLPAPER_DETAIL = 18;
	public static final int VIEW_XF_GL_DETAIL = 38;
	public static final int VIEW_XF_GL_LIST = 37;
	public static final int VIEW_XF_NO_GL = 39;
	/**
	 * Static, so one dialog serves all pages: showing one from any page first dismisses whatever
	 * another page showed.
	 */
	protected static LoadingDialog mProgressDialog;
	/**
	 * Stays 0 until setAnimationType; this class only stores it for getAnimationType.
	 */
	private int mAnimationType;
	private View mLightShade;
	protected final ITOViewFlipper mFlipper;
	protected final LayoutInflater mInflater;
	protected int mViewId;
	protected int mViewStatus;

	/**
	 * Canonical name of the runtime subclass, so each page gets its own tag.
	 */
	protected final String TAG = getClass().getCanonicalName();

	public BaseView(Context context,
			ITOViewFlipper flipper) {

		super(context, null);
		mViewStatus = -1;
		mAnimationType = 0;
		mInflater = LayoutInflater.from(context);
		mFlipper = flipper;
	}

	/**
	 * Status is set before the hook, so onViewPause already sees isBackground() as true.
	 */
	public final void doPause() {
		mViewStatus = STATUS_BACKGROUND;
		onViewPause();
	}

	/**
	 * Same order as doPause, so onViewResume already sees STATUS_FOREGROUND.
	 */
	public final void doResume() {
		mViewStatus = STATUS_FOREGROUND;
		onViewResume();
	}

	public final int getAnimationType() {
		return mAnimationType;
	}

	public final int getCurrentStatus() {
		return mViewStatus;
	}

	public int getITOId() {
		return mViewId;
	}

	/**
	 * The shade is created once and reused: it is re-added if it was removed earlier, and turning
	 * light mode off removes it but keeps it for next time.
	 */
	public void handleLightMode() {
		if (AppContext.getInstance().isLightMode()) {
			if (mLightShade == null) {
				mLightShade = new View(getContext());
				// addView comes first because it gives the shade default layout params, which the
				// lines below then change; added last, it draws above the page's children.
				addView(mLightShade);
				mLightShade.setBackgroundColor(DEFAULT_LIGHT_COLOR);
				// The shade covers the whole page.
				mLightShade.getLayoutParams().width = LayoutParams.MATCH_PARENT;
				mLightShade.getLayoutParams().height = LayoutParams.MATCH_PARENT;
				// Not clickable, so touches pass through to the page underneath.
				mLightShade.setClickable(false);
			} else if (mLightShade.getParent() == null)
				addView(mLightShade);
		} else if (mLightShade != null)
			removeView(mLightShade);
	}

	public abstract void handleMessage(Message message);

	public final boolean isBackground() {
		boolean background;
		if (mViewStatus == STATUS_BACKGROUND)
			background = true;
		else
			background = false;
		return background;
	}

	public abstract boolean onKeyBackPressed();

	public abstract void onOrientationChanged(int orientation);

	public void onTransAnimEnd() {
	}

	public abstract void onViewPause();

	public abstract void onViewResume();

	/**
	 * post runs onTransAnimEnd later from the UI message queue rather than inside the caller.
	 */
	public final void postOnTransAnimEnd() {
		post(new TransAnimEndTask(this));
	}

	/**
	 * The reference is kept after dismiss, so a later call dismisses the same dialog again.
	 */
	public final void removeProgressDialog() {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
	}

	public final void setAnimationType(int animationType) {
		mAnimationType = animationType;
	}

	/**
	 * A resId of 0 or less gives empty text; dialogs opened this way are always cancelable.
	 */
	public final void showProgressDialog(int resId) {
		String text;
		if (resId > 0)
			text = getContext().getString(resId);
		else
			text = "";
		showProgressDialog(text, true);
	}

	public final void showProgressDialog(CharSequence text,
			boolean cancelable) {
		// The old dialog is dismissed before the static field is replaced, so it is not left
		// showing.
		removeProgressDialog();
		mProgressDialog = new LoadingDialog(getContext());
		mProgressDialog.showWithText(text);
		mProgressDialog.setCancelable(cancelable);
		mProgressDialog.show();
	}
}
