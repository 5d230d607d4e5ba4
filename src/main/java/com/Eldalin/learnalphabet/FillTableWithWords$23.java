/*
 * Click handler that restarts the current screen from scratch by closing it and launching it again
 * with its own intent.
 */
package com.Eldalin.learnalphabet;

import android.view.View;

class FillTableWithWords$23 implements View.OnClickListener {
   final FillTableWithWords activity;

   FillTableWithWords$23(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // Restart the exercise by relaunching the same activity
      activity.finish();
      // finish only takes effect after this handler returns, so the relaunch with the same intent
      // and extras still goes through.
      activity.startActivity(activity.getIntent());
   }
}
