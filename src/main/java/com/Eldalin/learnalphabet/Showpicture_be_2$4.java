package com.Eldalin.learnalphabet;

import android.util.Log;

class Showpicture_be_2$4 extends com.b.a.d {
	final Showpicture_be_2 activity;

	Showpicture_be_2$4(Showpicture_be_2 activity) {
		this.activity = activity;
	}

	/**
	 * Both callbacks null currentAnimator, so it is cleared after either one.
	 */
	@Override
	public void a(com.b.a.a_2 arg0) {
		Log.e("gir kardan test", "22222");
		activity.currentAnimator = null;
	}

	@Override
	public void c(com.b.a.a_2 arg0) {
		Log.e("gir kardan test", "666666");
		activity.currentAnimator = null;
	}
}
