package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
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
 * A page that lists what one server reply carries, each row with a picture fetched as an image
 * (flag 1000): the family apps (page 16) and the wallpapers (page 17). Each opening asks the
 * server; the rows show their pictures as these arrive, and an empty list says so.
 */
abstract class PictureListPage<T> extends BaseView implements AdapterView.OnItemClickListener {
	final List<T> items = new ArrayList<T>();
	private final int replyWhat;
	private final int imageType;
	private final TextView noContentView;
	private final ArrayAdapter<T> adapter;

	PictureListPage(Context context, ITOViewFlipper flipper, int viewId, String title, int replyWhat, int imageType) {
		super(context, flipper);
		mViewId = viewId;
		this.replyWhat = replyWhat;
		this.imageType = imageType;
		mInflater.inflate(R.layout.gonglue_list, this);
		((NormalTitleBar) findViewById(R.id.titleBar)).setTitle(title);
		noContentView = (TextView) findViewById(R.id.tvNoContent);
		adapter = new ArrayAdapter<T>(context, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				T item = getItem(position);
				View row = getRow(item, ImageCache.getBitmap(CommonUtils.getFileNameFromPath(pictureUrl(item)),
						PictureListPage.this.imageType), convertView, parent);
				row.setTag(item);
				return row;
			}
		};
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/** Asks the server for the list. */
	abstract void request();

	/** The rows of a successful reply. */
	abstract List<T> itemsOf(Object reply);

	abstract String pictureUrl(T item);

	/** The row of an item, showing its picture, or the placeholder while picture is null. */
	abstract View getRow(T item, Bitmap picture, View convertView, ViewGroup parent);

	@Override
	public void onTransAnimEnd() {
		super.onTransAnimEnd();
		showProgressDialog(R.string.loading_tip);
		request();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 2 && ((ImageRequest) message.obj).getType() == imageType) {
			adapter.notifyDataSetChanged();
		}
		if (message.what != replyWhat) {
			return;
		}
		removeProgressDialog();
		items.clear();
		if (MessageBridge.getErrorCode(message) == ErrorCode.Succ.getCode() && message.obj != null) {
			items.addAll(itemsOf(message.obj));
		}
		for (T item : items) {
			ImageCache.getOrFetch(pictureUrl(item), imageType);
		}
		adapter.notifyDataSetChanged();
		noContentView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onKeyBackPressed() {
		return false;
	}

	@Override
	public void onOrientationChanged(int orientation) {
	}

	@Override
	public void onViewPause() {
	}

	@Override
	public void onViewResume() {
	}
}
