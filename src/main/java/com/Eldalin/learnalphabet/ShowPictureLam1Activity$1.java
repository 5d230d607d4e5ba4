/*
 * Timer task whose every tick asks the activity to start its first-picture animation through the
 * UI thread.
 */
package com.Eldalin.learnalphabet;

import java.util.TimerTask;

class ShowPictureLam1Activity$1 extends TimerTask {
    
    ShowPictureLam1Activity$1(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void run() {
         activity.startAnimationOnUiThread();

    }

    final ShowPictureLam1Activity activity;
}
