package com.seldaro.wbxfc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.ClipCallback;

/**
 * The memory gauge of the floating window: the image is drawn only inside a sector that starts
 * at 12 o'clock and runs clockwise over the given degrees (0 to 360). A new value is reached in a
 * short animation from the current one.
 */
public class ClipImageView extends ImageView {

	private static final long ANIM_TIME = 500L;

	private final Path clipPath = new Path();
	private final RectF bounds = new RectF();
	private float degrees;
	private float fromDegrees;
	private int targetDegrees;
	private long animStart;
	private boolean animating;
	private ClipCallback callback;

	public ClipImageView(Context context) {
		super(context);
	}

	public ClipImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Animates the sector to degrees; callback hears when it and every later value arrives. A null
	 * callback keeps the one given before.
	 */
	public void setProgress(int degrees, ClipCallback callback) {
		if (callback != null)
			this.callback = callback;
		fromDegrees = this.degrees;
		targetDegrees = Math.max(0, Math.min(360, degrees));
		animStart = SystemClock.uptimeMillis();
		animating = true;
		invalidate();
	}

	public void setProgress(int degrees) {
		setProgress(degrees, null);
	}

	public int getProgress() {
		return targetDegrees;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (animating) {
			float t = Math.min(1f, (SystemClock.uptimeMillis() - animStart) / (float) ANIM_TIME);
			degrees = fromDegrees + (targetDegrees - fromDegrees) * t;
			if (t >= 1f) {
				animating = false;
				degrees = targetDegrees;
				if (callback != null)
					callback.onClipFinished(targetDegrees);
			} else {
				postInvalidate();
			}
		}
		if (degrees >= 360f) {
			super.onDraw(canvas);
			return;
		}
		if (degrees <= 0f)
			return;
		float w = getWidth();
		float h = getHeight();
		// The sector's circle covers the whole view, so corners are included at 360.
		float r = (float) Math.sqrt(w * w + h * h) / 2f;
		bounds.set(w / 2f - r, h / 2f - r, w / 2f + r, h / 2f + r);
		clipPath.reset();
		clipPath.moveTo(w / 2f, h / 2f);
		clipPath.arcTo(bounds, -90f, degrees);
		clipPath.close();
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
