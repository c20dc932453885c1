/*
 * Forwards a tapped game icon's item to the data dispatcher as event 1.
 */
package unnamed;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    private GameItem photo;

    public PhotoClickListener(GameItem photo) {
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        DataDispatcher.getInstance().dispatchEvent(1, photo);
    }

}
