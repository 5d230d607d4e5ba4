/*
 * Records where wordCell4 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell4X and wordCell4Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$31 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$31(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaches on the first call so the position is read once; pre-JELLY_BEAN uses the older
      // method name.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {150, 480}.
      activity.wordCell4.getLocationOnScreen(location);
      activity.wordCell4X = location[0];
      activity.wordCell4Y = location[1];
   }
}
