package com.Eldalin.learnalphabet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's display surface behind a SurfaceView, which Robolectric lacks: a bitmap that
 * lockCanvas draws into. show() makes the surface as a window manager would, at the view's size.
 */
@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {

	private final BitmapHolder holder = new BitmapHolder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public static Bitmap show(SurfaceView view) {
		BitmapHolder holder = (BitmapHolder) view.getHolder();
		holder.screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, view.getWidth(), view.getHeight());
		}
		return holder.screen;
	}

	static class BitmapHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		Bitmap screen;

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return screen == null ? null : new Canvas(screen);
		}
	}
}
