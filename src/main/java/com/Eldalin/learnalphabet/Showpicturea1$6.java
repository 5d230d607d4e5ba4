/*
 * UI-thread step that starts the sequence: it fades in imageOne and plays soundIds[0]. It then
 * cancels the timer, so the timer triggers the sequence only once.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;

class Showpicturea1$6 implements Runnable {
	final Showpicturea1 activity;

	Showpicturea1$6(Showpicturea1 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.imageOne.startAnimation(activity.firstAnimation);
		Log.e("aaaa", "bbbbbb");
		activity.soundPool.play(activity.soundIds[0], 100F, 100F, 1, 0, 1.0F);
		activity.timer.cancel();
	}
}
