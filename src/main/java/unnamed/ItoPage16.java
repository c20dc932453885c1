package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;
import com.seldaro.qmnc.ui.widget.NormalTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 16: the family's other apps (更多游戏). On opening it asks the server for them (GetFamily,
 * reply message 19) and lists each with its icon (image type 14) and name; a tap opens the app's
 * link.
 */
public class ItoPage16 extends BaseView implements AdapterView.OnItemClickListener {
	private final TextView noContentView;
	private final List<FamilyApp> apps = new ArrayList<FamilyApp>();
	private final ArrayAdapter<FamilyApp> adapter;

	public ItoPage16(Context context, ITOViewFlipper flipper) {
		super(context, flipper);
		mViewId = 16;
		mInflater.inflate(R.layout.gonglue_list, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle("更多游戏");
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<FamilyApp>(context, android.R.layout.simple_list_item_1, apps) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				FamilyApp app = getItem(position);
				row.setText(app.getName());
				Bitmap icon = ImageCache.getBitmap(CommonUtils.getFileNameFromPath(app.getIconUrl()), 14);
				Drawable drawable = icon != null ? new BitmapDrawable(getResources(), icon)
						: getResources().getDrawable(R.drawable.wallpaper_default);
				int size = (int) (40 * getResources().getDisplayMetrics().density);
				drawable.setBounds(0, 0, size, size);
				row.setCompoundDrawables(drawable, null, null, null);
				row.setTag(app);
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
		AppContext.getInstance().getRequester().sendVote(0);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 2 && ((ImageRequest) message.obj).getType() == 14) {
			adapter.notifyDataSetChanged();
		}
		if (message.what != 19) {
			return;
		}
		removeProgressDialog();
		apps.clear();
		GetFamilyResponse reply = (GetFamilyResponse) message.obj;
		if (MessageBridge.getErrorCode(message) == ErrorCode.Succ.getCode() && reply != null) {
			apps.addAll(reply.getApps());
		}
		for (FamilyApp app : apps) {
			ImageCache.getOrFetch(app.getIconUrl(), 14);
		}
		adapter.notifyDataSetChanged();
		noContentView.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CommonUtils.openUrl(apps.get(position).getLink());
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
