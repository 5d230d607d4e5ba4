/*
 * Captures the screen position of answerCell11 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell11X and answerCell11Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$15 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$15(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Runs once only because it unregisters itself here; the version check chooses the removal
      // method available before or after JELLY_BEAN.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell11.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell11.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // location[0] is x and location[1] is y, both in screen pixels.
      activity.answerCell11.getLocationOnScreen(location);
      activity.answerCell11X = location[0];
      activity.answerCell11Y = location[1];
   }
}
