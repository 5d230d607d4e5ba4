/*
 * One-shot layout listener on the container. After the first layout pass it unregisters itself
 * and, 1500 ms later, starts the enlarged-picture sequence.
 */
package com.Eldalin.learnalphabet;

import android.os.Build;
import android.os.Handler;
import android.view.ViewTreeObserver;

class ShowPictureLam2Activity$1 implements android.view.ViewTreeObserver.OnGlobalLayoutListener {

    ShowPictureLam2Activity$1(ShowPictureLam2Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
	public void onGlobalLayout() {
        // The removal method was renamed at Jelly Bean, so the old name is used only below that
        // level.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            activity.containerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            activity.containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        (new Handler()).postDelayed(new ShowPictureLam2Activity$1$1(this), 1500L);
    }

    final ShowPictureLam2Activity activity;
}
