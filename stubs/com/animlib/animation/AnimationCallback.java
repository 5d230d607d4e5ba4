// Stand-in for the animation library's listener; called when the animation ends.
package com.animlib.animation;

public interface AnimationCallback {
	void onAnimationEvent(AnimationHandle animation);
}
