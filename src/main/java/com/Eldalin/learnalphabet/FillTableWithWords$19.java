/*
 * Records where wordCell9 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell9X and wordCell9Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$19 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$19(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Self-removal keeps later layout passes from overwriting the values; the version check
      // selects the matching method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell9.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell9.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // location holds x then y, measured in screen pixels.
      activity.wordCell9.getLocationOnScreen(location);
      activity.wordCell9X = location[0];
      activity.wordCell9Y = location[1];
   }
}
