/*
 * Completion callback for the effect sound that switches to background music once the effect ends.
 */
package com.Eldalin.learnalphabet;

import android.media.MediaPlayer;

class FillTableWithWords$25$1 implements MediaPlayer.OnCompletionListener {
   final FillTableWithWords$25 task;

   FillTableWithWords$25$1(FillTableWithWords$25 task) {
      this.task = task;
   }

   @Override
   public void onCompletion(MediaPlayer player) {
      // Once the effect has finished, start the looping background music
      task.activity.bgmPlayer = MediaPlayer.create(task.activity, 2131034184);
      task.activity.bgmPlayer.setLooping(true);
      // Left and right channels both get the shared static MainActivity.volume.
      task.activity.bgmPlayer.setVolume(MainActivity.volume, MainActivity.volume);
      task.activity.bgmPlayer.start();
   }
}
