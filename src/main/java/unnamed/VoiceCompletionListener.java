/*
 * Ends a voice clip: when playback finishes it releases the page's player, clears playing and
 * shows the stopped icon, so the next tap on the icon opens a fresh player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.seldaro.qmnc.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceClickListener clickListener;

    VoiceCompletionListener(VoiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (clickListener.page.mediaPlayer != null) {
            clickListener.page.mediaPlayer.release();
            clickListener.page.playing = false;
            clickListener.page.voiceImage.setBackgroundResource(R.drawable.db_61_kp_voice_stop);
        }
    }
}
