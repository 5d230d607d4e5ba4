/*
 * Records where wordCell3 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell3X and wordCell3Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$30 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$30(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Removal up front limits this to a single run; the branch matches the API level.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // location receives x then y in screen pixels.
      activity.wordCell3.getLocationOnScreen(location);
      activity.wordCell3X = location[0];
      activity.wordCell3Y = location[1];
   }
}
