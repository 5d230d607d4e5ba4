/*
 * Captures the screen position of answerCell6 after layout: the listener detaches itself on its
 * first call and copies the pixel x and y into answerCell6X and answerCell6Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$9 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$9(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Detaching here means later layout passes leave the coordinates unchanged; below JELLY_BEAN
      // only the older removal method exists.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell6.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Gives screen pixels, so the values include the status bar offset.
      activity.answerCell6.getLocationOnScreen(location);
      activity.answerCell6X = location[0];
      activity.answerCell6Y = location[1];
   }
}
