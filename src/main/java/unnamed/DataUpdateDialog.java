/*
 * Offers and runs an update of the local game database, followed by any missing game pictures.
 * setUpdateInfo picks a state: it offers the database update, offers to continue the picture
 * download, or closes. The OK button starts the chosen download and switches to the progress view.
 * Download progress arrives through onDownloadProgress and is posted as percentages to the
 * handler. When the temp database is complete, it replaces the old file, the app marks the
 * database updated, and the missing pictures are counted, reported to the home page as message 518
 * and requested. ProgressWidthListener keeps progressWidth in step with the bar's laid-out width.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaro.qmnc.R;

import java.io.File;
import java.util.List;

/**
 * 更新数据的对话框
 */
public class DataUpdateDialog extends Dialog implements DownloadCallback, android.view.View.OnClickListener {

	private Context context;
	private ViewGroup root; 
	private TextView titleView;
	private ImageView clearIcon;
	private LinearLayout tipsLayout;
	private TextView contentText;
	private Button okButton;
	private Button cancelButton;
	private LinearLayout progressLayout;
	RelativeLayout progressBarLayout;
	private ImageView progressIcon;
	private TextView downloadText;
	/**
	 * Update description supplied by setUpdateInfo. onClick reads it without a null check, so the
	 * OK button needs it set.
	 */
	private SkillInfo updateInfo;
	/**
	 * Whether pictures still need downloading. setUpdateInfo sets it, and checkPendingDownloads
	 * raises it.
	 */
	private boolean needsDownload;
	/**
	 * Receives progress messages posted from onDownloadProgress.
	 */
	private Handler handler = new DataUpdateHandler(this);
	/**
	 * Game items from the last check, reused by downloadPictures when not empty.
	 */
	private List pendingItems;
	private int pendingCount = 0;//需要下载的游戏图片个数
	/**
	 * Pixel width of the full progress bar. It stays 0 until the pre-draw listener records it, so
	 * earlier progress draws a zero-width bar.
	 */
	int progressWidth;
	
	public DataUpdateDialog(Context context) {
		this(context, R.style.ITODialogStyle);
	}
	
	public DataUpdateDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initViews();
	}
	
	/**
	 * When neither flag is set, contentText keeps its previous visibility.
	 */
	private void showTipState(boolean isEnabledUpdate, boolean needsDownload){
		progressLayout.setVisibility(View.GONE);
		clearIcon.setVisibility(View.GONE);
		tipsLayout.setVisibility(View.VISIBLE);
		
		if (isEnabledUpdate) {
			contentText.setVisibility(View.VISIBLE);
		}else if (needsDownload) {
			contentText.setVisibility(View.GONE);
		}
		
	}

	private void initViews() {
		LayoutInflater inflater = getLayoutInflater();
		root = (ViewGroup) inflater.inflate(R.layout.data_update_tip, null);
		setContentView(root);
		
		titleView = (TextView)root.findViewById(R.id.tvTitle);
		// Looked up on the dialog rather than on root; both search the same content, since root
		// was just set.
		clearIcon = (ImageView)findViewById(R.id.ivClear);
		tipsLayout = (LinearLayout)findViewById(R.id.llTips);
		contentText = (TextView)root.findViewById(R.id.tvContent);
		okButton = (Button)root.findViewById(R.id.btnOK);
		cancelButton = (Button)root.findViewById(R.id.btnCancel);
		
		progressLayout = (LinearLayout)root.findViewById(R.id.llProgress);
		progressBarLayout = (RelativeLayout)root.findViewById(R.id.rlProgressBar);
		
		progressIcon = (ImageView)root.findViewById(R.id.ivProgress);
		downloadText = (TextView)root.findViewById(R.id.tvDownload);
		
		titleView.setTypeface(AppContext.getInstance().getTypeface());
		contentText.setTypeface(AppContext.getInstance().getTypeface());
		okButton.setTypeface(AppContext.getInstance().getTypeface());
		cancelButton.setTypeface(AppContext.getInstance().getTypeface());
		
		progressLayout.setVisibility(View.GONE);
		clearIcon.setVisibility(View.GONE);
		
		clearIcon.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}
	
	/**
	 * 本地游戏的图片是否需要更新(遍历本地数据库)
	 * @return
	 */
	private boolean checkPendingDownloads() {
		// Only the counter is reset; needsDownload is never cleared here, so a true value carries
		// over into the result.
		pendingCount = 0;
		pendingItems = AppContext.getInstance().getDatabase().getGameItems();
		
		String catchDir = ImageCache.getPath("/gamepic/");	
		// Each game can contribute up to four pictures (icon, thumb, detail, small), and each
		// special group one. A picture is missing when it is neither in the SD card cache folder
		// nor in the assets. For example, two games missing only their icons plus one missing
		// group picture give pendingCount 3.
		List list = AppContext.getInstance().getDatabase().getGameItems();
		
		for (int i = 0; i < list.size(); i++) {
			GameItem gItem = (GameItem)list.get(i);			
			String iconUrl = CommonUtils.getFileNameFromPath(gItem.getIconUrl());//游戏小图标
			String thumbUrl = CommonUtils.getFileNameFromPath(gItem.getThumbUrl());//游戏详情图片
			
			if (!TextUtils.isEmpty(iconUrl)) {
				if (!(CommonUtils.isFileExistsOnSdcard(iconUrl, catchDir) || CommonUtils.assetExists(iconUrl))) {
					pendingCount++;
					if (!needsDownload) {
						needsDownload = true;
					}
				}
			}
			
			if (!TextUtils.isEmpty(thumbUrl)) {
				if (!(CommonUtils.isFileExistsOnSdcard(thumbUrl, catchDir) || CommonUtils.assetExists(thumbUrl))) {
					pendingCount++;
					if (!needsDownload) {
						needsDownload = true;
					}
				}
			}
			
			// Detail and small pictures test the raw URL for emptiness; icon and thumb test the
			// extracted file name.
			if (!TextUtils.isEmpty(gItem.getDetailPicUrl())) {
				String detailUrl = CommonUtils.getFileNameFromPath(gItem.getDetailPicUrl());
				if (!(CommonUtils.isFileExistsOnSdcard(detailUrl, catchDir) || CommonUtils.assetExists(detailUrl))) {
					pendingCount++;
					if (!needsDownload) {
						needsDownload = true;
					}
				}
			}
			
			if (!TextUtils.isEmpty(gItem.getSmallPicUrl())) {
				String smallUrl = CommonUtils.getFileNameFromPath(gItem.getSmallPicUrl());
				if (!(CommonUtils.isFileExistsOnSdcard(smallUrl, catchDir) || CommonUtils.assetExists(smallUrl))) {
					pendingCount++;
					if (!needsDownload) {
						needsDownload = true;
					}
				}
			}
		}
		
		//图标
		for (Category category : AppContext.getInstance().getDatabase().getSpecialGroups()) {
			if (!TextUtils.isEmpty(category.getPicName())) {
				String iconUrl = CommonUtils.getFileNameFromPath(category.getPicName());
				if (!(CommonUtils.isFileExistsOnSdcard(iconUrl, catchDir) || CommonUtils.assetExists(iconUrl))) {
					pendingCount++;
					if (!needsDownload) {
						needsDownload = true;
					}
				}
			}
		}
		
		return needsDownload;
	}
	
	/**
	 * ProgressView界面
	 */
	private void showProgressView() {
		progressLayout.setVisibility(View.VISIBLE);
		clearIcon.setVisibility(View.VISIBLE);
		downloadText.setVisibility(View.VISIBLE);
		tipsLayout.setVisibility(View.GONE);

		// The listener stays registered, so progressWidth is refreshed before every draw.
		ViewTreeObserver vto=progressBarLayout.getViewTreeObserver();
		vto.addOnPreDrawListener(new ProgressWidthListener(DataUpdateDialog.this));
		
	}
	
	/**
	 * 重命名临时文件
	 */
	private void renameTempDb() {
		// The old database is deleted first. If the temp file is missing, the app is left with no
		// database file at all.
		String dataDir = CommonUtils.getDataDirPath();
		File tempDb = new File(dataDir + "game_59.temp");
		File baseDb = new File(dataDir + "game_59.db");
		if (baseDb.exists()) { 
			baseDb.delete(); 
		}
		if (tempDb.exists()) { 
			tempDb.renameTo(baseDb);
		}
	}
	
	/**
	 * @return 1：本地SD卡数据库需要更新 -1:错误 -2:没有SD卡 -3:不需要下载
	 */
	public synchronized int startDownload() {
		// Synchronized so that overlapping calls cannot start the same tasks into the shared temp
		// file at once.
		int ret = -1;
		if (updateInfo == null) return ret;
		
		if (CommonUtils.isSdCardMounted()) {
			boolean downloadStarted = false;
			
			// Every task writes to the same game_59.temp file in the data directory.
			for (DownloadTask task : updateInfo.getItems()) {
				String picName = CommonUtils.getFileNameFromPath(task.getUrl());
				String destPath = CommonUtils.getDataDirPath();

				File file = new File(destPath, "game_59.temp");
				// A temp file already matching the task size counts as finished: the dialog closes
				// and the task is skipped.
				if (file.exists() && file.length() == task.getSize()) {
					dismiss();
					continue;
				}
				
				// 大小不一致,则删除文件
				if (file.exists() && (file.length() < task.getSize() || file.length() > task.getSize())) {
					file.delete();
				}
				
				if (AppContext.getInstance().getDownloadManager().download(this, task.getUrl(), file.getPath(), task) == 1) { 
					downloadStarted = true; 
				}
			}
			// -3 when no task started, for example when every temp file already had the right
			// size.
			ret = (downloadStarted ? 1 : -3);
			
		} else {
			ret = -2;
			CommonUtils.showToast(context.getString(R.string.download_nosdcard), 
						Gravity.CENTER, 0, 0, 0);
		}
		
		return ret;
	}
	
	public void setProgress(int progress){
		// Only the top is clamped.
		if (progress >= 100) progress = 100;
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressIcon.getLayoutParams();
		// With a 400px bar and progress 37, the filled part is 400 * 37 / 100 = 148px.
		params.width = progressWidth * progress / 100;
		progressIcon.setLayoutParams(params);
		
		downloadText.setText(progress + getContext().getResources().getString(R.string.download_percent));
	}
	
	@Override
	public void onDownloadProgress(int progress, DownloadTask task) {
		//下载进度
		Message msg = Message.obtain();
		msg.what = 1;
		// Progress is in the same unit as the task size: 512 of 2048 gives arg1 25.
		msg.arg1 = progress * 100 / task.getSize();
		getHandler().sendMessage(msg);
		
		// Completion is detected only when progress equals the size exactly.
		if(progress == task.getSize()) {
			renameTempDb();
			
			AppContext.getInstance().markGameDbUpdated(context);
			
			// 主游戏库更新完之后，检查图标是否需要更新
			needsDownload = checkPendingDownloads();			
			if(needsDownload){
				if(pendingCount>0){//通知需要下载的图片数目
					Message msgDialog=Message.obtain();
					// Tells the home page how many pictures are about to be requested.
					msgDialog.what = 518;
					msgDialog.arg1 = pendingCount;
					AppContext.getInstance().getFlipper().dispatchMessageTo(msgDialog, BaseView.VIEW_HOME);
					
					//正式下载图片
					downloadPictures();
				}else{
					dismiss();
				}
			}else{
				dismiss();
			}
		}
	}
	
	/**
	 * An enabled update shows the "update now" tip with its description. Otherwise needsPicDownload
	 * decides whether to offer continuing the picture download or to close.
	 */
	public void setUpdateInfo(SkillInfo info, boolean needsPicDownload) {
		this.updateInfo = info;
		if (this.updateInfo != null && updateInfo.isEnabled()) {
			// The second flag has no effect here, because an enabled update always shows the
			// content text.
			showTipState(updateInfo.isEnabled(), true);
			titleView.setText(R.string.update_gamedb_or_pic_normal);
			setContentText(updateInfo.getDescription());
			okButton.setText(R.string.update_now);
			cancelButton.setText(R.string.update_cancel);
			show();
		}else {
			// needsPicDownload replaces needsDownload, and the OK button follows that value. Here info
			// is null or not enabled.
			needsDownload = needsPicDownload;
			if (needsDownload) {
				showTipState(false, needsDownload);
				titleView.setText(R.string.update_gamedb_or_pic_continue);
				okButton.setText(R.string.update_gamedb_pic_continue);
				cancelButton.setText(R.string.update_cancel);
				show();
			}else {
				dismiss();
			}
		}
	}
	
	public void setTitle(String title) {
		if (!TextUtils.isEmpty(title)) { 
			titleView.setText(title); 
		}
	}
	
	/**
	 * Requests every picture that checkPendingDownloads would count as missing, using image
	 * category 12 and the owning game or group id. Items left by the last check are reused; an
	 * empty or null list is reloaded from the database.
	 */
	public void downloadPictures(){
		if (pendingItems == null || pendingItems.size() <= 0) {
			pendingItems = AppContext.getInstance().getDatabase().getGameItems();
		}
		
		String catchDir = ImageCache.getPath("/gamepic/");
		for(int i =0; i < pendingItems.size(); i++) {
			GameItem gItem = (GameItem)pendingItems.get(i);
			
			// 加载游戏图标
			String iconUrl = CommonUtils.getFileNameFromPath(gItem.getIconUrl());
			if (!TextUtils.isEmpty(iconUrl)) {
				if (!(CommonUtils.isFileExistsOnSdcard(iconUrl, catchDir) || CommonUtils.assetExists(iconUrl))) { 
					AppContext.getInstance().getRequester().requestUrl(gItem.getIconUrl(),
							new ImageRequest(null, null, 12, iconUrl, gItem.getGameId()));
				}
			}
			
			// 加载游戏详情图
			String thumbUrl = CommonUtils.getFileNameFromPath(gItem.getThumbUrl());
			if (!TextUtils.isEmpty(thumbUrl)) {
				CommonUtils.logDebug("-----thumbName-------" + iconUrl + "---picName-----" + thumbUrl);
				if (!(CommonUtils.isFileExistsOnSdcard(thumbUrl, catchDir) || CommonUtils.assetExists(thumbUrl))) { 
					AppContext.getInstance().getRequester().requestUrl(gItem.getThumbUrl(),
							new ImageRequest(null, null, 12, thumbUrl, gItem.getGameId()));
				}
			}
			
			if(!TextUtils.isEmpty(gItem.getDetailPicUrl())) {
				String detailUrl = CommonUtils.getFileNameFromPath(gItem.getDetailPicUrl());
				if (!(CommonUtils.isFileExistsOnSdcard(detailUrl, catchDir) || CommonUtils.assetExists(detailUrl))) { 
					AppContext.getInstance().getRequester().requestUrl(gItem.getDetailPicUrl(), 
							new ImageRequest(null, null, 12, detailUrl, gItem.getGameId()));
				}
			}

			if(!TextUtils.isEmpty(gItem.getSmallPicUrl())) {
				String smallUrl = CommonUtils.getFileNameFromPath(gItem.getSmallPicUrl());
				if (!(CommonUtils.isFileExistsOnSdcard(smallUrl, catchDir) || CommonUtils.assetExists(smallUrl))) { 
					AppContext.getInstance().getRequester().requestUrl(gItem.getSmallPicUrl(),
							new ImageRequest(null, null, 12, smallUrl, gItem.getGameId()));
				}
			}
		}
		
		//图标
		for (Category category : AppContext.getInstance().getDatabase().getSpecialGroups()) {
			if(!TextUtils.isEmpty(category.getPicName())) {
				String iconUrl = CommonUtils.getFileNameFromPath(category.getPicName());
				if (!(CommonUtils.isFileExistsOnSdcard(iconUrl,catchDir) || CommonUtils.assetExists(iconUrl))) { 
					AppContext.getInstance().getRequester().requestUrl(category.getPicName(), 
							new ImageRequest(null, null, 12, iconUrl, category.getId()));
				}
			}
		}

	}
	
	public void setContentText(String content){
		if (!TextUtils.isEmpty(content)) { 
			contentText.setText(content); 
		}
	}
	
	/**
	 * Used by onDownloadProgress to post percentage messages.
	 */
	public Handler getHandler() {
		return handler;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// With an enabled update, OK shows progress and starts the database download, and pictures
		// follow from onDownloadProgress. Otherwise OK starts only the picture download, and only
		// when needsDownload is set.
		case R.id.btnOK:
			if (!updateInfo.isEnabled()) {
				if(needsDownload){
					showProgressView();
					// page 2 counted only up to the first missing picture: it gets the full count
					AppContext.getInstance().getFlipper().dispatchMessageTo(Message.obtain(null, 518, checkPendingDownloads() ? pendingCount : 0, 0), BaseView.VIEW_HOME);
					downloadPictures();
				}
			}else {
				showProgressView();
				startDownload();
			}
			break;
		case R.id.btnCancel:
			// Cancel and the clear icon both just close the dialog; a download already running is
			// not stopped here.
			dismiss();
			break;
		case R.id.ivClear:
			dismiss();
			break;
		default:
			break;
		}
	}
}
