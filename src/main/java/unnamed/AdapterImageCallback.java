/*
 * Receives finished image loads for the video grid and puts each image into the grid view whose
 * tag equals the id, which the adapter sets to the cell position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class AdapterImageCallback implements ImageCallback
{
    final VideoListAdapter adapter;

    AdapterImageCallback(VideoListAdapter owner)
    {
        adapter = owner;
    }

    @Override
    public void onError(Integer id)
    {

    }

    @Override
    public void onImageLoaded(Integer id, Drawable image)
    {
        ImageView imageView = (ImageView)adapter.owner.gridView.findViewWithTag(id);
        // No view carries that tag once the cell has been recycled for another position, so the
        // image is dropped.
        if (imageView != null)
            imageView.setImageDrawable(image);
    }
}
