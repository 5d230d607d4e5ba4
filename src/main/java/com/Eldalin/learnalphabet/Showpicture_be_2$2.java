/*
 * Handles the back click by opening the previous screen with a left-to-right slide and finishing
 * this activity.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class Showpicture_be_2$2 implements android.view.View.OnClickListener {
	final Showpicture_be_2 activity;

	Showpicture_be_2$2(Showpicture_be_2 activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Both branches slide the same way and finish; only the target differs: LearnAlphabet on
		// Honeycomb and later, Test1Activity before that.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			Intent intent = new Intent(activity, LearnAlphabet.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			// Finishing keeps this screen off the back stack.
			activity.finish();
		} else {
			Intent intent = new Intent(activity, Test1Activity.class);
			activity.startActivity(intent);

			activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
			activity.finish();
		}
	}
}
