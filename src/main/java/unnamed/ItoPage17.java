package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 17: the wallpapers. On opening it asks the server for them (Wallpaper, reply message 20)
 * and lists their thumbnails (image type 15); a tap opens the wallpaper on page 18.
 */
public class ItoPage17 extends BaseView implements AdapterView.OnItemClickListener {
	private final TextView noContentView;
	private final List<Wallpaper> wallpapers = new ArrayList<Wallpaper>();
	private final ArrayAdapter<Wallpaper> adapter;

	public ItoPage17(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 17;
		mInflater.inflate(R.layout.gonglue_list, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle("壁纸");
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<Wallpaper>(context, 0, wallpapers) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView row = (ImageView) convertView;
				if (row == null) {
					row = new ImageView(getContext());
					row.setScaleType(ImageView.ScaleType.CENTER_CROP);
					row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							(int) (160 * getResources().getDisplayMetrics().density)));
				}
				Wallpaper wallpaper = getItem(position);
				Bitmap thumb = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(wallpaper.getThumbUrl()), 15);
				if (thumb != null) {
					row.setImageBitmap(thumb);
				} else {
					row.setImageResource(R.drawable.wallpaper_default);
				}
				row.setTag(wallpaper);
				return row;
			}
		};
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		AppContext.getInstance().getRequester().sendMode(0);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 2 && ((ImageRequest) message.obj).getType() == 15) {
			adapter.notifyDataSetChanged();
		}
		if (message.what != 20) {
			return;
		}
		removeProgressDialog();
		wallpapers.clear();
		WallpaperResponse reply = (WallpaperResponse) message.obj;
		if (MessageBridge.getErrorCode(message) == ErrorCode.Succ.getCode() && reply != null) {
			wallpapers.addAll(reply.getWallpapers());
		}
		for (Wallpaper wallpaper : wallpapers) {
			ImageCache.getOrFetch(wallpaper.getThumbUrl(), 15);
		}
		adapter.notifyDataSetChanged();
		noContentView.setVisibility(wallpapers.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseView page = AppContext.getInstance().getFlipper().showPage(18);
		if (page instanceof ItoPage18) {
			((ItoPage18) page).showWallpaper(wallpapers.get(position).getImageUrl());
		}
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int i) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
