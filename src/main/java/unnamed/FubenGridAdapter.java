/*
 * Backs FubenView's grid with the Category list that the view owns. Each cell shows the category's
 * picture and name. A click on the name goes through FubenItemClickListener to the dungeon detail
 * page for that category. Count, item and row all read the owner's list directly, so they reflect
 * whatever FubenView last loaded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class FubenGridAdapter extends BaseAdapter {
    final FubenView owner;

    FubenGridAdapter(FubenView view) {
        this.owner = view;
    }

    @Override
    public int getCount() {
        return this.owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.owner.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a different category once the list is
        // reloaded in another order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Category item = this.owner.items.get(position);
        if (convertView == null) {
            convertView = this.owner.mInflater.inflate(
                    R.layout.gamedb_detail_66_fuben_group_item, null);
        }
        ImageView iv = (ImageView) convertView.findViewById(R.id.ivIcon);
        TextView tv = (TextView) convertView.findViewById(R.id.tvInfo);
        // A null bitmap puts back the layout's default picture, so a recycled cell does not keep
        // its previous image.
        Bitmap bitmap = ItemViews.loadBitmapWithFallback(CommonUtils.getFileNameFromPath(item
                .getPicName()));
        if (bitmap != null) {
            iv.setImageBitmap(bitmap);
        } else {
            iv.setImageResource(R.drawable.wallpaper_default);
        }
        tv.setText(item.getName());
        // A new listener is made on every bind, so a recycled cell always opens the category it
        // shows now.
        tv.setOnClickListener(new FubenItemClickListener(
                this, item));
        return convertView;
    }
}
