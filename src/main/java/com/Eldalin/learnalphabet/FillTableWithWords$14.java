/*
 * Captures the screen position of answerCell10 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell10X and answerCell10Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$14 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$14(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaching first keeps the coordinates from being rewritten on later layouts; older APIs
      // below JELLY_BEAN only offer the older method name.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell10.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell10.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // The array receives [x, y] in screen pixels, which includes any status bar offset.
      activity.answerCell10.getLocationOnScreen(location);
      activity.answerCell10X = location[0];
      activity.answerCell10Y = location[1];
   }
}
