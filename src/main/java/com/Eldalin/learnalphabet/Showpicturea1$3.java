/*
 * List-button listener: opens AlphabetList with a right-to-left slide, then finishes this activity
 * so it leaves the back stack.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class Showpicturea1$3 implements android.view.View.OnClickListener {
	final Showpicturea1 activity;

	Showpicturea1$3(Showpicturea1 activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(activity, AlphabetList.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
		activity.finish();
	}
}
