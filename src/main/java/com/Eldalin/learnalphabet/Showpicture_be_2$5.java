package com.Eldalin.learnalphabet;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class Showpicture_be_2$5 extends AnimatorListenerAdapter {

	/**
	 * Only this callback advances the chain; onAnimationCancel restores the views the same way
	 * but starts nothing. imageIds[0] leads to firstSlot with imageIds[1], and so on, and
	 * imageIds[4] ends the sequence.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		Log.e("gir kardan test", "333333");
		ViewHelper.setAlpha(fromView, 1f);
		toImage.setVisibility(View.GONE);
		owner.currentAnimator = null;
		// Continue with the next image in the sequence
		if (imageId == owner.imageIds[0]) {
			Log.e("gir kardan test", "444444");
			owner.animateToSlot(owner.firstSlot, owner.imageIds[1]);

		} else if (imageId == owner.imageIds[1]) {
			owner.animateToSlot(owner.secondSlot, owner.imageIds[2]);
		} else if (imageId == owner.imageIds[2]) {
			owner.animateToSlot(owner.thirdSlot, owner.imageIds[3]);
		} else if (imageId == owner.imageIds[3]) {
			owner.animateToSlot(owner.fourthSlot, owner.imageIds[4]);
		} else if (imageId == owner.imageIds[4]) {
		}

	}

	@Override
	public void onAnimationCancel(Animator animation) {
		Log.e("gir kardan test", "555555");
		ViewHelper.setAlpha(fromView, 1f);
		toImage.setVisibility(View.GONE);
		owner.currentAnimator = null;
	}
	final Showpicture_be_2 owner;
	final View fromView;
	final ImageView toImage;
	final int imageId;

	Showpicture_be_2$5(Showpicture_be_2 activity, View fromView, ImageView toImage, int imageId) {
		owner = activity;
		this.fromView = fromView;
		this.toImage = toImage;
		this.imageId = imageId;
	}
}
