/*
 * Builds a black full-screen frame with a VideoView filling it and a title label over its top-left
 * corner, then streams the URL taken from the starting intent. Playback begins only once the
 * player reports it is prepared, and completion or an error finishes the activity. onDestroy stops
 * playback and sends the finish broadcast, which pairs it with the start broadcast from onCreate,
 * even when the URL is empty.
 */
package com.seldaro.qmnc.ui.views;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.seldaro.qmnc.R;

/**
 * Full-screen player for a guide video (extras "video_url" and "video_title"). While it plays,
 * the floating window's guide layer is hidden: "MSG_VIDEO_START" is broadcast when it opens and
 * "MSG_VIDEO_FINISH" when it closes.
 */
public class VideoActivity extends Activity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView further down, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		String url = getIntent().getStringExtra("video_url");
		String title = getIntent().getStringExtra("video_title");

		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		TextView titleView = new TextView(this);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// 10 dp converted to pixels; at a density of 2.0 the padding is 20 px on each side.
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		titleView.setPadding(pad, pad, pad, pad);
		titleView.setText(title);
		root.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		setContentView(root);

		// Sent before the URL check, so an empty URL still sends it; the finish() below then leads
		// to onDestroy, which sends the matching finish broadcast.
		sendBroadcast(new Intent("MSG_VIDEO_START"));

		// TextUtils.isEmpty is true for both a missing extra (null) and an empty string.
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		videoView.setMediaController(new MediaController(this));
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnErrorListener(this);
		// Preparation runs asynchronously, and onPrepared is called once it is done.
		videoView.setVideoURI(Uri.parse(url));
		videoView.requestFocus();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		videoView.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		finish();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
		finish();
		// Returning true marks the error as handled, so VideoView shows no error dialog of its own
		// and does not go on to call onCompletion.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null && videoView.isPlaying())
			videoView.pause();
	}

	@Override
	protected void onDestroy() {
		// Releases the media player before the finish broadcast goes out.
		if (videoView != null)
			videoView.stopPlayback();
		sendBroadcast(new Intent("MSG_VIDEO_FINISH"));
		super.onDestroy();
	}
}
