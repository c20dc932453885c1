/*
 * Shows one banner entry as a tappable picture, cropped to the banner width at a 2:1 ratio. The
 * constructor inflates the item layout and loads the picture at once. When the image cache has
 * nothing, it shows the bundled banner drawable and queues a download. A tap logs an analytics
 * event, then opens an in-app article, an external viewer or an in-app URL depending on the entry.
 * Calling setPic(false) redisplays from the cache without queuing another request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.HomeBanner;
import com.umeng.analytics.MobclickAgent;

/**
 * 首页广告模块
 * 
 * 一个广告项目的视图展示 
 *
 */
public class BannerItemView extends FrameLayout implements View.OnClickListener {

	private final BannerInfo info;
	private final ImageView picView;

	public BannerItemView(Context context, BannerInfo info) {
		super(context);
		this.info = info;
		LayoutInflater.from(context).inflate(R.layout.adgroup_banner_item, this);
		picView = (ImageView) findViewById(R.id.ivPic);
		picView.setOnClickListener(this);
		this.setPic(true);
	}

	@Override
	public void onClick(View v) {
		// The event is logged before the placeholder check, so taps on the "default" entry are
		// counted as well.
		MobclickAgent.onEvent(getContext(), "1", info.getPicUrl());
		
		if ("default".equals(info.getPicUrl())) {
			return;
		}
		
		//广告的文章ID大于0，跳转到文章正文，否则跳转到外部链接
		if (info.getArticleId() > 0) {
			// A positive article id wins over isExternal and the link.
			BaseView page = AppContext.getInstance().getFlipper().showPage(BaseView.VIEW_ARTICLE_DETAIL);
			if (page instanceof ArticlePage) {
				((ArticlePage) page).showArticle(this.info.getArticleId(), 0);
			}
		} else if (info.isExternal()) {
			// A failure to parse the link or to start an activity is caught and printed, so the
			// tap does not crash the app.
			try {
				Uri uri = Uri.parse(info.getLink());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				AppContext.getInstance().getMainActivity().startActivity(intent);
			} catch (Exception e){
				e.printStackTrace();
			}
		} else{
			CommonUtils.openUrl(info.getLink());
		}
	}
	
	/**
	 * 
	 * @param isNeedDownload 图片未下载的话，是否需要下载
	 */
	public void setPic(boolean isNeedDownload){
		// The lookup uses the file-name part of the URL and cache category 5, the same pair the
		// download request below is given.
		Bitmap bitmap = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(info.getPicUrl()), 5);		
		if (bitmap == null) {
			try {
				// On OutOfMemoryError the app releases memory and bitmap stays null; it is still
				// passed to the crop step.
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.banner);
			} catch (OutOfMemoryError e) {
				AppContext.getInstance().releaseMemory();
			}

			if (isNeedDownload) {
				AppContext.getInstance().getRequester().requestUrl(info.getPicUrl(),
						new ImageRequest(null, null, 5, CommonUtils.getFileNameFromPath(info.getPicUrl())));
			}
		}
		
		// The target size is bannerWidth by half of it; a width of 720 gives 720×360.
		bitmap =CommonUtils.cropScaleBitmapRecycling(bitmap, HomeBanner.bannerWidth, HomeBanner.bannerWidth / 2);
		this.picView.setImageBitmap(bitmap);
	}
}
