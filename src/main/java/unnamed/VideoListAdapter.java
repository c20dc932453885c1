/*
 * Adapter for the video grid that reads items from the owning VideoListView. Each bound cell asks
 * the shared image loader for its thumbnail, using the position as the id. AdapterImageCallback
 * finds the cell again by that tag, and AdapterScrollListener uses loadVisibleImages to limit and
 * resume loading.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaro.qmnc.R;

class VideoListAdapter extends BaseAdapter
{
    ImageCallback imageCallback = new AdapterImageCallback(this);
    AbsListView.OnScrollListener scrollListener = new AdapterScrollListener(this);
    final VideoListView owner;

    VideoListAdapter(VideoListView parent)
    {
        owner = parent;
    }

    public void loadVisibleImages()
    {
        int firstVisiblePosition = owner.gridView.getFirstVisiblePosition();
        int lastVisiblePosition = owner.gridView.getLastVisiblePosition();
        // clamp the last position to the end of the data
        int last = lastVisiblePosition >= getCount() ? getCount() - 1 : lastVisiblePosition;
        owner.imageLoader.setLoadLimit(firstVisiblePosition, last);
        owner.imageLoader.unlock();
    }

    @Override
    public int getCount()
    {
        return owner.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return owner.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        VideoItem video = (VideoItem)owner.items.get(position);

        // Recycled views are reused and fully rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner.getContext()).inflate(R.layout.video_list_item, parent , false);
        }
        ImageView ivImage = (ImageView)convertView.findViewById(R.id.ivImg);
        // The position tag lets AdapterImageCallback find this view when the load finishes. A
        // recycled view gets its new position here.
        ivImage.setTag(Integer.valueOf(position));

        owner.imageLoader.loadImage(Integer.valueOf(position), video.getImageUrl(), imageCallback);
        ((TextView)convertView.findViewById(R.id.tvText)).setText(video.getTitle());
        ((TextView)convertView.findViewById(R.id.tvTime)).setText(CommonUtils.formatDuration(video.getDuration()));
        ((TextView)convertView.findViewById(R.id.tvNum)).setText(CommonUtils.formatCount(video.getPlayCount()));

        Button btnAction = (Button)convertView.findViewById(R.id.btnAction);
        // The click listener reads the video from this tag.
        btnAction.setTag(video);
        // A new listener is created on each bind; it shares the adapter reference.
        btnAction.setOnClickListener(new VideoPlayClickListener(this));
        return convertView;
    }
}
