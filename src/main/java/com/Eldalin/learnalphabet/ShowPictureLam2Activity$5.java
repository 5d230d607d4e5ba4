/*
 * Listener for the shrink set of showEnlargedPicture. It holds the source view, the overlay image
 * and the picture id the set was started with. On end or cancel it restores the source's alpha,
 * hides the overlay and clears runningAnimator. Only a normal end moves on to the next picture.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class ShowPictureLam2Activity$5 extends AnimatorListenerAdapter {

    ShowPictureLam2Activity$5(ShowPictureLam2Activity activity, View fromView, ImageView maximizedImageView, int shownImageId) {
        this.activity = activity;
        this.fromView = fromView;
        this.maximizedImageView = maximizedImageView;
        this.shownImageId = shownImageId;
    }

    public void onAnimationEnd(Animator animation) {
        Log.e("gir kardan test", "333333");
        ViewHelper.setAlpha(fromView, 1.0F);
        maximizedImageView.setVisibility(View.GONE);
        activity.runningAnimator = null;
        // The next step depends on the shown id. Picture 0 leads to picture 1 grown from slot1,
        // picture 1 to picture 2 from slot2, picture 2 to picture 3 from slot3, and picture 3 to
        // picture 4 from slot4. Picture 4, or any other id, starts nothing, which ends the
        // sequence.
        if(shownImageId == activity.imageResIds[0])
        {
            Log.e("gir kardan test", "444444");
            activity.showEnlargedPicture(activity.slot1View, activity.imageResIds[1]);
        } else
        if(shownImageId == activity.imageResIds[1])
            activity.showEnlargedPicture(activity.slot2View, activity.imageResIds[2]);
        else
        if(shownImageId == activity.imageResIds[2])
            activity.showEnlargedPicture(activity.slot3View, activity.imageResIds[3]);
        else
        if(shownImageId == activity.imageResIds[3])
            activity.showEnlargedPicture(activity.slot4View, activity.imageResIds[4]);
        else
        if(shownImageId == activity.imageResIds[4]);
    }

    /**
     * Cancel does the same cleanup but does not chain, so cancelling a shrink stops the sequence
     * at that picture.
     */
    public void onAnimationCancel(Animator animation) {
        Log.e("gir kardan test", "555555");
        ViewHelper.setAlpha(fromView, 1.0F);
        maximizedImageView.setVisibility(View.GONE);
        activity.runningAnimator = null;
    }

    final ImageView maximizedImageView;
    final View fromView;
    final ShowPictureLam2Activity activity;
    final int shownImageId;


}
