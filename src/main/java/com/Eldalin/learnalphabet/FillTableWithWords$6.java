/*
 * Captures the screen position of answerCell3 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell3X and answerCell3Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$6 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$6(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // One-shot: the listener is removed before reading, using the method available on the
      // running API level.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell3.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell3.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills location with [x, y] in screen pixels, e.g. {520, 310}.
      activity.answerCell3.getLocationOnScreen(location);
      activity.answerCell3X = location[0];
      activity.answerCell3Y = location[1];
   }
}
