package unnamed;

import android.media.MediaPlayer;

import com.seldaro.qmnc.R;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoiceClickListener outer;

    VoiceCompletionListener(VoiceClickListener clickListener) {
        this.outer = clickListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Releases the player and clears playing, so the next tap builds a new one.
        if (outer.outer.mediaPlayer != null) {
            outer.outer.mediaPlayer.release();
            outer.outer.playing = false;
            outer.outer.voiceImage.setBackgroundResource(R.drawable.db_61_kp_voice_stop);
        }
    }
}
