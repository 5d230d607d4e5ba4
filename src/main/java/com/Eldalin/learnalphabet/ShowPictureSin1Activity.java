/*
 * Plays a one-shot, three-step picture sequence with view animations and sounds. A Timer fires 2 s
 * after onCreate on its own thread, and startSequence hands the work to the UI thread. There
 * startRunnable starts the first zoom, plays the first sound and cancels the timer. Each
 * animation's end listener attaches the next animation to the next image and plays its sound, with
 * flags keeping those sounds to one play each. onPause releases the sound pool, onResume rebuilds
 * it, and a finishing stop strips drawables from the root layout.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShowPictureSin1Activity extends Activity {

    ImageView slideImageOne, slideImageTwo, slideImageThree;
    Animation firstAnimation, secondAnimation, thirdAnimation;
    /**
     * Cleared once soundIds[1] plays in firstAnimation's end callback; lastSoundPending does the
     * same for soundIds[2].
     */
    boolean firstSoundPending = true;
    boolean lastSoundPending = true;
    /**
     * True after onPause has released the pool, which tells onResume to create a new pool and
     * reload it.
     */
    boolean soundPoolReleased = false;
    private int position = 0;
    Timer timer;
    SoundPool soundPool;
    int index = 1;
    /**
     * Only indices 0–2 are loaded, holding the three sounds of this sequence in play order.
     */
    int[] soundIds = new int[10];
    int[] soundResIds = new int[]{R.raw.sibzamini, R.raw.sakke,
            R.raw.sekeh, R.raw.sib2, R.raw.sal, R.raw.sar, R.raw.sib_esb,
            R.raw.salake, R.raw.sonbol, R.raw.sig};

    int[] voiceResIds = new int[]{R.raw.ap_voice_1, R.raw.ap_voice_2,
            R.raw.ap_voice_3, R.raw.ap_voice_4, R.raw.ap_voice_5,
            R.raw.ap_voice_6, R.raw.ap_voice_7, R.raw.ap_voice_8,
            R.raw.ap_voice_9, R.raw.ap_voice_10};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture_sin1);

        // schedule(task, 2000, 3000) first runs after 2000 ms and would repeat every 3000 ms, but
        // startRunnable cancels the timer on its first run. The delay also lets the rest of
        // onCreate assign the views and pool before startRunnable uses them.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                startSequence();
            }
        }, 2000, 3000);

        slideImageOne = (ImageView) findViewById(R.id.ivInnerSin);
        slideImageTwo = (ImageView) findViewById(R.id.ivSinSecond);
        slideImageThree = (ImageView) findViewById(R.id.ivSibFourth);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Loading is asynchronous; the first play comes at least 2 s later, in startRunnable.
        soundIds[0] = soundPool.load(getApplicationContext(), R.raw.sib1, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), R.raw.saket1, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), R.raw.sib, 1);

        // firstAnimation and thirdAnimation load the same resource but are separate instances, so
        // each keeps its own timing state.
        firstAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        secondAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out1);
        thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_out);

        ImageView next = (ImageView) findViewById(R.id.ivNext);
        ImageView back = (ImageView) findViewById(R.id.ivBack);
        // Both navigation handlers start the neighbouring screen with a transition and then finish
        // this one, so it is not left on the back stack.
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureSin1Activity.this, ShowPictureSin2Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animation_leave,
                        R.anim.animation_enter);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureSin1Activity.this, AlphabetList3Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                finish();
            }
        });

        firstAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the finished animation and attaching secondAnimation to the second
                // image chains the steps; secondAnimation's own listener continues to the third
                // image.
                slideImageOne.clearAnimation();
                slideImageTwo.setAnimation(secondAnimation);
                Log.e("1111", "11111");
                if (firstSoundPending) {
                    soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
                    firstSoundPending = false;
                }

            }
        });

        secondAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // All three images drop their animations before the third gets thirdAnimation,
                // which has no listener, so the chain ends there.
                slideImageOne.clearAnimation();
                slideImageTwo.clearAnimation();
                slideImageThree.clearAnimation();
                slideImageThree.setAnimation(thirdAnimation);

                if (lastSoundPending) {
                    soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
                    lastSoundPending = false;
                }

            }
        });

    }

    @Override
    protected void onPause() {
        // When finishing, the timer is cancelled so startSequence cannot run after teardown, and
        // the pool is released.
        if (isFinishing()) {
            timer.cancel();
            if (soundPool != null) {
                soundPool.release();
            }
        }
        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // With a non-empty top-task list the pool is released whichever package owns that task,
        // and the flag is set so onResume rebuilds it; with an empty list the pool is kept and the
        // flag stays false.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                if (soundPool != null) {
                    soundPool.release();
                }
            } else {
                if (soundPool != null) {
                    soundPool.release();
                }
            }
            soundPoolReleased = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same three samples are reloaded into the same soundIds slots, because release
        // invalidated the old IDs.
        if (soundPoolReleased) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), R.raw.sib1, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), R.raw.saket1, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), R.raw.sib, 1);
            soundPoolReleased = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing stop clears views; a stop while the screen is still on the back stack
        // leaves them for a return.
        if (!isFinishing()) {
            return;
        }
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rootLayout);
        rl.setBackgroundResource(0);
        // Only direct children of the root are touched; an ImageButton is also an ImageView, so it
        // passes through both branches.
        for (int i = 0; i < rl.getChildCount(); i++) {
            if (rl.getChildAt(i) instanceof ImageView) {
                ImageView iv = (ImageView) rl.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ImageView");
                iv.clearAnimation();
                iv.setImageDrawable(null);
                iv.setBackgroundResource(0);
            }
            if (rl.getChildAt(i) instanceof Button) {
                Button bt = (Button) rl.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear Button");
                bt.setBackgroundResource(0);
            }
            if (rl.getChildAt(i) instanceof ImageButton) {
                ImageButton ibt = (ImageButton) rl.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ImageButton");
                ibt.setBackgroundResource(0);
                ibt.setImageDrawable(null);
            }
        }
    }

    final void startSequence() {
        // Timer tasks run on the timer's own thread, while view animations and view access must
        // happen on the UI thread.
        runOnUiThread(startRunnable);
    }


    private Runnable startRunnable = new Runnable() {

        public void run() {
            // Starting the first animation here sets off the listener chain set up in onCreate.
            // This sound has no pending flag; it plays once because the timer is cancelled right
            // after.
            slideImageOne.startAnimation(firstAnimation);
            Log.e("aaaa", "bbbbbb");
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1);

            timer.cancel();
        }

    };
}
