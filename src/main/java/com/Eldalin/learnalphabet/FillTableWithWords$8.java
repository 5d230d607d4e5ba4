/*
 * Captures the screen position of answerCell5 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell5X and answerCell5Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$8 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$8(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Unregistering first makes this run once; the branch picks the pre- or post-JELLY_BEAN
      // method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell5.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell5.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {75, 890}.
      activity.answerCell5.getLocationOnScreen(location);
      activity.answerCell5X = location[0];
      activity.answerCell5Y = location[1];
   }
}
