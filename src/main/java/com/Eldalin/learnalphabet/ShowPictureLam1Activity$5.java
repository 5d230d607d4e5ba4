/*
 * End listener of the second animation, which links it to the third. On end it clears all three
 * images' animations, attaches the third animation to the third image and plays the third clip.
 */
package com.Eldalin.learnalphabet;

import android.view.animation.Animation;

class ShowPictureLam1Activity$5 implements android.view.animation.Animation.AnimationListener  {

    ShowPictureLam1Activity$5(ShowPictureLam1Activity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        activity.firstImage.clearAnimation();
        activity.secondImage.clearAnimation();
        activity.thirdImage.clearAnimation();
        activity.thirdImage.setAnimation(activity.thirdAnimation);
        // The flag is cleared after the first play and never set again, so this clip sounds at
        // most once.
        if(activity.thirdSoundPending)
        {
            activity.soundPool.play(activity.soundIds[2], 100F, 100F, 1, 0, 1F);
            activity.thirdSoundPending = false;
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
