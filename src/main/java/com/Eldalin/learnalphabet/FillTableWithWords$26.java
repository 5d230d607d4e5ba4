/*
 * Click handler that returns to MainActivity rather than stacking another copy of it.
 */
package com.Eldalin.learnalphabet;

import android.content.Intent;
import android.view.View;

class FillTableWithWords$26 implements View.OnClickListener {
   final FillTableWithWords activity;

   FillTableWithWords$26(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
      // CLEAR_TOP closes activities above an existing MainActivity in the task and brings that
      // instance to the front.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
   }
}
