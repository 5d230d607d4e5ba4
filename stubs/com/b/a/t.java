// Stand-in for the obfuscated nineoldandroids ObjectAnimator; hands on to com.nineoldandroids.animation.ObjectAnimator.
package com.b.a;

import com.nineoldandroids.animation.ObjectAnimator;

public class t extends a_2 {
	private final ObjectAnimator objectAnimator;

	t(ObjectAnimator objectAnimator) {
		super(objectAnimator);
		this.objectAnimator = objectAnimator;
	}

	// ofFloat
	public static t a(Object target, String propertyName, float... values) {
		return new t(ObjectAnimator.ofFloat(target, propertyName, values));
	}

	// setRepeatCount
	public void a(int count) {
		objectAnimator.setRepeatCount(count);
	}

	// setDuration (on an AnimatorSet, b(long) is setStartDelay)
	public t b(long duration) {
		objectAnimator.setDuration(duration);
		return this;
	}
}
