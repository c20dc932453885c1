/*
 * Adapter that lists HbCompareView's comparison rows. It reads the owner's rows list live on every
 * call rather than keeping a copy, and binds each row's name, left and right values to the three
 * text views of one item layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class RowAdapter extends BaseAdapter {
    final HbCompareView owner;

    RowAdapter(HbCompareView hbCompareView) {
        this.owner = hbCompareView;
    }

    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return this.owner.rows == null ? 0 : this.owner.rows.size();
    }

    public Object getItem(int position) {
        return this.owner.rows == null ? null
                : this.owner.rows.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AttributeRow row = (AttributeRow) this.owner.rows.get(position);
        View view = convertView;
        if (view == null) {
            // Inflates with a null parent only when there is no view to recycle; recycled views
            // have all three texts rewritten below.
            view = LayoutInflater.from(this.owner.getContext()).inflate(
                    R.layout.gamedb_detail_66_hbdb_item, null);
        }
        TextView name = (TextView) view.findViewById(R.id.tvName);
        TextView left = (TextView) view.findViewById(R.id.tvLeft);
        TextView right = (TextView) view.findViewById(R.id.tvRight);
        // A null field shows empty, so a recycled convertView keeps no text from an earlier row.
        if (row.name != null) {
            name.setText(row.name);
        } else {
            name.setText("");
        }
        if (row.left != null) {
            left.setText(row.left);
        } else {
            left.setText("");
        }
        if (row.right != null) {
            right.setText(row.right);
        } else {
            right.setText("");
        }
        return view;
    }
}
