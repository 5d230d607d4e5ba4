/*
 * Captures the screen position of answerCell9 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell9X and answerCell9Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$13 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$13(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaching first means later layout passes never overwrite the coordinates; below
      // JELLY_BEAN only the older removal method exists.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell9.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills location as [x, y] in screen pixels, e.g. {120, 340} gives X 120 and Y 340.
      activity.answerCell9.getLocationOnScreen(location);
      activity.answerCell9X = location[0];
      activity.answerCell9Y = location[1];
   }
}
