// Stand-in for the animation library's view animator; hands on to com.nineoldandroids.view.ViewPropertyAnimator.
package com.animlib.view;

import android.view.View;

import com.animlib.animation.AnimationCallback;
import com.animlib.animation.AnimationHandle;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class ViewAnimations {
	private final ViewPropertyAnimator animator;

	private ViewAnimations(ViewPropertyAnimator animator) {
		this.animator = animator;
	}

	public static ViewAnimations of(View view) {
		return new ViewAnimations(ViewPropertyAnimator.animate(view));
	}

	public ViewAnimations setListener(final AnimationCallback callback) {
		animator.setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				callback.onAnimationEvent(new AnimationHandle(animation));
			}
		});
		return this;
	}
}
