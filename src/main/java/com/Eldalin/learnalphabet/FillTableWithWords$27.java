/*
 * Records where wordCell0 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell0X and wordCell0Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$27 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$27(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Unregistering first makes this run once; the branch picks the pre- or post-JELLY_BEAN
      // method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell0.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // location[0] becomes x, location[1] becomes y, in screen pixels.
      activity.wordCell0.getLocationOnScreen(location);
      activity.wordCell0X = location[0];
      activity.wordCell0Y = location[1];
   }
}
