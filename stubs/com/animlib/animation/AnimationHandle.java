// Stand-in for the animation library's handle to a running animation; holds the nineoldandroids Animator.
package com.animlib.animation;

import com.nineoldandroids.animation.Animator;

public class AnimationHandle {
	final Animator animator;

	public AnimationHandle(Animator animator) {
		this.animator = animator;
	}
}
