/*
 * Handles a choice from the share menu. It logs an analytics event, then starts the WeChat entry
 * activity or calls the share manager for Qzone or Sina.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.wxapi.WXEntryActivity;
import com.umeng.analytics.MobclickAgent;

class ShareOptionListener implements MenuItemSelectListener {
	final ShareDialogHelper shareData;

	ShareOptionListener(ShareDialogHelper shareData) {
		this.shareData = shareData;
	}

	@Override
	public void onItemSelected(int position, Object extraData) {
		// Positions follow the label order in ShareDialogHelper; 3 is cancel and does nothing.
		switch (position) {
		case 0:
			MobclickAgent.onEvent(shareData.context, "8", "Share-weixin");
			// Any failure while starting the activity is printed and swallowed, so the menu
			// callback never throws.
			try {
				Context context = AppContext.getInstance().getContext();
				String tips = context.getResources().getString(R.string.gift_tips_xz);
				Intent intent = new Intent(context, WXEntryActivity.class);
				Bundle extras = new Bundle();
				// The extra tip text is appended only to the WeChat title, not to the Qzone or
				// Sina shares.
				extras.putString("title", shareData.shareTitle + tips);
				extras.putString("description", shareData.shareDescription);
				extras.putString("url", shareData.shareUrl);
				intent.putExtras(extras);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1:
			MobclickAgent.onEvent(shareData.context, "8", "Share-qq");
			AppContext.getInstance().getShareManager().shareToQzone(shareData.shareTitle,
					shareData.shareDescription, shareData.shareUrl);
			break;
		case 2:
			MobclickAgent.onEvent(shareData.context, "8", "Share-sina");

			// The Sina share runs only when the stored account id differs from the fixed string it
			// is compared with.
			if (!AppContext.getInstance().getPrefs().getSinaAccountId().equals("0000000000")) {
				AppContext.getInstance().getShareManager()
						.shareToSina(shareData.shareTitle, shareData.shareDescription,
								shareData.shareUrl);
			}
			break;
		case 3:
			break;
		}
	}
}
