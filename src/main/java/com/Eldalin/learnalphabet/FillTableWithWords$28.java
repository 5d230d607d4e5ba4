/*
 * Records where wordCell1 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell1X and wordCell1Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$28 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$28(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Self-removal keeps later layout passes from rewriting the coordinates; older APIs need the
      // older method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {60, 300}.
      activity.wordCell1.getLocationOnScreen(location);
      activity.wordCell1X = location[0];
      activity.wordCell1Y = location[1];
   }
}
