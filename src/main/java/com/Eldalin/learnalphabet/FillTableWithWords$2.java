/*
 * Records where wordCell5 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell5X and wordCell5Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$2 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$2(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaches on the first call so the position is taken once; below JELLY_BEAN only the older
      // name exists.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell5.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Gives screen pixels, so values can differ from the view's getX and getY.
      activity.wordCell5.getLocationOnScreen(location);
      activity.wordCell5X = location[0];
      activity.wordCell5Y = location[1];
   }
}
