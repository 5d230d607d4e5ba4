/*
 * Back-button listener: opens Showpicturea2 with a left-to-right slide, then finishes this
 * activity so it leaves the back stack.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class Showpicturea1$2
  implements View.OnClickListener
{
  Showpicturea1$2(Showpicturea1 activity)
  {
	  this.activity = activity;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent(activity, Showpicturea2.class);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    activity.finish();
  }
final Showpicturea1 activity;
}
