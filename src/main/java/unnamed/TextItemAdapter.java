/*
 * List adapter that shows an array of strings as centered text rows for a context menu dialog.
 * getView reuses a passed-in TextView when there is one and styles and pads only the TextViews it
 * creates. It sets the background, tag and text on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldaro.qmnc.R;

public class TextItemAdapter extends BaseAdapter {
    public TextItemAdapter(ContextMenuDialog menu, Context context, String[] items) {
        this.menu = menu;
        this.context = context;
        this.items = items;
    }

    /**
     * A position outside the array throws ArrayIndexOutOfBoundsException, and a null array fails
     * in every method.
     */
    public String getText(int position) {
        return items[position];
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is cast directly, so the list must only give back TextViews this adapter
        // made.
        TextView textView = (TextView)convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setTypeface(AppContext.getInstance().getTypeface());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xff333333);

            Resources res = context.getResources();
            // The horizontal and vertical padding come from dimension resources, already converted
            // to pixels for the device.
            int h = res.getDimensionPixelSize(R.dimen.context_menu_margin_h);
            int v = res.getDimensionPixelSize(R.dimen.context_menu_margin_v);
            textView.setPadding(h, v, h, v);
        }

        textView.setBackgroundResource(R.drawable.normal_list_item_bg);
        // The position is stored as the tag so that a click handler can tell which item was
        // chosen.
        textView.setTag(position);
        textView.setText(items[position]);

        return textView;
    }

    final ContextMenuDialog menu;
    private Context context;
    private String[] items;
}
