/*
 * Listener for the grow set started in showEnlargedPicture. When the set ends or is cancelled, it
 * clears the activity's runningAnimator field.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ShowPictureLam2Activity$4 extends AnimatorListenerAdapter {

    ShowPictureLam2Activity$4(ShowPictureLam2Activity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animator animation) {
        Log.e("gir kardan test", "22222");
        // End and cancel both clear the field, so it is null however the set stops.
        activity.runningAnimator = null;
    }

    public void onAnimationCancel(Animator animation) {
        Log.e("gir kardan test", "666666");
        activity.runningAnimator = null;
    }

    final ShowPictureLam2Activity activity;
}
