/*
 * Runs a timed intro of three images with sounds, then lets the user go on to the next picture
 * screen or back to the list. A periodic Timer first fires after two seconds and hands off to the
 * UI thread, which starts the first image's animation, plays the first sample and cancels the
 * Timer, so normally only one tick gets through. The first animation's end listener attaches the
 * second animation to the second image, and that one's end listener attaches the third animation
 * to the third image; each step adds one sample, played at most once. The SoundPool is released in
 * onPause and rebuilt in onResume, with soundsReleased carrying that state between them.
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

public class Show_picture_pe_1 extends Activity
{

    ImageView secondImage;
    ImageView thirdImage;
    Animation firstAnimation;
    Animation secondAnimation;
    /**
     * Makes the second sample play only on the first end of firstAnimation, even if that animation
     * ends again later.
     */
    boolean firstSoundPending = true;
    /**
     * Same guard for the third sample, which plays when secondAnimation ends.
     */
    boolean secondSoundPending = true;
    Animation thirdAnimation;
    ImageView nextButtonImage;
    ImageView listButtonImage;
    /**
     * Created in onCreate; cancelled by the first uiRunnable run, and again in onDestroy in case
     * it has not fired yet.
     */
    Timer timer;



    private int frameCounter = 0;
    int pageIndex = 1;
    /**
     * Holds SoundPool sample IDs. Only indices 0 to 2 are filled, in onCreate and onResume.
     */
    int[] soundIds = new int[10];
    int[] pictureIds = {R.drawable.pe_1, R.drawable.pe_10, R.drawable.pe_2,
            R.drawable.pe_3, R.drawable.pe_4, R.drawable.pe_5,
            R.drawable.pe_6, R.drawable.pe_7, R.drawable.pe_8, R.drawable.pp_9};
    int[] audioIds = {R.raw.elf_09pe_10

            , R.raw.elf_10pe_1, R.raw.elf_11pe_2,
            R.raw.elf_12pe_3, R.raw.elf_13pe_4, R.raw.elf_14pe_5,
            R.raw.elf_15pe_6, R.raw.elf_16pe_7, R.raw.elf_17pe_8,
            R.raw.elf_18pe_9};

    SoundPool soundPool;
    boolean soundsReleased = false;
    ImageView firstImage;

    /**
     * TimerTask runs on the Timer's own thread, and views may only be touched on the UI thread, so
     * startFirstAnimation posts this instead of animating directly.
     */
    private Runnable uiRunnable = new Runnable() {


        @Override
        public void run() {

            firstImage.startAnimation(firstAnimation);
            Log.e("aaaa", "bbbbbb");

            // Plays sample 0 once (loop 0) at normal rate 1f with priority 1; a sample still
            // loading asynchronously will not play.
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
            // Cancelling here stops the 3000 ms repeat so the sequence starts once; a tick already
            // posted to the UI thread would still run.
            timer.cancel();

        }

    };


    @Override
    protected void onPause() {
        // Every path below releases the pool; onResume creates it again.
        if (isFinishing()) {

            if (soundPool != null) {
                soundPool.release();

            }


        }

        Context context = getApplicationContext();

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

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


        }



        // Read by onResume to decide whether the pool must be rebuilt; set even when soundPool was
        // null.
        soundsReleased = true;
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // If the activity closes within the 2000 ms delay, cancelling keeps startFirstAnimation
        // from running on a destroyed activity.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause has released the pool, a new one is built and the same three samples are
        // loaded into indices 0 to 2, giving new sample ids.
        if (soundsReleased) {
            soundPool.release();
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), R.raw.elf_01intro, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), R.raw.elf_19zang, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), R.raw.elf_150_2etbar, 1);
            soundsReleased = false;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_picture_pe_1);


        // First tick after 2000 ms, then every 3000 ms until uiRunnable cancels the Timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startFirstAnimation();



            }
        }, 2000,3000);


        nextButtonImage = (ImageView) findViewById(R.id.nextButtonImage);
        listButtonImage = (ImageView) findViewById(R.id.listButtonImage);
        firstImage = (ImageView) findViewById(R.id.firstImage);
        secondImage = (ImageView) findViewById(R.id.secondImage);
        thirdImage = (ImageView) findViewById(R.id.thirdImage);

        // Up to 10 simultaneous streams on the music stream; load returns a sample id right away
        // while the audio loads in the background.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundIds[0] = soundPool.load(getApplicationContext(), R.raw.elf_01intro, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), R.raw.elf_19zang, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), R.raw.elf_150_2etbar, 1);

        firstAnimation = AnimationUtils.loadAnimation(this,
                R.animator.alpha_out);
        secondAnimation = AnimationUtils.loadAnimation(this,
                R.animator.alpha_in);
        thirdAnimation = AnimationUtils.loadAnimation(this,
                R.animator.alpha_out);


        // Opens the next picture screen and finishes this one, so back navigation skips it;
        // finishing makes onStop clear the drawables.
        nextButtonImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(Show_picture_pe_1.this, Show_picture_pe_2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_out,
                        R.anim.hold);
                finish();


            }
        });
        // Returns to the alphabet list with a right-side exit transition and finishes this screen.
        listButtonImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(Show_picture_pe_1.this, AlphabetList.class);
                startActivity(intent);
                overridePendingTransition(2130903238,
                        R.anim.exit_to_right);
                finish();


            }
        });

        firstAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // setAnimation only attaches secondAnimation to secondImage so it starts when that
                // view next draws, instead of calling startAnimation.
                firstImage.clearAnimation();
                secondImage.setAnimation(secondAnimation);
                Log.e("1111", "11111");

                if (firstSoundPending == true) {
                    soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
                    firstSoundPending = false;
                }


            }
        });

        secondAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

                // Clears all three images before attaching thirdAnimation to thirdImage;
                // thirdAnimation has no listener, so the sequence ends there.
                firstImage.clearAnimation();
                secondImage.clearAnimation();
                thirdImage.clearAnimation();
                thirdImage.setAnimation(thirdAnimation);

                if (secondSoundPending == true) {
                    soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
                    secondSoundPending = false;
                }


            }
        });

    }



    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing activity drops its drawables; a screen merely hidden behind another
        // keeps them for when it returns.
        if (!isFinishing()) {
            return;
        }
        // Clears drawables on the direct children of the container when the activity is
        // finishing. Nested views are left untouched, and nothing here sets the drawables back.
        RelativeLayout rlContainerFrame = (RelativeLayout) findViewById(R.id.rlContainerFrame);
        rlContainerFrame.setBackgroundResource(0);
        for (int i = 0; i < rlContainerFrame.getChildCount(); i++) {
            // An ImageButton is also an ImageView, so it passes this check and the ImageButton
            // check below.
            if (rlContainerFrame.getChildAt(i) instanceof ImageView) {
                ImageView clearThis = (ImageView) rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ImageView");
                clearThis.clearAnimation();
                clearThis.setImageDrawable(null);
                clearThis.setBackgroundResource(0);
            }

            if (rlContainerFrame.getChildAt(i) instanceof Button) {
                Button clearThis = (Button) rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear Button");
                clearThis.setBackgroundResource(0);
            }

            if (rlContainerFrame.getChildAt(i) instanceof ImageButton) {
                ImageButton clearThis = (ImageButton) rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ImageButton");
                clearThis.setBackgroundResource(0);
                clearThis.setImageDrawable(null);
            }
        }
    }

    /**
     * Called from the Timer thread; all view work is left to uiRunnable on the UI thread.
     */
    final void startFirstAnimation() {
        runOnUiThread(uiRunnable);



    }
}
