/*
 * Records where wordCell6 lands on screen: on the first layout callback the listener removes
 * itself and stores the pixel x and y in wordCell6X and wordCell6Y on the activity.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$16 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$16(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // Removal happens first so repeated layouts leave the stored position alone; pre-JELLY_BEAN
      // devices need the older method.
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell6.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.wordCell6.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      // Writes [x, y] in screen pixels, e.g. {48, 600}.
      activity.wordCell6.getLocationOnScreen(location);
      activity.wordCell6X = location[0];
      activity.wordCell6Y = location[1];
   }
}
