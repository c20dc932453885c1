/*
 * Adapts the owning DungeonDetailView's items list to a list view. Each row shows one GameItem's
 * name and gets an ItemClickListener for that item. Count, item and row all read the owner's list
 * on every call, so the adapter holds no data of its own.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class DetailInfoAdapter extends BaseAdapter {
    final DungeonDetailView owner;

    DetailInfoAdapter(DungeonDetailView view) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs every entry in the owner's list to be a GameItem.
        GameItem item = (GameItem) this.owner.items.get(position);
        if (convertView == null) {
            // A recycled row keeps its inflated layout, and only its text and listener are reset
            // below.
            convertView = this.owner.mInflater
                    .inflate(R.layout.gamedb_detail_66_fb_list_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tvInfo);
        tv.setText(item.getName());
        tv.setOnClickListener(new ItemClickListener(
                this, item));
        return convertView;
    }
}
