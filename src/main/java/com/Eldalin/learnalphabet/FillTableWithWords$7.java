/*
 * Captures the screen position of answerCell4 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell4X and answerCell4Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$7 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$7(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Removal first keeps the stored values fixed after the first layout; older APIs need the
      // older method name.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell4.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell4.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // location[0] is x and location[1] is y, both in screen pixels.
      activity.answerCell4.getLocationOnScreen(location);
      activity.answerCell4X = location[0];
      activity.answerCell4Y = location[1];
   }
}
