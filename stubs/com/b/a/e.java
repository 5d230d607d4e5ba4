// Stand-in for the obfuscated nineoldandroids AnimatorSet; hands on to com.nineoldandroids.animation.AnimatorSet.
package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.AnimatorSet;

public class e extends a_2 {
	private final AnimatorSet set;

	public e() {
		this(new AnimatorSet());
	}

	e(AnimatorSet set) {
		super(set);
		this.set = set;
	}

	// play
	public Builder a(a_2 animation) {
		return new Builder(set.play(animation.animator));
	}

	// setTarget
	public void a(Object target) {
		set.setTarget(target);
	}

	// setInterpolator
	public void a(Interpolator interpolator) {
		set.setInterpolator(interpolator);
	}

	// setStartDelay (on an ObjectAnimator, b(long) is setDuration)
	public void b(long delay) {
		set.setStartDelay(delay);
	}

	// setDuration
	public e c(long duration) {
		set.setDuration(duration);
		return this;
	}

	/** Stand-in for AnimatorSet.Builder. */
	public static class Builder {
		private final AnimatorSet.Builder builder;

		Builder(AnimatorSet.Builder builder) {
			this.builder = builder;
		}

		// with
		public Builder a(a_2 animation) {
			builder.with(animation.animator);
			return this;
		}
	}
}
