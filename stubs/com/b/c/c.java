// Stand-in for the obfuscated nineoldandroids ViewPropertyAnimator; hands on to com.nineoldandroids.view.ViewPropertyAnimator.
package com.b.c;

import android.view.View;

import com.b.a.d;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class c {
	private final ViewPropertyAnimator animator;

	private c(ViewPropertyAnimator animator) {
		this.animator = animator;
	}

	// animate; the real animator is kept per view, so each wrapper drives the same one
	public static c a(View view) {
		return new c(ViewPropertyAnimator.animate(view));
	}

	// getDuration
	public long a() {
		return animator.getDuration();
	}

	// setDuration
	public c a(long duration) {
		animator.setDuration(duration);
		return this;
	}

	// x
	public c a(float value) {
		animator.x(value);
		return this;
	}

	// setListener. It takes the adapter d, not b_2: an interface here would make
	// a(findViewById(..)) ambiguous with the static a(View).
	public c a(d listener) {
		animator.setListener(com.b.a.a_2.wrap(listener));
		return this;
	}

	// y
	public c b(float value) {
		animator.y(value);
		return this;
	}

	// rotationY (a rotation setter; its callers do not tell which axis)
	public c c(float value) {
		animator.rotationY(value);
		return this;
	}
}
