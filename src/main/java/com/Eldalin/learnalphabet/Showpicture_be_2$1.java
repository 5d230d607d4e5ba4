/*
 * Waits for the first layout pass of the start slot, so its bounds are measured, then schedules
 * the first zoom 1500 ms later.
 */
package com.Eldalin.learnalphabet;

import android.os.Handler;
import android.view.ViewTreeObserver;

class Showpicture_be_2$1 implements ViewTreeObserver.OnGlobalLayoutListener {
	final Showpicture_be_2 activity;

	Showpicture_be_2$1(Showpicture_be_2 activity) {
		this.activity = activity;
	}

	public void onGlobalLayout() {
		// Removing the listener makes it fire only once; removeOnGlobalLayoutListener exists only
		// from Jelly Bean on, so older devices use the deprecated name.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
			activity.startSlot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			activity.startSlot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		// onGlobalLayout runs on the main thread, so this Handler posts the delayed runnable back
		// to the main thread.
		new Handler().postDelayed(new Showpicture_be_2$1$1(this), 1500);
	}
}
