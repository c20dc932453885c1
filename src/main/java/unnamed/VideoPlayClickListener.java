package unnamed;

import android.os.Message;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class VideoPlayClickListener implements View.OnClickListener
{
    final VideoListAdapter adapter;

    VideoPlayClickListener(VideoListAdapter owner)
    {
        adapter = owner;
    }

    @Override
    public void onClick(View v)
    {
        MobclickAgent.onEvent(adapter.owner.getContext(), "42");
        Message msg = new Message();
        msg.what = 510;
        AppContext.getInstance().getFlipper().dispatchMessageTo(msg, BaseView.VIEW_VIDEO);
        // The tag is the VideoItem set in getView. 510 is sent before playVideo, which sends 511
        // afterwards.
        VideoItem video = (VideoItem)v.getTag();
        adapter.owner.playVideo(video.getVideoUrl(), video.getTitle());
        // Reported even when playVideo returned early because of an empty url.
        // Cmd_UserAction (flag 2): the video id as content, the action as type.
        AppContext.getInstance().getRequester().sendUserAction(video.getTitle(),
                String.valueOf(video.getId()), VideoAction.E_VideoAction_Play.getNumber());
    }
}
