/*
 * Records answerCell8's screen position into the owner's answerCell8X and answerCell8Y once,
 * removing itself from the view tree observer before measuring.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$11 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords owner;

   FillTableWithWords$11(FillTableWithWords owner) {
      this.owner = owner;
   }

   @Override
   @SuppressWarnings("deprecation")
   public void onGlobalLayout() {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         this.owner.answerCell8.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         this.owner.answerCell8.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      // getLocationOnScreen fills index 0 with x and index 1 with y, in pixels from the screen's
      // top-left corner.
      int[] location = new int[2];
      this.owner.answerCell8.getLocationOnScreen(location);
      this.owner.answerCell8X = location[0];
      this.owner.answerCell8Y = location[1];
   }
}
