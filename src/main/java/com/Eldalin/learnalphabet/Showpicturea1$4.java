/*
 * Runs when firstAnimation (fade-in) ends: it clears imageOne, attaches the fade-out to imageTwo,
 * and plays the first-part sound once.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;
import android.view.animation.Animation;

class Showpicturea1$4 implements android.view.animation.Animation.AnimationListener {
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.imageOne.clearAnimation();
		activity.imageTwo.setAnimation(activity.secondAnimation);
		Log.e("1111", "11111");
		// firstAnimation is later attached to imageThree as well, so this can end again; firstPlay
		// keeps the sound to one play.
		if (activity.firstPlay) {
			activity.soundPool.play(activity.soundIds[1], 100F, 100F, 1, 0, 1.0F);
			activity.firstPlay = false;
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
	final Showpicturea1 activity;

	Showpicturea1$4(Showpicturea1 activity) {
		this.activity = activity;
	}
}
