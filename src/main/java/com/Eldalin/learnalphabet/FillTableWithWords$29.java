/*
 * Records where wordCell2 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell2X and wordCell2Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$29 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$29(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // One-shot listener; the version check selects the removal method the device supports.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Screen coordinates include the status bar offset.
      activity.wordCell2.getLocationOnScreen(location);
      activity.wordCell2X = location[0];
      activity.wordCell2Y = location[1];
   }
}
