/*
 * Captures the screen position of answerCell1 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell1X and answerCell1Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$4 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$4(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Self-removal stops later layouts from overwriting the coordinates; the version check
      // chooses which removal method to call.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Writes [x, y] in screen pixels, which includes the status bar rather than only the offset
      // within the parent.
      activity.answerCell1.getLocationOnScreen(location);
      activity.answerCell1X = location[0];
      activity.answerCell1Y = location[1];
   }
}
