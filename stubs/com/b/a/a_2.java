// Stand-in for the obfuscated nineoldandroids Animator; hands on to com.nineoldandroids.animation.Animator.
package com.b.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class a_2 {
	final Animator animator;

	a_2(Animator animator) {
		this.animator = animator;
	}

	/** The stand-in for a real animator: e for a set, t for an ObjectAnimator. */
	public static a_2 wrap(Animator animator) {
		if (animator == null) {
			// The ViewPropertyAnimator passes no animator to its listener.
			return null;
		}
		if (animator instanceof AnimatorSet) {
			return new e((AnimatorSet) animator);
		}
		if (animator instanceof ObjectAnimator) {
			return new t((ObjectAnimator) animator);
		}
		return new a_2(animator);
	}

	/** A real listener that calls the obfuscated callbacks of listener. */
	public static Animator.AnimatorListener wrap(final b_2 listener) {
		return new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				listener.b(wrap(animation));
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				listener.a(wrap(animation));
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				listener.c(wrap(animation));
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				listener.d(wrap(animation));
			}
		};
	}

	// start
	public void a() {
		animator.start();
	}

	// addListener
	public void a(b_2 listener) {
		animator.addListener(wrap(listener));
	}

	// getDuration
	public long c() {
		return animator.getDuration();
	}
}
