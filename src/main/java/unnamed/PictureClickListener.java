/*
 * Click handler for a game icon in a history row. It dispatches event 1 with the row's GameItem
 * through the shared DataDispatcher.
 */
package unnamed;

import android.view.View;

class PictureClickListener implements View.OnClickListener {
    final LoveAccountHistoryView parent;
    private GameItem picture;
    public PictureClickListener(LoveAccountHistoryView parent, GameItem picture) {
        this.parent = parent;
        this.picture = picture;
    }

    @Override
    public void onClick(View view) {
        DataDispatcher.getInstance().dispatchEvent(1,picture);
    }
}
