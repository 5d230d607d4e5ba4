/*
 * Captures the screen position of answerCell0 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell0X and answerCell0Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$3 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$3(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaching first means later layout passes never overwrite the values; below JELLY_BEAN
      // only the older removal method exists.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell0.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {400, 250} gives X 400 and Y 250.
      activity.answerCell0.getLocationOnScreen(location);
      activity.answerCell0X = location[0];
      activity.answerCell0Y = location[1];
   }
}
