/*
 * Shows five words for one letter in turn: an enlarged copy of each word's picture zooms from a
 * small view out to fill the frame, its sound plays and its text goes into wordLabel, then it
 * shrinks back and the next word starts. onCreate waits for the first layout of layoutAnchor and
 * then 1.5 seconds more before calling animateToWord for word 0. After that, each return
 * animation's end listener calls animateToWord with the next small view and image, itemView1 for
 * word 1 through itemView4 for word 4. wordImageIds, wordTexts and soundIds are parallel by index,
 * and animateToWord matches an image ID against wordImageIds to pick the sound, text, delay and
 * next step. The SoundPool is released in onPause and rebuilt with the same five samples in
 * onResume, and onStop drops drawables when finishing.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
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
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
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

public class ShowPictureKhe2Activity extends Activity {
    View itemView1;
    View itemView2;
    View itemView3;
    View itemView4;
    /**
     * Small view for word 0, whose first global layout starts the sequence; it is looked up by a
     * numeric ID, unlike the four item views.
     */
    View layoutAnchor;
    SoundPool soundPool;
    /**
     * Slots 0 to 4 hold the samples for words 0 to 4; a new pool needs all five reloaded, because
     * an ID belongs to a single pool.
     */
    int[] soundIds = new int[10];
    int[] wordImageIds;
    TextView wordLabel;
    String[] wordTexts;
    
    /**
     * Platform long animation time in milliseconds, read in onCreate; the zoom-in lasts
     * animDuration + 1000 and every return delay is built on it.
     */
    private int animDuration;
    private MediaPlayer mediaPlayer;
    /**
     * Set by onPause when it releases the pool from the running-task check; onResume rebuilds the
     * pool only when this is true.
     */
    private boolean soundPoolReleased;
    /**
     * The AnimatorSet most recently started by animateToWord; each set's end or cancel listener
     * sets it to null.
     */
    Animator currentAnimator;


    @Override
    protected void onStop() {
        super.onStop();
        // Only a finishing activity drops its drawables; a stopped one that may return keeps them.
        if (!isFinishing()) {
            return;
        }
        FrameLayout layout = (FrameLayout) findViewById(R.id.frame_kheiiiiiii);
        layout.setBackgroundResource(0); //clear root layout

        // A child can pass through several branches, and the last branch matches every child, so
        // every direct child loses its background and animation. Children of a RelativeLayout get
        // only their ImageView backgrounds cleared, all children of a LinearLayout get backgrounds
        // and animations cleared, and deeper levels are not visited.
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

            if (layout.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout view = (RelativeLayout) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear rl");

                view.setBackgroundResource(0);
                for (int i2 = 0; i2 < view.getChildCount(); i2++) {
                    if (view.getChildAt(i2) instanceof ImageView) {
                        ImageView view2 = (ImageView) view.getChildAt(i2);
                        Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");

                        view2.setBackgroundResource(0);
                    }
                }
            }

            if (layout.getChildAt(i) instanceof LinearLayout) {
                LinearLayout view = (LinearLayout) layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear ll");

                view.setBackgroundResource(0);
                for (int i2 = 0; i2 < view.getChildCount(); i2++) {
                    if (view.getChildAt(i2) instanceof View) {
                        View view2 = view.getChildAt(i2);
                        Log.e(this.getClass().getSimpleName(), "clear view in ll");

                        view2.setBackgroundResource(0);
                        view2.clearAnimation();
                    }
                }
            }

            if (layout.getChildAt(i) instanceof View) {
                View view = layout.getChildAt(i);
                Log.e(this.getClass().getSimpleName(), "clear view");

                view.setBackgroundResource(0);
                view.clearAnimation();
            }
        }
    }

    /**
     * Silences lint about calls above the minimum API level, such as removeOnGlobalLayoutListener,
     * which is guarded by a version check below.
     */
    @SuppressLint("NewApi")
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(2130903127);

        itemView1 = findViewById(R.id.cuteimage1);
        layoutAnchor = findViewById(2131558709);
        itemView2 = findViewById(R.id.cuteimage2);
        itemView3 = findViewById(R.id.cuteimage3);
        itemView4 = findViewById(R.id.cuteimage4);

        ///////////////////////////////////////////  SoundPool

        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Parallel to wordTexts and soundIds by index. animateToWord compares image IDs against
        // these entries in order, so if two IDs were equal the first match would always win.
        wordImageIds = new int[] { 2130837961, 2130837651, 2130837897,
                2130838016, 2130838038};

        wordLabel = (TextView) findViewById(R.id.wordlabel);
        wordTexts = new String[] { "خرگوش", "خرس",
										"ملخ", "خورشید", "درخت"
									};
		    
		    // The font is read from the app's assets, so the file must be present there or
		    // createFromAsset fails.
		    Typeface koodkBdFont = Typeface.createFromAsset(getAssets(),
                    "BKoodkBd.ttf");
		    wordLabel.setTypeface(koodkBdFont);

        // load returns at once while decoding goes on in the background; word 0's sample has the
        // layout wait plus 1.5 seconds to finish loading before it is played.
        soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), 2131034249, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), 2131034260, 1);
        soundIds[3] = soundPool.load(getApplicationContext(), 2131034250, 1);
        soundIds[4] = soundPool.load(getApplicationContext(), 2131034163, 1);


        // getGlobalVisibleRect gives useful bounds only after layout, so the first zoom waits for
        // this callback. The listener removes itself at once so later layouts don't restart the
        // sequence.
        layoutAnchor.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from JELLY_BEAN on, so older versions
                // use the older method name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

                    layoutAnchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    layoutAnchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // isFinishing stops word 0 from starting its sound and animation if next or back
                // already finished the screen during the 1.5-second wait.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            animateToWord(layoutAnchor, wordImageIds[0]);
                        }
                    }
                }, 1500);
            }
        });


        animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);  //time animation


        ImageView next = (ImageView) findViewById(R.id.next);
        ImageView back = (ImageView) findViewById(R.id.backfromlearn);

        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Below HONEYCOMB, next goes to Test1Activity instead of LearnAlphabet; both
                // branches use the same transition and finish this screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    Intent intent = new Intent(ShowPictureKhe2Activity.this, LearnAlphabet.class);
                    startActivity(intent);
                    overridePendingTransition(2130903235, 2130903237);
                    finish();
                } else {
                    Intent intent = new Intent(ShowPictureKhe2Activity.this, Test1Activity.class);
                    startActivity(intent);
                    overridePendingTransition(2130903235, 2130903237);
                    finish();
                }

            }
        });

        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowPictureKhe2Activity.this, ShowPictureKhe1Activity.class);
                startActivity(intent);
                overridePendingTransition(2130903238, 2130903236);
                finish();
            }
        });

    }// end on create

    @Override
    protected void onPause() {
        // A finishing activity releases the pool here without setting soundPoolReleased; the
        // running-task check below releases it again.
        if (isFinishing()) {
            if (soundPool != null) {
                soundPool.release();

            }
        }

        final String myPackageName = getApplicationContext().getPackageName();
        final ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
                .getSystemService(ACTIVITY_SERVICE);
        final List<RunningTaskInfo> mRunningTasks;

        // At most the top task is returned. Both branches release the pool and set the flag, so
        // the pool is released on every pause that finds a task, and onResume reloads all five
        // samples.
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
    protected void onResume() {
        super.onResume();
        // The flag is cleared first, then a fresh pool is loaded into the same five slots, so the
        // IDs used in animateToWord refer to the new pool.
        if (soundPoolReleased) {
            soundPoolReleased = false;
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), 2131034249, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), 2131034260, 1);
            soundIds[3] = soundPool.load(getApplicationContext(), 2131034250, 1);
            soundIds[4] = soundPool.load(getApplicationContext(), 2131034163, 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131623971, menu);
        // Returning false means the inflated menu is not displayed.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Zooms the shared cuteimage from targetView's rectangle up to the full frame with set, then
     * back with set2 after a delay that grows with each word. imageRes should be one of
     * wordImageIds, since that match chooses the sound, label text, return timing and next call.
     */
    final void animateToWord(final View targetView, final int imageRes) {

        final ImageView cuteimage = (ImageView) findViewById(R.id.cuteimage);    // the enlarged image

        cuteimage.setImageResource(imageRes);
        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenhigh = metrics.heightPixels;
        int screenwidth = metrics.widthPixels;
        
        //Calculates the bounds of the source view and of the frame.
        targetView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.frame_kheiiiiiii)
                .getGlobalVisibleRect(finalBounds, globalOffset);
        // Shifting both rects by the frame's global offset puts them in frame coordinates;
        // finalBounds then usually starts at 0,0.
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

         //computes the start scale so that the aspect ratio stays consistent.
        float startScale;
        // Picks a start scale that keeps the frame's aspect ratio and widens the start rect to
        // match. For example, a 1000x500 frame (ratio 2) and a 100x100 start rect (ratio 1) take
        // the first branch: startScale = 100/500 = 0.2, startWidth = 200 and deltaWidth = 50, so
        // the start rect becomes 200x100, which is also 2:1.
        if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
                .width() / startBounds.height()) {
            // extend the start bounds horizontally
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            // The compound assignments truncate the float delta into the int Rect fields, so each
            // edge moves by a whole number of pixels.
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // extend the start bounds vertically
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }
        
        // Hides the small picture so only the enlarged copy is seen; both set2 listeners restore
        // it to full opacity.
        ViewHelper.setAlpha(targetView, 0f); // Hiding the little picture


        cuteimage.setVisibility(View.VISIBLE);

        // With the pivot at the top-left corner, translating to startBounds.left/top and scaling
        // by startScale lays the image exactly over the start rect.
        ViewHelper.setPivotX(cuteimage, 0f);
        ViewHelper.setPivotY(cuteimage, 0f);

       
        AnimatorSet set = new AnimatorSet();
        Log.e("gir kardan test", "111111");
        set.play(ObjectAnimator.ofFloat(cuteimage, "translationX",
                new float[]{startBounds.left, finalBounds.left}))
                .with(ObjectAnimator.ofFloat(cuteimage, "translationY",
                        new float[]{startBounds.top, finalBounds.top}))
                .with(ObjectAnimator.ofFloat(cuteimage,
                        "scaleX", new float[]{startScale, 1f}))
                .with(ObjectAnimator.ofFloat(cuteimage,
                        "scaleY", new float[]{startScale, 1f}));
        // The zoom-in takes animDuration + 1000 ms and slows toward the end.
        set.setDuration(animDuration + 1000);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test", "22222");
                // Clears the reference when the zoom-in ends or is cancelled.
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("gir kardan test", "666666");
                currentAnimator = null;
            }
        });
        set.start();
        // Tracks the zoom-in until set2 replaces it a few lines below.
        currentAnimator = set;

        // animation back to the start bounds
        final AnimatorSet set2 = new AnimatorSet();
        set2.play(ObjectAnimator
                .ofFloat(cuteimage, "translationX", new float[]{startBounds.left}))
                .with(ObjectAnimator
                        .ofFloat(cuteimage, "translationY", new float[]{startBounds.top}))
                .with(ObjectAnimator
                        .ofFloat(cuteimage, "scaleX", new float[]{startScale}))
                .with(ObjectAnimator
                        .ofFloat(cuteimage, "scaleY", new float[]{startScale}));


        // Each word waits 500 ms longer before shrinking back. The zoom-in ends at animDuration +
        // 1000, so word 0's delay of animDuration + 2500 keeps it full size for 1500 ms, and word
        // 4's delay of animDuration + 4500 keeps it for 3500 ms. The sound and label start
        // together with the zoom-in.
        if (imageRes == wordImageIds[0]) {
            set2.setDuration(animDuration + 1000);
            set2.setStartDelay(animDuration + 2500);
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
            wordLabel.setText(wordTexts[0]);
        } else if (imageRes == wordImageIds[1]) {
            set2.setDuration(animDuration + 1000);
            set2.setStartDelay(animDuration + 3000);
            soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
            wordLabel.setText(wordTexts[1]);
        } else if (imageRes == wordImageIds[2]) {
            set2.setDuration(animDuration + 1000);
            set2.setStartDelay(animDuration + 3500);
            soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
            wordLabel.setText(wordTexts[2]);
        } else if (imageRes == wordImageIds[3]) {
            set2.setDuration(animDuration + 1000);
            set2.setStartDelay(animDuration + 4000);
            soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
            wordLabel.setText(wordTexts[3]);
        } else if (imageRes == wordImageIds[4]) {
            set2.setDuration(animDuration + 1000);
            set2.setStartDelay(animDuration + 4500);
            soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
            wordLabel.setText(wordTexts[4]);
        }


        set2.setInterpolator(new DecelerateInterpolator());
        set2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test", "333333");
                // Restores the small picture and hides the enlarged copy before the next word
                // reuses cuteimage.
                ViewHelper.setAlpha(targetView, 1f);
                cuteimage.setVisibility(View.GONE);
                currentAnimator = null;

                // Stops the chain once the activity is finishing, so no further sounds or
                // animations start.
                if (isFinishing()) {
                    return;
                }
                // Each word hands over to the next item view with the next image; after word 4
                // nothing is called and the sequence ends.
                if (imageRes == wordImageIds[0]) {
                    Log.e("gir kardan test", "444444");
                    animateToWord(itemView1, wordImageIds[1]);
                } else if (imageRes == wordImageIds[1]) {

                    animateToWord(itemView2, wordImageIds[2]);
                } else if (imageRes == wordImageIds[2]) {

                    animateToWord(itemView3, wordImageIds[3]);
                } else if (imageRes == wordImageIds[3]) {
                    animateToWord(itemView4, wordImageIds[4]);
                } else if (imageRes == wordImageIds[4]) {


                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled return restores the views like a normal end but does not start the
                // next word.
                Log.e("gir kardan test", "555555");
                ViewHelper.setAlpha(targetView, 1f);
                cuteimage.setVisibility(View.GONE);
                currentAnimator = null;

            }

        });
        set2.start();
        currentAnimator = set2;

    }

}
