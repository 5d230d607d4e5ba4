/*
 * Listens to the zoom-in set from animateToSlot and clears the activity's currentAnimator when
 * that set ends or is cancelled.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class Showpicture_be_2$4 extends AnimatorListenerAdapter {
	final Showpicture_be_2 activity;

	Showpicture_be_2$4(Showpicture_be_2 activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		Log.e("gir kardan test", "22222");
		// Both callbacks clear the same field, so either outcome leaves no animator recorded.
		activity.currentAnimator = null;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		Log.e("gir kardan test", "666666");
		activity.currentAnimator = null;
	}
}
