// Stand-in for the obfuscated nineoldandroids AnimatorInflater; hands on to com.nineoldandroids.animation.AnimatorInflater.
package com.b.a;

import android.content.Context;

import com.nineoldandroids.animation.AnimatorInflater;

public class c {
	// loadAnimator; a <set> comes back as an e, an <objectAnimator> as a t
	public static a_2 a(Context context, int id) {
		return a_2.wrap(AnimatorInflater.loadAnimator(context, id));
	}
}
