/*
 * Records where wordCell7 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell7X and wordCell7Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$17 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$17(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // One-shot listener; the branch picks the removal method the running API level supports.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell7.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Screen coordinates include the status bar, not just the offset inside the parent layout.
      activity.wordCell7.getLocationOnScreen(location);
      activity.wordCell7X = location[0];
      activity.wordCell7Y = location[1];
   }
}
