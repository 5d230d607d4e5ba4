/*
 * UI-thread runnable that starts the first image's animation, plays the first clip and stops the
 * timer.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;

class ShowPictureLam1Activity$6 implements Runnable {

    ShowPictureLam1Activity$6(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void run()
    {
        activity.firstImage.startAnimation(activity.firstAnimation);
        Log.e("aaaa", "bbbbbb");
        activity.soundPool.play(activity.soundIds[0], 100F, 100F, 1, 0, 1F);
        // Cancelling here stops further ticks, so the sequence starts once after the 2000 ms delay
        // instead of repeating every 3000 ms.
        activity.timer.cancel();
    }

    final ShowPictureLam1Activity activity;
}
