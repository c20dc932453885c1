/*
 * Holds one pending push in static fields. When dispatchPush runs, it logs an analytics event and
 * opens a page for that push. setPush must be called first. The fields are not cleared after
 * dispatch, so calling dispatchPush again repeats the same action.
 */
package unnamed;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class PushHandler {
	public static String pushType;
	public static String pushValue;
    public static String pushLabel;
	
	public static void dispatchPush() {
		// Nothing happens, not even the event, when no type is set.
		if (!TextUtils.isEmpty(pushType)) {
            MobclickAgent.onEvent(AppContext.getInstance().getContext(), "12", pushLabel);
			// Types are compared as the decimal strings of the enum values. A push of the null
			// type carries a web address, and an article-detail push carries a numeric ID.
			if (pushType.equals(E_PushType.E_PushType_Null.getValue() + "")) {
				if (!TextUtils.isEmpty(pushValue)) {
					String url = pushValue.trim();
					// Only values starting with "http" in any case after trimming are loaded, as
					// given; anything else is silently dropped.
					if (url.toLowerCase().indexOf("http") == 0) {
						BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_MY_WEB);
						if (page instanceof UrlPage) {
							((UrlPage)page).loadUrl(url);
						}
					}
				}
			} else if (pushType.equals(E_PushType.E_PushType_ArticleDetail.getValue() + "")) {
				// The digits-only check rejects signs and blanks. A digit string too long for int
				// still makes parseInt throw, and zero is skipped by the check below.
				if (!TextUtils.isEmpty(pushValue) && pushValue.matches("[0-9]+")) {
					int articleID = Integer.parseInt(pushValue);
					if (articleID > 0) {
						BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ARTICLE_DETAIL);
						if (page instanceof ArticlePage) {
							((ArticlePage)page).showArticle(articleID, 0);
						}
					}
				} 
			}
		}		
	}

	public static void setPush(String type, String value, String label) {
		pushType = type;
		pushValue = value;
        pushLabel = label;
	}
}
