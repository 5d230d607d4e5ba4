/*
 * Runs when secondAnimation (fade-out) ends: it clears all three images and gives imageThree the
 * fade-in, then plays the second-part sound.
 */
package com.Eldalin.learnalphabet;

import android.view.animation.Animation;

class Showpicturea1$5 implements android.view.animation.Animation.AnimationListener {
	
	@Override
	public void onAnimationEnd(Animation animation) {
		activity.imageOne.clearAnimation();
		activity.imageTwo.clearAnimation();
		activity.imageThree.clearAnimation();
		activity.imageThree.setAnimation(activity.firstAnimation);
		// secondPlay limits this sound to one play, even if the fade-out ends again.
		if (activity.secondPlay) {
			activity.soundPool.play(activity.soundIds[2], 100F, 100F, 1, 0, 1.0F);
			activity.secondPlay = false;
		}

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
	final Showpicturea1 activity;

	Showpicturea1$5(Showpicturea1 activity) {
		this.activity = activity;
	}
}
