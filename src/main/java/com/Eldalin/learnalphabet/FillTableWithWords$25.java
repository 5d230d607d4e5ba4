/*
 * Task that starts the effect sound, chains background music to its end and then stops
 * refreshTimer.
 */
package com.Eldalin.learnalphabet;

import android.media.MediaPlayer;

class FillTableWithWords$25 implements Runnable {
   final FillTableWithWords activity;

   FillTableWithWords$25(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.effectPlayer = MediaPlayer.create(activity.getApplicationContext(), 2131034209);
      activity.effectPlayer.start();
      // The completion listener is attached after start, and it creates bgmPlayer when the effect
      // ends.
      activity.effectPlayer.setOnCompletionListener(new FillTableWithWords$25$1(this));
      // refreshTimer is cancelled only after the effect is set up.
      activity.refreshTimer.cancel();
   }
}
