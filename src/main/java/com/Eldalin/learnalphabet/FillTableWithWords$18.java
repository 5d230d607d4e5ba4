/*
 * Records where wordCell8 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell8X and wordCell8Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$18 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$18(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Unregistering up front makes this run once; JELLY_BEAN and later use the renamed removal
      // method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell8.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {300, 520} sets X 300 and Y 520.
      activity.wordCell8.getLocationOnScreen(location);
      activity.wordCell8X = location[0];
      activity.wordCell8Y = location[1];
   }
}
