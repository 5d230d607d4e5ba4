/*
 * End listener of the first animation, which links the first image's animation to the second
 * image's. On end it clears the first image, attaches the second animation with setAnimation
 * rather than startAnimation, and plays the second clip.
 */
package com.Eldalin.learnalphabet;

import android.util.Log;
import android.view.animation.Animation;

class ShowPictureLam1Activity$4 implements android.view.animation.Animation.AnimationListener  {

    ShowPictureLam1Activity$4(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.firstImage.clearAnimation();
        activity.secondImage.setAnimation(activity.secondAnimation);
        Log.e("1111", "11111");
        // The flag starts true and is only ever cleared, so the second clip plays at most once for
        // each activity instance.
        if(activity.secondSoundPending)
        {
            activity.soundPool.play(activity.soundIds[1], 100F, 100F, 1, 0, 1F);
            activity.secondSoundPending = false;
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
    }

    final ShowPictureLam1Activity activity;
}
