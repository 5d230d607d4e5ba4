/*
 * Plays an automatic sequence of five letter cards: after the first layout pass and a 1.5 second
 * wait, flyCardToLabel moves a shared flying image from a card to fill the container, plays that
 * letter's sample, shows its word, holds, flies back and then calls itself for the next card.
 * letterImageIds, soundIds and words are parallel arrays indexed 0 to 4, and the letter id passed
 * in picks the index, the hold time and the next card. The SoundPool is released in onPause and
 * reloaded in onResume through soundPoolReleased, onDestroy removes pending Handler callbacks, and
 * a finishing activity clears view drawables in onStop.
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
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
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

public class Show_picture_pe_2 extends Activity {

    View firstCard;
    View secondCard;
    View thirdCard;
    View fourthCard;
    SoundPool soundPool;
    private int animDuration;
    /**
     * Sample ids in the same order as letterImageIds and words; only indices 0 to 4 are filled,
     * the rest stay 0.
     */
    int[] soundIds = new int[10];

    View rootCard;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_picture_pe_2,menu);
        // Returning false keeps the inflated menu from being shown.
        return false;

    }
    /**
     * Holds the most recently started AnimatorSet; the listeners set it to null when a set ends or
     * is cancelled.
     */
    Animator currentAnimator;
    /**
     * Created in the layout listener; onDestroy removes its pending callbacks so the delayed first
     * flight cannot start after destroy.
     */
    Handler handler;
    /**
     * True after onPause released the pool, telling onResume to build a new one.
     */
    boolean soundPoolReleased;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_picture_pe_2);

        firstCard = findViewById(R.id.firstCard);
        rootCard = findViewById(R.id.rootCard);
        secondCard = findViewById(R.id.secondCard);
        thirdCard = findViewById(R.id.thirdCard);
        fourthCard = findViewById(R.id.fourthCard);
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // Five letter images in play order; index i pairs with soundIds[i] and words[i].
        letterImageIds = new int[]{
                R.drawable.ic_dar1
                ,R.drawable.ic_pp_7,R.drawable.ic_naw_6,
                R.drawable.ic_ta01,R.drawable.ic_choo3

        };

        // Loading order must match letterImageIds, because flyCardToLabel plays soundIds[k] when
        // letterImageIds[k] flies.
        soundIds[0] = soundPool.load(getApplicationContext(), R.raw.elf_150_2etbar, 1);
        soundIds[1] = soundPool.load(getApplicationContext(), R.raw.elf_196paaz, 1);
        soundIds[2] = soundPool.load(getApplicationContext(), R.raw.elf_19zang, 1);
        soundIds[3] = soundPool.load(getApplicationContext(), R.raw.elf_21perteghall, 1);
        soundIds[4] = soundPool.load(getApplicationContext(), R.raw.elf_01intro, 1);
        // The first flight measures views with getGlobalVisibleRect, which needs a finished
        // layout, so it waits for the root card's first global layout.
        final ViewTreeObserver observer = rootCard.getViewTreeObserver();

        wordLabel = (TextView) findViewById(R.id.wordLabel);

        // One word per letter, shown in wordLabel in the same index order as letterImageIds.
        words = new String[]{"پیاز","توپ","پنیر"
                ,"پرتقال","آشپز"
        };


        // Loads the font bundled in assets so the words render in it.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "BKoodkBd.ttf");
        wordLabel.setTypeface(tf);
        observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @SuppressLint("NewApi")
            //		(but it's fine, it's just a preference - we're checking for the SDK before using it - this will shut Lint up!)
            public void onGlobalLayout() {
                // Remove our listener so we don't get called again
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener on its first call means the chain is started only
                    // once, even though layout passes repeat.
                    rootCard.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);

                } else {
                    rootCard.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                }
                // A Handler made here is bound to the UI thread, so the delayed run touches views
                // on that thread; the chain starts 1500 ms after layout with the first letter
                // flying from rootCard.
                handler = new Handler();

                handler.postDelayed(new Runnable() {
                    public void run() {
                        flyCardToLabel(rootCard, letterImageIds[0]);


                    }
                }, 1500);


            }
        });







        // System long animation time in milliseconds; every flight duration and hold delay in
        // flyCardToLabel is added to it.
        animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        ImageView nextButtonImage = (ImageView)findViewById(R.id.nextButtonImage);
        ImageView listButtonImage = (ImageView)findViewById(R.id.listButtonImage);
        nextButtonImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {



                // Both branches use the same transition and finish this screen; only the target
                // activity depends on the API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                    Intent intent = new Intent(Show_picture_pe_2.this, LearnAlphabet.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_out,
                            R.anim.hold);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(Show_picture_pe_2.this, Test1Activity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_out,
                            R.anim.hold);
                    finish();
                }


            }
        });
        listButtonImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {


                // Goes back to the first picture screen and finishes this one.
                Intent intent = new Intent(Show_picture_pe_2.this, Show_picture_pe_1.class);
                startActivity(intent);
                overridePendingTransition(2130903238,
                        R.anim.exit_to_right);
                finish();


            }
        });



    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when finishing are drawables dropped; a screen merely stopped keeps them for when
        // it returns.
        if (!isFinishing()) {
            return;
        }
        FrameLayout rlContainerFrame = (FrameLayout) findViewById(R.id.rlContainerFrame);
        rlContainerFrame.setBackgroundResource(0);
        for (int i = 0; i < rlContainerFrame.getChildCount(); i++) {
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

            // For a nested RelativeLayout only its own background and those of its direct
            // ImageView children are cleared; their images stay set.
            if (rlContainerFrame.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout clearThis = (RelativeLayout) rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear rl");
                clearThis.setBackgroundResource(0);
                for (int j = 0; j < clearThis.getChildCount(); j++) {
                    if (clearThis.getChildAt(j) instanceof ImageView) {
                        ImageView child = (ImageView) clearThis.getChildAt(j);
                        Log.e(getClass().getSimpleName(),"clear ImageView in rl");
                        child.setBackgroundResource(0);
                    }

                }
            }

            if (rlContainerFrame.getChildAt(i) instanceof LinearLayout) {
                LinearLayout clearThis = (LinearLayout) rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(), "clear ll");
                clearThis.setBackgroundResource(0);
                for (int j = 0; j < clearThis.getChildCount(); j++) {
                    // Every child is a View, so each direct child of a LinearLayout gets its
                    // background and animation cleared.
                    if (clearThis.getChildAt(j) instanceof View) {
                        View child = clearThis.getChildAt(j);
                        Log.e(getClass().getSimpleName(),"clear view in ll");
                        child.setBackgroundResource(0);
                        child.clearAnimation();
                    }

                }
            }

            // This check matches every child, so every direct child of the container, including
            // those handled above, gets its background and animation cleared once more.
            if (rlContainerFrame.getChildAt(i) instanceof View) {
                View clearThis = rlContainerFrame.getChildAt(i);
                Log.e(getClass().getSimpleName(),"clear view");
                clearThis.setBackgroundResource(0);
                clearThis.clearAnimation();
            }
        }
    }

    int[] letterImageIds;

    protected void onDestroy() {


        super.onDestroy();
        if (handler != null) {
            // Removes the delayed first flight if it has not run yet; flights already animating
            // are not stopped here, and their end listener checks isFinishing instead.
            handler.removeCallbacksAndMessages(null);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }



    }
    private MediaPlayer mediaPlayer;

    String[] words;
    TextView wordLabel;

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the pool and reloads all five samples in the onCreate order, so soundIds again
        // lines up with letterImageIds.
        if (soundPoolReleased) {
            soundPoolReleased = false;
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            soundIds[0] = soundPool.load(getApplicationContext(), R.raw.elf_150_2etbar, 1);
            soundIds[1] = soundPool.load(getApplicationContext(), R.raw.elf_196paaz, 1);
            soundIds[2] = soundPool.load(getApplicationContext(), R.raw.elf_19zang, 1);
            soundIds[3] = soundPool.load(getApplicationContext(), R.raw.elf_21perteghall, 1);
            soundIds[4] = soundPool.load(getApplicationContext(), R.raw.elf_01intro, 1);
        }
    }

    @Override
    protected void onPause() {
        // Every path below releases the pool. Sounds are loaded again in onResume.
        if (isFinishing()) {

            if (soundPool != null) {
                soundPool.release();
                // Set only when a pool existed to release.
                soundPoolReleased = true;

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
    /**
     * "Flies" the given letter image from the passed card to fill the
     * container, plays its sound and shows its word, then flies it back and
     * moves on to the next card.
     */
    final void flyCardToLabel(final View card, final int letterId) {
        // The ImageView that does the flying.
        final ImageView flyingImage = (ImageView) findViewById(R.id.flyingImage);

        // The same flying image is reused for every letter; its resource is swapped before each
        // flight.
        flyingImage.setImageResource(letterId);




        // Declare two Rects that will be used to measure the source and
        // destination rectangles that will be the path for the "flying" view.
        final Rect r1 = new Rect();
        final Rect r2 = new Rect();
        // Receives the container's on-screen origin; subtracting it from both rects puts them in
        // the container's coordinates.
        final Point globalOffset = new Point();

        // Get the screen height and width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;

        int screenWidth = displayMetrics.widthPixels;

        // Measure original (source) rectangle
        card.getGlobalVisibleRect(r1);

        // Populate r2 with target rectangle coordinates
        findViewById(R.id.rlContainerFrame).getGlobalVisibleRect(r2, globalOffset);

        // Adjust source and destination rectangles to account for the global
        // offset (in case the activity is displaying things like ActionBars).
        r1.offset(-globalOffset.x, -globalOffset.y);
        r2.offset(-globalOffset.x, -globalOffset.y);

        // Calculate the scale factor that needs to be applied to r1 so it's the
        // same width as r2, and the translation.

        float scaleFactor;



        // Compares width / height ratios so r1 takes the container's shape while staying centred
        // on the card. Example: card 100x100, container 400x200 gives 2.0 > 1.0, so scaleFactor =
        // 100 / 200 = 0.5, extraWidth = 0.5 * 400 - 100 = 100, and r1 grows 50 px each side to
        // 200x100, the container's 2:1 shape at half size.
        if (((float) r2.width() / r2.height()) > ((float) r1.width() / r1.height())) {
            // For wide and short destinations, just scale the height
            scaleFactor = (float) r1.height() / r2.height();
            float extraWidth = (scaleFactor * r2.width()) - r1.width();
            r1.left -= (extraWidth / 2);
            r1.right += (extraWidth / 2);

        } else {
            // For tall and narrow (or with the same aspect ratio) destinations,
            // just scale the width
            scaleFactor = (float) r1.width() / r2.width();
            // Example: card 100x100, container 200x400 gives 0.5 < 1.0, so scaleFactor = 100 / 200
            // = 0.5, extraHeight = 0.5 * 400 - 100 = 100, and r1 grows 50 px up and down to
            // 100x200. The compound assignments truncate half pixels back to int.
            float extraHeight = (scaleFactor * r2.height()) - r1.height();
            r1.top -= (extraHeight / 2);
            r1.bottom += (extraHeight / 2);

        }

        // Hide the card, show the flying image and pivot it at its top-left corner
        ViewHelper.setAlpha(card, 0);
        flyingImage.setVisibility(View.VISIBLE);
        // Pivot at the top-left so scaling grows from the same corner the translation places,
        // letting r.left and r.top be the image's corner at any scale.
        ViewHelper.setPivotX(flyingImage, 0);
        ViewHelper.setPivotY(flyingImage, 0);


        AnimatorSet set1 = new AnimatorSet();

        Log.e("gir kardan test","111111");




// Move from r1 to r2
        ObjectAnimator translationX = ObjectAnimator.ofFloat(flyingImage, "translationX", new float[] {r1.left, r2.left});


        ObjectAnimator translationY = ObjectAnimator.ofFloat(flyingImage, "translationY", new float[] {r1.top, r2.top});


// Scale up from the card's original's scale to 1.0
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyingImage, "scaleX", new float[] {scaleFactor, 1.0f});


        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyingImage, "scaleY", new float[] {scaleFactor, 1.0f});

        // All four animators run together, taking the image from the adjusted card rect at
        // scaleFactor to the full container rect at scale 1.
        set1.play(translationX).with(translationY).with(scaleX).with(scaleY);
        // Forward flight lasts animDuration + 1000 ms; the return's start delay below is counted
        // from the same moment, since both sets start in this call.
        set1.setDuration(animDuration + 1000);
        set1.setInterpolator(new DecelerateInterpolator());

        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test","22222");

                currentAnimator = null;



            }



            @Override


            public void onAnimationCancel(Animator animation) {

                Log.e("gir kardan test","666666");

                currentAnimator = null;

            }
        });
        set1.start();
        currentAnimator=set1;


        // The return set is built and started right away, but its start delay holds it back until
        // the forward flight is over and the letter has been shown.
        AnimatorSet set = new AnimatorSet();




        // Move back to r1
        translationX = ObjectAnimator.ofFloat(flyingImage, "translationX", new float[] {r1.left});


        // Each return animator gets only an end value, so its start value is read from the
        // property when the delayed set begins, which is where the forward flight left the image.
        translationY = ObjectAnimator.ofFloat(flyingImage, "translationY", new float[] {r1.top});


// Scale back down to the card's scale
        scaleX = ObjectAnimator.ofFloat(flyingImage, "scaleX", new float[] {scaleFactor});


        scaleY = ObjectAnimator.ofFloat(flyingImage, "scaleY", new float[] {scaleFactor});

        set.play(translationX).with(translationY).with(scaleX).with(scaleY);
        // letterId is matched by value against the table to pick the index. The delay grows 500 ms
        // per index: for index 0 the return starts animDuration + 2500 ms after the call, so after
        // the animDuration + 1000 ms forward flight the letter holds for 1500 ms; index 4 holds
        // for 3500 ms. An id not in the table gets no sound, no word and default timing.
        if (letterId == letterImageIds[0]) {
            set.setDuration(animDuration + 1000);
            set.setStartDelay(animDuration + 2500);
            // The sample plays and the word appears when the forward flight starts, not when it
            // arrives.
            soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
            wordLabel.setText(words[0]);
        } else if (letterId == letterImageIds[1]) {
            set.setDuration(animDuration + 1000);
            set.setStartDelay(animDuration + 3000);
            soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
            wordLabel.setText(words[1]);
        } else if (letterId == letterImageIds[2]) {
            set.setDuration(animDuration + 1000);
            set.setStartDelay(animDuration + 3500);

            soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
            wordLabel.setText(words[2]);
        }
        else if (letterId == letterImageIds[3]) {
            set.setDuration(animDuration + 1000);
            set.setStartDelay(animDuration + 4000);

            soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
            wordLabel.setText(words[3]);
        }
        else if (letterId == letterImageIds[4]) {
            set.setDuration(animDuration + 1000);
            set.setStartDelay(animDuration + 4500);
            soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
            wordLabel.setText(words[4]);
        }
        set.setInterpolator(new DecelerateInterpolator());

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Log.e("gir kardan test","333333");
                // The card is shown again and the flying image hidden, ready for the next call to
                // reuse it.
                ViewHelper.setAlpha(card, 1);
                flyingImage.setVisibility(View.GONE);
                currentAnimator = null;
                // Stops the chain once the activity is closing, so no new flight starts after
                // finish.
                if (isFinishing()) {
                    return;
                }

                // Each card is the source for the next letter: letter 1 flies from firstCard,
                // letter 2 from secondCard, letter 3 from thirdCard and letter 4 from fourthCard;
                // after letter 4 the chain ends.
                if (letterId == letterImageIds[0]) {
                    Log.e("gir kardan test","444444");
                    flyCardToLabel(firstCard, letterImageIds[1]);
                } else if (letterId == letterImageIds[1]) {
                    flyCardToLabel(secondCard, letterImageIds[2]);
                } else if (letterId == letterImageIds[2]) {

                    flyCardToLabel(thirdCard, letterImageIds[3]);
                } else if (letterId == letterImageIds[3]) {
                    flyCardToLabel(fourthCard, letterImageIds[4]);
                }

                else if (letterId == letterImageIds[4]) {


                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Log.e("gir kardan test","555555");


                // A cancelled return restores the card and hides the image but does not start the
                // next card, so the chain stops there.
                ViewHelper.setAlpha(card, 1);
                flyingImage.setVisibility(View.GONE);
                currentAnimator = null;


            }
        });

        // Started at once with set1; its start delay keeps it from moving the image until the
        // forward flight and hold are over.
        set.start();
        currentAnimator=set;



    }
}
