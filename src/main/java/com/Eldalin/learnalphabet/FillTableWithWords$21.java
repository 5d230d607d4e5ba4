/*
 * Records where wordCell11 lands on screen once laid out, storing the pixel coordinates on the
 * activity; the listener detaches on its first call, so any later move of the cell is not tracked
 * here.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$21 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$21(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // The version branch uses the removal method the running API level offers: the older name
      // before JELLY_BEAN, the newer one from it on.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell11.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell11.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      // Filled by getLocationOnScreen as [x, y] in screen pixels, e.g. {210, 760}.
      int[] location = new int[2];
      // wordCell11's x and y go into wordCell11X and wordCell11Y, from which pointGroup11 is built.
      activity.wordCell11.getLocationOnScreen(location);
      activity.wordCell11X = location[0];
      activity.wordCell11Y = location[1];
   }
}
