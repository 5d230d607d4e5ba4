package com.Eldalin.learnalphabet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Plays a GIF drawable frame by frame through GifDecoder, for systems without Movie drawing
 * (LearnAlphabet adds it below API 11). Each frame is stretched over the whole view.
 */
public class GifImageView extends View {
	GifDecoder decoder;
	int frameIndex = 0;
	Rect bounds = new Rect();

	public GifImageView(Context context) {
		super(context);
	}

	public void setGifImageResourceID(int resId) {
		decoder = new GifDecoder();
		decoder.decode(getResources().openRawResource(resId));
		frameIndex = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (decoder == null || decoder.getFrameCount() == 0)
			return;
		bounds.set(0, 0, getWidth(), getHeight());
		canvas.drawBitmap(decoder.getFrame(frameIndex), null, bounds, null);
		// A GIF frame may carry no delay; 100 ms keeps such a GIF from redrawing without pause.
		int delay = decoder.getDelay(frameIndex);
		frameIndex = (frameIndex + 1) % decoder.getFrameCount();
		postInvalidateDelayed(delay > 0 ? delay : 100);
	}
}
