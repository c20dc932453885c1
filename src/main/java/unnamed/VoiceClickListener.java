package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.seldaro.qmnc.R;

/**
 * While playing is true, a tap pauses or resumes the existing player. Otherwise a tap builds a new
 * player from the voice asset.
 */
class VoiceClickListener implements View.OnClickListener {
    final KpDetailView outer;

    VoiceClickListener(KpDetailView kpDetailView) {
        this.outer = kpDetailView;
    }

    @Override
    public void onClick(View view) {
        if (outer.playing) {
            if (outer.mediaPlayer.isPlaying()) {
                outer.mediaPlayer.pause();
                outer.voiceImage
                        .setBackgroundResource(R.drawable.db_61_kp_voice_stop);
            } else {
                outer.mediaPlayer.start();
                outer.voiceImage
                        .setBackgroundResource(R.drawable.db_61_kp_voice_playing);
            }
        } else {
            // Any failure opening or preparing the asset is printed and its player let go. playing
            // stays false and the icon is unchanged, so the next tap tries again.
            try {
                if (!TextUtils.isEmpty(outer.kpData.getVoicePath())) {
                    AssetFileDescriptor fileDescriptor = outer.getContext()
                            .getAssets()
                            .openFd(CommonUtils.getFileNameFromPath(outer.kpData.getVoicePath()));
                    outer.mediaPlayer = new MediaPlayer();
                    outer.mediaPlayer.setDataSource(
                            fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                    // The player holds its own copy of the descriptor.
                    fileDescriptor.close();

                    // prepare blocks this thread until the player can start.
                    outer.mediaPlayer.prepare();

                    outer.mediaPlayer.start();
                    outer.playing = true;
                    outer.voiceImage
                            .setBackgroundResource(R.drawable.db_61_kp_voice_playing);

                    outer.mediaPlayer
                            .setOnCompletionListener(new VoiceCompletionListener(
                                    this));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (outer.mediaPlayer != null)
                    outer.mediaPlayer.release();
            }
        }
    }
}
