/*
 * Handles the next click by opening ShowPicture_be_1 with a right-to-left slide, the mirror of the
 * back button, and finishing this activity.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class Showpicture_be_2$3 implements android.view.View.OnClickListener {
	final Showpicture_be_2 activity;

	Showpicture_be_2$3(Showpicture_be_2 activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, ShowPicture_be_1.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		activity.finish();
	}
}
