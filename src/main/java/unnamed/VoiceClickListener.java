/*
 * Toggles the voice clip for the page's item when its icon is tapped. The first tap, while playing
 * is false, opens the voice asset, builds and prepares a MediaPlayer synchronously, starts it and
 * registers VoiceCompletionListener. Later taps pause or resume that same player. When the clip
 * ends, the completion listener releases the player and clears playing, so the next tap builds a
 * new one.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import com.seldaro.qmnc.R;

class VoiceClickListener implements View.OnClickListener {
    final KpDetailView page;

    VoiceClickListener(KpDetailView kpDetailView) {
        this.page = kpDetailView;
    }

    @Override
    public void onClick(View view) {
        // playing stays true while paused, so this branch picks pause or resume from the player's
        // own state and swaps the icon to match.
        if (page.playing) {
            if (page.mediaPlayer.isPlaying()) {
                page.mediaPlayer.pause();
                page.voiceImage
                        .setBackgroundResource(R.drawable.db_61_kp_voice_stop);
            } else {
                page.mediaPlayer.start();
                page.voiceImage
                        .setBackgroundResource(R.drawable.db_61_kp_voice_playing);
            }
        } else {
            // Any failure opening or preparing the asset is printed and its player let go. playing
            // stays false and the icon is unchanged, so the next tap tries again.
            try {
                // An empty voice path makes the tap do nothing.
                if (!TextUtils.isEmpty(page.kpData.getVoicePath())) {
                    AssetFileDescriptor fileDescriptor = page.getContext()
                            .getAssets()
                            .openFd(CommonUtils.getFileNameFromPath(page.kpData.getVoicePath()));
                    page.mediaPlayer = new MediaPlayer();
                    page.mediaPlayer.setDataSource(
                            fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(),
                            fileDescriptor.getLength());
                    // The player holds its own copy of the descriptor.
                    fileDescriptor.close();

                    page.mediaPlayer.prepare();

                    page.mediaPlayer.start();
                    page.playing = true;
                    page.voiceImage
                            .setBackgroundResource(R.drawable.db_61_kp_voice_playing);

                    // The completion listener is attached after start and reaches the page through
                    // this listener's page field.
                    page.mediaPlayer
                            .setOnCompletionListener(new VoiceCompletionListener(
                                    this));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (page.mediaPlayer != null)
                    page.mediaPlayer.release();
            }
        }
    }
}
