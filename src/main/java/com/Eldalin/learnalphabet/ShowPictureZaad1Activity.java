/*
 * Plays three picture animations in sequence, each with its own clip. A Timer fires after 2 s and
 * posts animationTask to the UI thread, which animates the first image, plays the first clip and
 * cancels the timer, so it runs once. When the first animation ends, a glow animation is attached
 * to the second image with the second clip. When that one ends, the third image gets its animation
 * and the third clip. The SoundPool is released in onPause and reloaded in onResume, and onStop
 * clears the layout's drawables when finishing.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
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

public class ShowPictureZaad1Activity extends Activity {

    /**
     * The first and third animations come from the same resource but are separate instances, so
     * each keeps its own listener and state.
     */
    Animation firstAnimation;
    Animation secondAnimation;
    Animation thirdAnimation;
    ImageView firstImage;
    ImageView secondImage;
    ImageView thirdImage;
    SoundPool soundPool;
    /**
     * Only indices 0 to 2 are filled, one per picture.
     */
    int[] soundIds = new int[10];
    boolean soundPoolReleased = false;
    /**
     * Runs its task on a background thread; it is cancelled by animationTask after the first run
     * and again in onDestroy.
     */
    Timer timer;
    /**
     * The pending flags make the second and third clips play at most once, even if their trigger
     * animations end again.
     */
    boolean secondSoundPending = true;
    boolean thirdSoundPending = true;
    private int pageIndex = 0;
    int pictureIndex = 1;
    /**
     * Must run on the UI thread because it starts a view animation; cancelling the timer here
     * keeps the 3000 ms period from repeating the sequence.
     */
    private Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            firstImage.startAnimation(firstAnimation);
            Log.e("aaaa", "bbbbbb");
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
            timer.cancel();
        }
    };
    int[] soundResIds = {2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034116, 2131034267, 2131034120,
            2131034208, 2131034248};
    int[] altSoundResIds = {2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177, 2131034202, 2131034213,
            2131034265, 2131034344};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture_zaad1);
        timer = new Timer();
        // First fires after 2000 ms; the task only hands work to the UI thread, so it never
        // touches views from the timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                scheduleAnimation();

            }
        }, 2000, 3000);

        firstImage = (ImageView) findViewById(R.id.img_zad_1_picture_1);
        secondImage = (ImageView) findViewById(R.id.img_zad_1_picture_2);
        thirdImage = (ImageView) findViewById(R.id.img_zad_1_picture_3);

        // Built after the timer is scheduled; the first task posts to the UI thread, so it cannot
        // run before onCreate has returned and the pool exists.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ta, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zy, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), R.raw.taz2, 1);

        firstAnimation = AnimationUtils.loadAnimation(this, R.anim.zad_trans);
        secondAnimation = AnimationUtils.loadAnimation(this, R.anim.zad_glow);
        thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.zad_trans);

        ImageView imgBackMain = (ImageView) findViewById(R.id.img_back_main_activity);
        ImageView imgBackYe1 = (ImageView) findViewById(R.id.img_back_yo1_activity);

        // The image button whose ID names the main activity opens ShowPictureZaad2Activity, and
        // the other opens AlphabetList3Activity; each finishes this activity.
        imgBackMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureZaad1Activity.this, ShowPictureZaad2Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.open_main, R.anim.close_next);
                ShowPictureZaad1Activity.this.finish();
            }

        });

        imgBackYe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureZaad1Activity.this, AlphabetList3Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.open_next, R.anim.close_main);
                ShowPictureZaad1Activity.this.finish();
            }
        });

        firstAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Ends the first image's animation, then attaches the glow to the second image.
                firstImage.clearAnimation();
                secondImage.setAnimation(secondAnimation);
                Log.e("1111", "11111");

                if (secondSoundPending) {
                    soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
                    secondSoundPending = false;
                }
            }
        });

        secondAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Clears all three images before attaching the final animation to the third.
                firstImage.clearAnimation();
                secondImage.clearAnimation();
                thirdImage.clearAnimation();

                thirdImage.setAnimation(thirdAnimation);

                if (thirdSoundPending) {
                    soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
                    thirdSoundPending = false;
                }
            }
        });

    }

    /**
     * Releases the pool under the same rules as the other picture screens. The flag is also set
     * when finishing with an empty task list, so onResume rebuilds in that case too.
     */
    @Override
    protected void onPause() {
        if (isFinishing())
            if (soundPool != null)
                soundPool.release();

        Context context = getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(1);
        if (!services.isEmpty()) {
            if (!services.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
                if (soundPool != null)
                    soundPool.release();
            } else {
                if (soundPool != null)
                    soundPool.release();
            }
        }
        if (isFinishing() || !services.isEmpty())
            soundPoolReleased = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before teardown so no task can post into a destroyed activity.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the same three clips into the same slots used by the animation listeners.
        if (soundPoolReleased) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ta, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zy, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), R.raw.taz2, 1);
            soundPoolReleased = false;
        }
    }

    /**
     * Called from the Timer thread; it only hands animationTask to the UI thread.
     */
    final void scheduleAnimation() {
        runOnUiThread(animationTask);
    }

    /**
     * When finishing, clears backgrounds, images and animations of the layout's direct children
     * only; nested children are not visited.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!isFinishing())
            return;
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.rlMain);
        mainLayout.setBackgroundResource(0);
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            // An ImageButton matches both the ImageView and ImageButton checks and is cleared
            // twice.
            if (mainLayout.getChildAt(i) instanceof ImageView) {
                ImageView d = (ImageView) mainLayout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageView");
                d.clearAnimation();
                d.setImageDrawable(null);
                d.setBackgroundResource(0);
            }

            if (mainLayout.getChildAt(i) instanceof Button) {
                Button d = (Button) mainLayout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear Button");
                d.setBackgroundResource(0);

            }

            if (mainLayout.getChildAt(i) instanceof ImageButton) {
                ImageButton d = (ImageButton) mainLayout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ImageButton");
                d.setBackgroundResource(0);
                d.setImageDrawable(null);

            }
        }
    }
}
