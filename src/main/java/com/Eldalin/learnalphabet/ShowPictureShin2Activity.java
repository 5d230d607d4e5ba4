/*
 * Runs a chained zoom slideshow of five pictures once the layout has first been measured. onCreate
 * waits for the first global layout plus 1.5 s, then calls animatePicture with startView and the
 * first image. Each call zooms the shared expanded image out of its target view to fill the root
 * frame, plays the matching preloaded sound and shows the matching word. After a delay it shrinks
 * the image back, and on end it calls itself with the next target and image, stopping after the
 * fifth. imageIds, soundIds and words line up by index 0–4, and a finishing stop strips drawables
 * from the layout.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ShowPictureShin2Activity extends Activity {
    /**
     * Released and set to null in onDestroy when it is non-null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Pictures in play order; animatePicture matches its imgResId against these entries to pick
     * timing, sound, word and the next step, so this order sets the sequence.
     */
    int[] imageIds;
    SoundPool soundPool;
    TextView wordLabel;
    String[] words;
    /**
     * Sample IDs returned by load; onCreate fills only indices 0–4, in the same order as imageIds
     * and words.
     */
    int[] soundIds = new int[10];

    /**
     * startView hosts the first picture; firstTarget through fourthTarget host pictures two to
     * five, in that order.
     */
    View firstTarget, secondTarget, thirdTarget, fourthTarget, startView;

    /**
     * Framework long animation duration in milliseconds, read in onCreate and used as the base for
     * every duration and delay in animatePicture.
     */
    private int longAnimTime;

    /**
     * Latest animator set started by animatePicture; each set's end or cancel callback sets it
     * back to null.
     */
    Animator currentAnimator;

    @Override
    protected void onStop() {
        // Cleanup runs only when the activity is finishing, so a screen that is merely hidden
        // keeps its views intact for a return.
        super.onStop();
        if (!isFinishing()) {
            return;
        }
        // Only direct children of the root frame are walked, plus one level inside RelativeLayout
        // and LinearLayout children; deeper descendants keep their drawables.
        FrameLayout rl = (FrameLayout) findViewById(R.id.flrootLayout);
        rl.setBackgroundResource(0);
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
            if (rl.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) rl
                        .getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear rl");
                relativeLayout.setBackgroundResource(0);
                for (int j = 0; j < relativeLayout.getChildCount(); j++) {

                    if (relativeLayout.getChildAt(j) instanceof ImageView) {
                        ImageView iv = (ImageView) relativeLayout
                                .getChildAt(j);
                        Log.e(getClass().getSimpleName(),
                                "clear ImageView in rl");
                        iv.setBackgroundResource(0);
                    }
                }
            }
            if (rl.getChildAt(i) instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) rl.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ll");
                linearLayout.setBackgroundResource(0);
                for (int k = 0; k < linearLayout.getChildCount(); k++) {

                    if (linearLayout.getChildAt(k) instanceof View) {
                        View tv = linearLayout.getChildAt(k);
                        Log.e(getClass().getSimpleName(),
                                "clear view in ll");
                        tv.setBackgroundResource(0);
                        tv.clearAnimation();
                    }
                }
            }
            // Every child is a View, so this branch runs for each child whatever matched above,
            // clearing its background and animation as well.
            if (rl.getChildAt(i) instanceof View) {
                View tv = rl.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear view");
                tv.setBackgroundResource(0);
                tv.clearAnimation();
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture_shin2);
        firstTarget = findViewById(R.id.tvShinFirst);
        startView = findViewById(R.id.tvInnerShin);
        secondTarget = findViewById(R.id.tvShinSecond);
        thirdTarget = findViewById(R.id.tvShinThird);
        fourthTarget = findViewById(R.id.tvShinFourth);

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        imageIds = new int[]{R.drawable.wn_inner_shin_shekar_two,
                R.drawable.wn_shin_shal_two, R.drawable.wn_shin_ash_two,
                R.drawable.wn_shin_avajan_two, R.drawable.wn_shin_sher_two};

        wordLabel = (TextView) findViewById(R.id.txtWord);
        // Words in the same order as imageIds, shown in wordLabel by animatePicture using the font
        // loaded from assets next.
        words = new String[]{"\u062e\u0631\u06af\u0648\u0634", "\u0634\u0639\u0644\u0647", "\u0622\u062a\u0634",
                "\u0622\u0634\u067e\u0632", "\u0634\u06cc\u0631"};
        Typeface tf = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
        wordLabel.setTypeface(tf);

        // load returns a sample ID at once while decoding continues in the background; a play call
        // made before decoding finishes gives no sound.
        soundIds[0] = soundPool.load(getApplicationContext(), R.raw.kharghoosh, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), R.raw.shoale, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), R.raw.atash, 1);
        soundIds[3] = soundPool.load(getApplicationContext(), R.raw.ashpaz, 1);
        soundIds[4] = soundPool.load(getApplicationContext(), R.raw.shir, 1);

        // animatePicture reads bounds with getGlobalVisibleRect, which needs a finished layout, so
        // the first zoom waits for the first global layout pass.
        startView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call so later layout passes do not
                // restart the slideshow; the older removal method is used below API 16, where the
                // newer one does not exist.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    startView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                } else {
                    startView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                // The Handler is created on the main thread, so the delayed run executes there,
                // 1500 ms after that first layout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatePicture(startView, imageIds[0]);
                    }
                }, 1500);

            }
        });

        longAnimTime = getResources().getInteger(
                android.R.integer.config_longAnimTime);

        ImageView next = (ImageView) findViewById(R.id.ivNext);
        ImageView back = (ImageView) findViewById(R.id.ivBack);
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Next leads to LearnAlphabet on API 11 and up and to Test1Activity below it; both
                // paths finish this screen after starting the next one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Intent intent = new Intent(ShowPictureShin2Activity.this, LearnAlphabet.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_leave,
                            R.anim.animation_enter);
                    finish();
                } else {
                    Intent intent = new Intent(ShowPictureShin2Activity.this, Test1Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.animation_leave,
                            R.anim.animation_enter);
                    finish();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finish after startActivity removes this screen from the back stack, so the
                // system back key does not return to it.
                Intent intent = new Intent(ShowPictureShin2Activity.this, ShowPictureShin1Activity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        // When finishing, the pool's resources are freed here, earlier than onDestroy.
        if (isFinishing()) {
            if (soundPool != null) {
                soundPool.release();
            }
        }
        Context context = getApplicationContext();
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks(1) returns at most the top task; whichever package owns it, active
        // streams are auto-paused so that onResume can resume them.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (!taskInfo.isEmpty()) {
            ComponentName topActivity = taskInfo.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                if (soundPool != null) {
                    soundPool.autoPause();
                }
            } else {
                if (soundPool != null) {
                    soundPool.autoPause();
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoResume restarts only the streams that autoPause paused.
        if (soundPool != null) {
            soundPool.autoResume();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_picture_shin2, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Zooms expandedImageView from target's on-screen bounds to the root frame's bounds, then
     * after a per-picture delay shrinks it back, hides it and restores target's alpha. For the
     * first four pictures it then calls itself with the next target and image. target must already
     * be laid out, and imgResId picks the sound, word and delay by matching imageIds.
     */
    final void animatePicture(final View target, final int imgResId) {

        final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
        expandedImageView.setImageResource(imgResId);

        final Rect startBounds = new Rect();
        final Rect finalBounds = new Rect();
        final Point globalOffset = new Point();

        final float startScale;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // Both rectangles come back in screen coordinates and are then shifted by the root's
        // offset, so the translations below are relative to the root frame.
        target.getGlobalVisibleRect(startBounds);
        findViewById(R.id.flrootLayout).getGlobalVisibleRect(finalBounds,
                globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        // widen the start bounds to the final aspect ratio so the zoom does not stretch
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
                .width() / startBounds.height()) {
            // The final box is wider for its height than the start box, so heights are matched:
            // startScale is the height ratio, and the start box grows sideways equally on both
            // sides until it has the final aspect ratio.
            startScale = (float) startBounds.height() / finalBounds.height();

            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // Example: final 1080x1920 and start 200x100 (top 500, bottom 600) land here.
            // startScale = 200/1080 ≈ 0.185, startHeight ≈ 355.6 and deltaHeight ≈ 127.8. Because
            // Rect fields are ints, top becomes 372 and bottom 727 after truncation.
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // The target is hidden while its enlarged copy is on screen; set1's end or cancel callback
        // restores alpha 1.
        ViewHelper.setAlpha(target, 0f);

        expandedImageView.setVisibility(View.VISIBLE);

        // Scaling around the top-left corner keeps that corner fixed at the translation, so
        // translationX/Y equal to startBounds.left/top place the scaled image exactly over the
        // start box.
        ViewHelper.setPivotX(expandedImageView, 0);
        ViewHelper.setPivotY(expandedImageView, 0);

        // zoom the picture out of the target view
        AnimatorSet set = new AnimatorSet();
        Log.e("gir kardan test", "111111");
        // Translation and scale run together, from the start box at scale startScale to the full
        // root area at scale 1.
        set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[]{startBounds.left, finalBounds.left}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[]{startBounds.top, finalBounds.top}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[]{startScale, 1f}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[]{startScale, 1f}));

        // With longAnimTime at 500, for example, the zoom-in lasts 1500 ms.
        set.setDuration(longAnimTime + 1000);
        set.setInterpolator(new DecelerateInterpolator());

        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test", "22222");
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("gir kardan test", "666666");
                currentAnimator = null;
            }
        });
        set.start();

        // set1 replaces this reference below; set keeps running, and its callbacks still clear the
        // field when it ends.
        currentAnimator = set;

        // after a delay, shrink the picture back into the target and go on with the next one
        AnimatorSet set1 = new AnimatorSet();
        // Each property gets a single value, so the animator takes its start value from the view
        // when set1 begins, which after the start delay is the fully expanded state left by set.
        set1.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[]{startBounds.left}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[]{startBounds.top}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[]{startScale}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[]{startScale}));
        // The value passed to setStartDelay grows by 500 per picture: longAnimTime + 2500 for the
        // first, up to + 4500 for the fifth. An imgResId matching none of imageIds plays no sound
        // and keeps the label unchanged.
        if (imgResId == imageIds[0]) {
            // set lasts longAnimTime + 1000, so the picture stays fully expanded for the delay
            // minus that: 1500 ms for the first picture, then 2000, 2500, 3000 and 3500 ms.
            set1.setDuration(longAnimTime + 1000);
            set1.setStartDelay((longAnimTime + 2500));
            // Sound and word change happen at call time, as the zoom-in begins, not after the
            // delay; the play call uses priority 1, no loop (0) and normal rate (1).
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
            wordLabel.setText(words[0]);
        } else if (imgResId == imageIds[1]) {
            set1.setDuration(longAnimTime + 1000);
            set1.setStartDelay((longAnimTime + 3000));
            soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
            wordLabel.setText(words[1]);
        } else if (imgResId == imageIds[2]) {
            set1.setDuration(longAnimTime + 1000);
            set1.setStartDelay((longAnimTime + 3500));
            soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
            wordLabel.setText(words[2]);
        } else if (imgResId == imageIds[3]) {
            set1.setDuration(longAnimTime + 1000);
            set1.setStartDelay((longAnimTime + 4000));
            soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
            wordLabel.setText(words[3]);
        } else if (imgResId == imageIds[4]) {
            set1.setDuration(longAnimTime + 1000);
            set1.setStartDelay((longAnimTime + 4500));
            soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
            wordLabel.setText(words[4]);
        }
        set1.setInterpolator(new DecelerateInterpolator());

        // Only set1's normal end moves the chain on to the next picture.
        set1.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test", "333333");
                ViewHelper.setAlpha(target, 1f);
                expandedImageView.setVisibility(View.GONE);
                currentAnimator = null;
                // Picture i returns into its own target and picture i+1 starts from the next
                // target view, so picture two zooms out of firstTarget while startView shows
                // again.
                if (imgResId == imageIds[0]) {
                    Log.e("gir kardan test", "444444");
                    animatePicture(firstTarget, imageIds[1]);

                } else if (imgResId == imageIds[1]) {
                    animatePicture(secondTarget, imageIds[2]);
                } else if (imgResId == imageIds[2]) {
                    animatePicture(thirdTarget, imageIds[3]);
                } else if (imgResId == imageIds[3]) {
                    animatePicture(fourthTarget, imageIds[4]);
                } else if (imgResId == imageIds[4]) {

                }
            }

            // A cancelled set1 restores the views as a normal end does but starts no next picture,
            // so the sequence stops there.
            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("gir kardan test", "555555");
                ViewHelper.setAlpha(target, 1f);
                expandedImageView.setVisibility(View.GONE);
                currentAnimator = null;
            }
        });
        // set1 starts right away; its start delay, not a handler, is what keeps the picture
        // expanded.
        set1.start();

        currentAnimator = set1;
    }

}
