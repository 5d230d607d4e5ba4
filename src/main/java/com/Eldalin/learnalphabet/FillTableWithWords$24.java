package com.Eldalin.learnalphabet;

import android.media.SoundPool;

class FillTableWithWords$24 implements SoundPool.OnLoadCompleteListener {
   final FillTableWithWords activity;

   FillTableWithWords$24(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadComplete(SoundPool pool, int sampleId, int status) {
      // Plays each sample as soon as it finishes loading, whatever status is reported.
      activity.soundPool.play(sampleId, 100.0F, 100.0F, 1, 0, 1.0F);
   }
}
