/*
 * Lists the database's special groups in a grid. The constructor inflates the layout and binds a
 * FubenGridAdapter to the items list. setPosition arms the view, and onTransAnimEnd shows a
 * loading dialog and posts a FubenLoadTask. That task's refresh reloads items from the app
 * database and notifies the adapter. Until setPosition gives a value other than -1, refresh does
 * nothing and the grid stays empty.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import com.seldaro.qmnc.R;
import com.seldaro.qmnc.ui.ITOViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class FubenView extends BaseView {
    private TextView titleView;
    private FubenGridAdapter gridAdapter;
    /**
     * Shared with FubenGridAdapter, which reads it on every count and row. Change it on the UI
     * thread and notify the adapter afterwards, as refresh does.
     */
    final List<Category> items;
    private int position;

    public FubenView(Context context, ITOViewFlipper parent) {
        super(context, parent);
        // -1 means no position has been set yet, and refresh returns early while it holds.
        this.position = -1;
        this.items = new ArrayList<Category>();
        this.mViewId = VIEW_DB_DETAIL_66_FUBEN_LIST;
        this.mInflater.inflate(R.layout.gamedb_detail_66_fuben, this);
        this.initViews();
    }

    private void initViews() {
        this.titleView = (TextView) this.findViewById(R.id.tvTitle);
        GridView gridView = (GridView) this.findViewById(R.id.gridView);
        this.gridAdapter = new FubenGridAdapter(this);
        // The transparent selector hides the grid's selection highlight.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setAdapter(this.gridAdapter);
    }

    @Override
    public void onViewResume() {
    }

    @Override
    public void onViewPause() {
    }

    @Override
    public boolean onKeyBackPressed() {
        return false;
    }

    @Override
    public void onOrientationChanged(int orientation) {
    }

    public void refresh() {
        if (this.position == -1) {
            return;
        }
        this.titleView.setText(R.string.bxxy_db_fuben);
        // Clearing before addAll replaces the list rather than appending, so repeated refreshes
        // never duplicate groups.
        this.items.clear();
        this.items.addAll(AppContext.getInstance().getDatabase()
                .getSpecialGroups());
        this.gridAdapter.notifyDataSetChanged();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onTransAnimEnd() {
        super.onTransAnimEnd();
        // The true argument is passed through to showProgressDialog with the loading text.
        this.showProgressDialog(
                this.getContext().getString(R.string.loading_tip), true);
        this.post(new FubenLoadTask(this));
    }

    @Override
    public void handleMessage(Message msg) {
    }
}
