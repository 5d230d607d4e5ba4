/*
 * On answerCell7's first layout pass, stores its on-screen pixel position in the owner's
 * answerCell7X and answerCell7Y, then never runs again because it unregisters itself first.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.view.ViewTreeObserver;

class FillTableWithWords$10 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords owner;

   FillTableWithWords$10(FillTableWithWords owner) {
      this.owner = owner;
   }

   @Override
   @SuppressWarnings("deprecation")
   public void onGlobalLayout() {
      // removeOnGlobalLayoutListener exists only from API 16; older releases have just the
      // deprecated spelling, hence the suppressed warning.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         this.owner.answerCell7.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         this.owner.answerCell7.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      this.owner.answerCell7.getLocationOnScreen(location);
      this.owner.answerCell7X = location[0];
      this.owner.answerCell7Y = location[1];
   }
}
