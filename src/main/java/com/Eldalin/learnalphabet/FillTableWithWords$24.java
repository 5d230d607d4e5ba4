package com.Eldalin.learnalphabet;

import android.media.SoundPool;

class FillTableWithWords$24 implements SoundPool.OnLoadCompleteListener {
   final FillTableWithWords activity;

   FillTableWithWords$24(FillTableWithWords activity) {
      this.activity = activity;
   }

   @Override
   public void onLoadComplete(SoundPool pool, int sampleId, int status) {
      // Plays soundIds[1] whenever any sample finishes loading, whatever sampleId or status is
      // reported.
      activity.soundPool.play(activity.soundIds[1], 100.0F, 100.0F, 1, 0, 1.0F);
   }
}
