/*
 * Grid adapter that shows one icon per GameItem held by a MyGridView, reading the list and context
 * through MyGridView's static accessors on every call. Each cell is inflated once and reused, its
 * icon is loaded by file name with a default image as fallback, and a click forwards the item
 * through GameIconClickListener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.widget.MyGridView;

public class GameIconGridAdapter extends BaseAdapter
{
	final MyGridView grid;

	public GameIconGridAdapter(MyGridView gridView)
	{
		grid = gridView;
	}

	@Override
	public int getCount()
	{

		return MyGridView.getItems(grid).size();
	}

	@Override
	public Object getItem(int position)
	{
		return MyGridView.getItems(grid).get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GameItem gameItem = (GameItem) MyGridView.getItems(grid).get(position);
		if (convertView == null)
		{
			convertView = LayoutInflater.from(MyGridView.getGridContext(grid)).inflate(
					R.layout.gamedb_detail_66_xy_icon, null);
		}
		ImageView iconView = (ImageView) convertView
				.findViewById(R.id.ibIcon);
		String fname = CommonUtils.getFileNameFromPath(gameItem.getIconUrl());
		Bitmap bitmap = ItemViews.loadBitmapWithFallback(fname);
		if (bitmap != null)
		{
			iconView.setImageBitmap(bitmap);
		} else
		{
			iconView.setImageResource(R.drawable.wallpaper_default);
		}
		iconView.setTag(position);
		// A fresh listener is set on every bind, so a reused cell clicks through to its current
		// item and not the one it first showed.
		iconView.setOnClickListener(new GameIconClickListener(this, gameItem));
		return convertView;
	}

}
