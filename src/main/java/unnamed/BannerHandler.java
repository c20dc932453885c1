/*
 * Drives a banner's auto-scroll on a one-second message chain. Each message 1 that arrives while
 * the banner is auto-scrolling schedules the next one and bumps a tick counter. Once the counter
 * reaches 5, the banner moves to the next child. All the state lives in HomeBanner and is read and
 * written through its static accessors: tick count, current and target index, scroller, title view
 * and banner list.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.seldaro.qmnc.ui.widget.HomeBanner;

public class BannerHandler extends Handler {
	final HomeBanner banner;

	public BannerHandler(HomeBanner banner) {
		this.banner = banner;
	}

	public void handleMessage(Message msg) {
		if (1 == msg.what && HomeBanner.isAutoScrolling(banner)) {
			if (HomeBanner.getTickCount(banner) >= 5) {
				if (banner.getChildCount() > 0) {
					// The index wraps with modulo, so current index 3 with 4 children gives target
					// 0.
					HomeBanner.setTargetIndex(banner, (1 + HomeBanner.getCurrentIndex(banner))
							% banner.getChildCount());
					// Wrapping back to the first item jumps with scrollTo instead of animating.
					// Current index, listeners and title are then set here, with the title taken
					// from list entry 0.
					if (HomeBanner.getTargetIndex(banner) == 0) {
						banner.scrollTo(0, HomeBanner.getScroller(banner).getCurrY());
						HomeBanner.setCurrentIndex(banner, 0);
						HomeBanner.notifyIndexChanged(banner, HomeBanner.getCurrentIndex(banner));
						if (HomeBanner.getTitleView(banner) != null
								&& HomeBanner.getBannerList(banner) != null
								&& HomeBanner.getBannerList(banner).get(
										HomeBanner.getTargetIndex(banner)) != null)
							HomeBanner.getTitleView(banner).setText(
									((BannerInfo) HomeBanner.getBannerList(banner).get(
											HomeBanner.getTargetIndex(banner))).getTitle());
					} else {
						HomeBanner.scrollToIndex(banner, HomeBanner.getTargetIndex(banner), 200, true);
					}
					// Reset to 0, then the increment below makes it 1. After an advance, four
					// messages pass before the fifth advances again.
					HomeBanner.setTickCount(banner, 0);
				}
			}
			// The next message is only scheduled while auto-scrolling is on, so turning it off
			// ends the chain.
			HomeBanner.getAutoScrollHandler(banner).sendEmptyMessageDelayed(1, 1000L);
			HomeBanner.setTickCount(banner, 1 + HomeBanner.getTickCount(banner));
		}
	}
}
