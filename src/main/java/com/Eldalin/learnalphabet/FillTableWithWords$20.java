/*
 * Records where wordCell10 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell10X and wordCell10Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$20 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$20(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // One-shot: removing the listener before reading stops later layouts from changing the
      // stored values.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell10.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell10.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Fills [x, y] in screen pixels, e.g. {90, 410}.
      activity.wordCell10.getLocationOnScreen(location);
      activity.wordCell10X = location[0];
      activity.wordCell10Y = location[1];
   }
}
