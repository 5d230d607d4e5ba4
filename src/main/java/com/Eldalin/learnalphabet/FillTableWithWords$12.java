/*
 * Click handler that replays a sound effect through the activity's shared effectPlayer, swapping
 * in a freshly created player each time instead of rewinding the old one.
 */
package com.Eldalin.learnalphabet;

import android.media.MediaPlayer;
import android.view.View;

class FillTableWithWords$12 implements View.OnClickListener {
   final FillTableWithWords activity;

   FillTableWithWords$12(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      try {
         // Only replay the effect when nothing is currently playing
         if(activity.effectPlayer != null && !activity.effectPlayer.isPlaying()) {
            activity.effectPlayer.release();
            // A released player cannot be reused, so a new one is built from the raw resource id;
            // any failure here, such as a null from create, falls into the empty catch.
            activity.effectPlayer = MediaPlayer.create(activity.getApplicationContext(), 2131034209);
            activity.effectPlayer.start();
         }
      } catch (Exception e) {
      }
   }
}
