package com.Eldalin.learnalphabet;

import android.util.Log;

/**
 * Listener for the grow set. Both overridden callbacks clear runningAnimator.
 */
class ShowPictureLam2Activity$4 extends com.b.a.d {

    ShowPictureLam2Activity$4(ShowPictureLam2Activity activity) {
        this.activity = activity;
    }

    public void a(com.b.a.a_2 animation) {
        Log.e("gir kardan test", "22222");
        activity.runningAnimator = null;
    }

    public void c(com.b.a.a_2 animation) {
        Log.e("gir kardan test", "666666");
        activity.runningAnimator = null;
    }

    final ShowPictureLam2Activity activity;
}
