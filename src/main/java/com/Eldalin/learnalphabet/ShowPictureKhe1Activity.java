/*
 * Shows a three-picture lesson screen where a timer starts a chain of view animations, and each
 * step plays one sound from a SoundPool. Two seconds after onCreate, the timer hands
 * startAnimationTask to the UI thread. That task starts firstAnimation on firstPicture, plays
 * soundIds[0] and cancels the timer. firstAnimation's end listener hands secondAnimation to
 * secondPicture and plays soundIds[1], and secondAnimation's end listener hands thirdAnimation to
 * thirdPicture and plays soundIds[2]. The pool is released in onPause and reloaded with the same
 * three resources in onResume, guarded by soundPoolReleased, while the next and back images switch
 * to another activity and onStop drops drawables once finishing.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShowPictureKhe1Activity extends Activity {
    ImageView firstPicture, secondPicture, thirdPicture;
    Animation firstAnimation, secondAnimation, thirdAnimation;
    /**
     * Each flag is set false after its sound plays, so a later end callback of the same animation
     * stays silent.
     */
    boolean firstSoundPending = true;
    boolean secondSoundPending = true;
    /**
     * Set when onPause releases soundPool; onResume checks it to build a new pool, because a
     * released SoundPool can no longer play.
     */
    private boolean soundPoolReleased = false;
    private int cnt = 0;
    SoundPool soundPool;
    /**
     * Fires startFirstAnimation; it is cancelled by startAnimationTask after the first run and
     * again in onDestroy.
     */
    Timer slideTimer;

    int currentIndex = 1;
    /**
     * SoundPool sample IDs, with only slots 0 to 2 filled; they must be reloaded whenever the pool
     * is rebuilt, because an ID belongs to a single pool instance.
     */
    int[] soundIds = new int[10];
    int[] firstImageIds = {2131034119, 2131034236,
            2131034167, 2131034302,
            2131034115, 2131034116,
            2131034267, 2131034120,
            2131034208, 2131034248};
    int[] secondImageIds = {
            2131034139, 2131034165,
            2131034170, 2131034171,
            2131034172, 2131034177,
            2131034202, 2131034213,
            2131034265, 2131034344,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903126);


        // start the first animation after 2 seconds, repeating every 3 seconds until cancelled
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {

                                @Override
                                public void run() {
                                    startFirstAnimation();
                                }

                            }, 2000,
                3000);

        // These lookups run after the timer is scheduled, but its first tick comes 2 seconds
        // later, so the picture fields are set before startAnimationTask uses firstPicture.
        firstPicture = (ImageView) findViewById(R.id.pic1);
        secondPicture = (ImageView) findViewById(R.id.pic2);
        thirdPicture = (ImageView) findViewById(R.id.pic3);


        ///////////////////////////////////////////  Sound Pool

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // load returns an ID at once while decoding goes on in the background; slot 0 is played by
        // startAnimationTask, slot 1 when firstAnimation ends, and slot 2 when secondAnimation
        // ends.
        soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);

        soundIds[1] = soundPool.load(getApplicationContext(), 2131034260, 1);

        soundIds[2] = soundPool.load(getApplicationContext(), 2131034163, 1);

        ////////////////////////////// load animations

        firstAnimation = AnimationUtils.loadAnimation(this, 2130903253);
        secondAnimation = AnimationUtils.loadAnimation(this, 2130903254);
        // thirdAnimation comes from the same resource as firstAnimation, but loadAnimation returns
        // a separate instance, so its state and listener stay independent.
        thirdAnimation = AnimationUtils.loadAnimation(this, 2130903253);


        ImageView next = (ImageView) findViewById(R.id.next);
        ImageView back = (ImageView) findViewById(R.id.backfromlearn);

        // Opens the second screen for this letter with a custom transition and finishes this one,
        // which removes it from the back stack.
        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureKhe1Activity.this, ShowPictureKhe2Activity.class);
                startActivity(intent);
                overridePendingTransition(2130903235, 2130903237);
                finish();
            }
        });


        // Returns to the alphabet list the same way, with the reverse transition pair, and
        // finishes this screen.
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureKhe1Activity.this, AlphabetList2Activity.class);
                startActivity(intent);
                overridePendingTransition(2130903238, 2130903236);
                finish();
            }
        });

        ////////////////////////////////////////////// set Listener for first animation

        firstAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                // secondAnimation is attached with setAnimation rather than started with
                // startAnimation, so when it begins depends on secondPicture being redrawn.
                firstPicture.clearAnimation();
                secondPicture.setAnimation(secondAnimation);
                Log.e("1111", "11111");
                if (firstSoundPending) {
                    soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
                    firstSoundPending = false;
                }

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }

        });


        ////////////////////////////////////////////// set Listener for second animation

        secondAnimation.setAnimationListener(new AnimationListener() {

            @Override
            public void onAnimationEnd(Animation arg0) {
                // All three pictures are cleared before thirdAnimation is attached; this class
                // sets no listener on thirdAnimation, so the chain and its sounds end here.
                firstPicture.clearAnimation();
                secondPicture.clearAnimation();
                thirdPicture.clearAnimation();
                thirdPicture.setAnimation(thirdAnimation);
                if (secondSoundPending) {
                    soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
                    secondSoundPending = false;
                }


            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationStart(Animation arg0) {
            }

        });

    }// End OnCreate

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the pool and reloads the same three resources into slots 0 to 2, so the stored
        // IDs match the new pool.
        if (soundPoolReleased) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), 2131034260, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), 2131034163, 1);
            soundPoolReleased = false;
        }
    }

    @Override
    protected void onPause() {
        // A finishing activity releases the pool here, before the running-task check below.
        if (isFinishing()) {
            if (soundPool != null) {
                soundPool.release();
                soundPoolReleased = true;

            }
        }
        final String myPackageName = getApplicationContext().getPackageName();
        final ActivityManager mActivityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
        final List<RunningTaskInfo> mRunningTasks;

        // getRunningTasks(1) returns at most the top task. Both branches below release the pool
        // and set soundPoolReleased, so whenever a task is returned the pool is released whether
        // or not this package is on top, and onResume rebuilds it.
        mRunningTasks = mActivityManager.getRunningTasks(1);

        if (!mRunningTasks.isEmpty()) {
            final ComponentName mTopActivity = mRunningTasks.get(0).topActivity;

            if (!(mTopActivity.getPackageName().equals(myPackageName))) {
                if (soundPool != null) {
                    soundPool.release();
                    soundPoolReleased = true;

                }
            } else {
                if (soundPool != null) {
                    soundPool.release();
                    soundPoolReleased = true;

                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so a pending tick can't post startAnimationTask after the activity is
        // destroyed.
        if (slideTimer != null)
            slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing activity drops its images; a stopped one that may come back keeps them.
        if (!isFinishing()) {
            return;
        }
        // Drops the drawables of the root's direct children so their images can be freed when the
        // activity is finishing. Nested views are not visited. An ImageButton is also an
        // ImageView, so it passes through both of those branches.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.hole);
        layout.setBackgroundResource(0); //clear root layout

        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                ImageView view = (ImageView) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageView");

                view.clearAnimation();
                view.setImageDrawable(null);
                view.setBackgroundResource(0);
            }
            if (layout.getChildAt(i) instanceof Button) {
                Button view = (Button) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear Button");

                view.setBackgroundResource(0);
            }
            if (layout.getChildAt(i) instanceof ImageButton) {
                ImageButton view = (ImageButton) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageButton");

                view.setBackgroundResource(0);
                view.setImageDrawable(null);
            }
        }

    }

    /**
     * Runs on the UI thread because it starts a view animation. Cancelling slideTimer here means
     * the 3-second repeat normally never fires, so the sequence plays once per visit; a second
     * tick could only come if the UI thread stalled for about 3 seconds first.
     */
    private Runnable startAnimationTask = new Runnable() {
        public void run() {
            firstPicture.startAnimation(firstAnimation);
            Log.e("aaaa", "bbbbbb");
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
            slideTimer.cancel();
        }
    };

    /**
     * Called by the timer; starts the first animation on the UI thread.
     */
    final void startFirstAnimation() {
        runOnUiThread(startAnimationTask);
    }

}
