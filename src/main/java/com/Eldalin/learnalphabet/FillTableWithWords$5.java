package com.Eldalin.learnalphabet;

import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.nineoldandroids.view.ViewPropertyAnimator;

class FillTableWithWords$5 implements ViewTreeObserver.OnGlobalLayoutListener {
   final FillTableWithWords activity;

   FillTableWithWords$5(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.answerCell2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      } else {
         activity.answerCell2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }

      int[] location = new int[2];
      activity.answerCell2.getLocationOnScreen(location);
      // answerCell2's screen position goes into answerCell2X and answerCell2Y.
      activity.answerCell2X = location[0];
      activity.answerCell2Y = location[1];
      Log.e("a26 loc", activity.answerCell2X + "," + activity.answerCell2Y);
      // Animate the last word cell onto this answer cell
      ViewPropertyAnimator.animate(activity.wordCell11).setDuration(3000L);
      // Target x is the left edge plus a quarter of the width, integer-divided: x 200 with width
      // 122 gives 230.
      ViewPropertyAnimator.animate(activity.wordCell11).x(activity.answerCell2X + activity.answerCell2.getWidth() / 4).y(activity.answerCell2Y);
      // Set as soon as the move is requested, not when it ends. The cell is taken too, so group
      // 10 is refused there, as after a drop.
      activity.placedGroup11 = true;
      activity.targetFilled10 = true;
      if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
         activity.wordCell11.setBackgroundDrawable(null);
      } else {
         activity.wordCell11.setBackground(null);
      }

   }
}
