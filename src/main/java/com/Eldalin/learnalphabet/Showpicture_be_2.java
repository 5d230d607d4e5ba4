package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * Plays five picture zooms in a fixed chain. imageIds, soundIds and words share indexes 0 to 4, so
 * adding a picture means adding an entry at the same index in all three.
 */
public class Showpicture_be_2 extends Activity {
	TextView wordLabel;
	String [] words;
	private MediaPlayer mediaPlayer;
	 SoundPool soundPool ;
	private boolean soundPoolReleased;
	/**
	 * Only indexes 0 to 4 are filled in onCreate; the remaining slots stay 0.
	 */
	int [] soundIds = new int[10];
	int [] imageIds;
	private int animDuration;
View firstSlot;
View secondSlot;
View thirdSlot;
View fourthSlot;
View startSlot;
/**
 * Holds the most recently started set. It is reassigned on each zoom and reset to null by the
 * listener callbacks.
 */
Animator currentAnimator;
@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		FrameLayout fl = (FrameLayout) findViewById(R.id.bx);
		fl.setBackgroundResource(0);
		// Only direct children of bx and one level inside nested layouts are cleared. The checks
		// are independent, so one child can pass several: an ImageButton also matches the
		// ImageView branch, and every child matches the final View branch.
		for(int i = 0;i<fl.getChildCount();i++){
			
			if(fl.getChildAt(i) instanceof ImageView){
				ImageView v = (ImageView) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				v.clearAnimation();
				v.setImageDrawable(null);
				v.setBackgroundResource(0);
			}
			
			
			if(fl.getChildAt(i) instanceof Button){
				Button v = (Button) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				v.setBackgroundResource(0);
			}
			
			
			if(fl.getChildAt(i) instanceof ImageButton){
				ImageButton v = (ImageButton) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				v.setBackgroundResource(0);
				v.setImageDrawable(null);
			}
			
			
			if(fl.getChildAt(i) instanceof RelativeLayout){
				RelativeLayout v = (RelativeLayout) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				v.setBackgroundResource(0);
				for(int j = 0;j<v.getChildCount();j++){
					if(v.getChildAt(j) instanceof ImageView){
					ImageView imgv = (ImageView) v.getChildAt(j);
					Log.e(getClass().getSimpleName(), "clear ImageView in rl");
					imgv.setBackgroundResource(0);
					}
				}				
			}
			
			if(fl.getChildAt(i) instanceof LinearLayout){
				LinearLayout ll = (LinearLayout) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");	
				ll.setBackgroundResource(0);
				for(int j = 0;j<ll.getChildCount();j++){
					if(ll.getChildAt(j) instanceof View){
					View v = ll.getChildAt(j);
					Log.e(getClass().getSimpleName(), "clear view in ll");
					v.setBackgroundResource(0);
					v.clearAnimation();
					}
				}				
			}
			
			
			if(fl.getChildAt(i) instanceof View){
				View v = fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				v.setBackgroundResource(0);
				v.clearAnimation();
			}
		}
	}



    /** Called when the activity is first created. */
    @Override
    @SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showpicture_be_2);
        firstSlot = findViewById(R.id.iv0);
        startSlot = findViewById(R.id.iv2);
        secondSlot = findViewById(R.id.iv1);
        thirdSlot = findViewById(R.id.iv3);
        fourthSlot = findViewById(R.id.iv4);
        // Allows up to 10 simultaneous streams. The loads below return before decoding finishes,
        // and a play issued before a sample has loaded makes no sound.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        imageIds = new int[]{R.drawable.as,R.drawable.book,R.drawable.heifer,R.drawable.pistachio,R.drawable.lala};
        wordLabel = (TextView) findViewById(R.id.tv_showpicbe2);
		// words[i] is shown when imageIds[i] is zoomed, so the order must match imageIds and
		// soundIds.
		words = new String[]{"\u0627\u0633\u0628","\u06a9\u062a\u0627\u0628","\u06a9\u0628\u0648\u062a\u0631","\u0628\u0633\u062a\u0646\u06cc","\u0628\u0631\u06af"};
		
		// The font file must exist under assets, otherwise createFromAsset throws and onCreate
		// fails.
		Typeface tf = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(tf);

		
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.as, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.book, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.heifer, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.pistachio, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.lala, 1);
        // Start the animation chain once the first slot has been laid out
        startSlot.getViewTreeObserver().addOnGlobalLayoutListener(new Showpicture_be_2$1(this));
        animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
        ImageView iv = (ImageView) findViewById(R.id.iv_back);
        ImageView iv1 = (ImageView) findViewById(R.id.iv_next);
        iv.setOnClickListener(new Showpicture_be_2$2(this));
        
        iv1.setOnClickListener(new Showpicture_be_2$3(this));
       
    }
    @Override
	protected void onPause() {
		// Both branches of the top-task check below also release the pool. When the task list is
		// non-empty, it is released whichever package is on top, so a finishing activity reaches
		// release twice.
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
		// Only the topmost task is requested; an empty list skips the release block entirely.
		List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(1);
		if (!services.isEmpty()) {
			ComponentName topActivity = services.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			}else {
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
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.as, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.book, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.heifer, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.pistachio, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.lala, 1);
		}
	}
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.ca_slide_scale_pager, menu);
		// Returning false keeps the inflated menu from being displayed.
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
     * "Magnifies" the image from the bounds of the given view to the bounds
     * of the container, then shrinks it back after a delay that depends on
     * the image, playing its sound and showing its word.
     */
    final void animateToSlot(final View thumbView, int imageResId) {
        // Load the image to be zoomed.
    	ImageView expandedImageView = (ImageView) findViewById(R.id.iv_start);
        expandedImageView.setImageResource(imageResId);
        
        // Calculate the starting and ending bounds for the zoomed-in image.
        final Rect startBounds = new Rect();
        final Rect endBounds = new Rect();
        final Point globalOffset = new Point();
        DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int hight=metrics.heightPixels;
        int weidth=metrics.widthPixels;

        // The start bounds are the global visible rectangle of the thumbnail,
        // and the final bounds are the global visible rectangle of the container
        // view. Also set the container view's offset as the origin for the
        // bounds, since that's the origin for the positioning animation
        // properties (X, Y).
        thumbView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.bx)
                .getGlobalVisibleRect(endBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        endBounds.offset(-globalOffset.x, -globalOffset.y);

        // Adjust the start bounds to be the same aspect ratio as the final
        // bounds using the "center crop" technique. This prevents undesirable
        // stretching during the animation. Also calculate the start scaling
        // factor (the end scaling factor is always 1.0).
        float startScale;
        // Example: end 1000x500 and start 100x100 give 2 > 1, so startScale = 100/500 = 0.2,
        // startWidth = 200 and deltaWidth = 50, widening the start bounds from 100 to 200 around
        // the same centre. Division is in float, so a zero-height rectangle yields Infinity or NaN
        // instead of throwing.
        if ((float) endBounds.width() / endBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            // Extend start bounds horizontally
            startScale = (float) startBounds.height() / endBounds.height();
            float startWidth = startScale * endBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            // Compound assignment truncates the float into the int field, so each side can lose a
            // fraction of a pixel.
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            // Extend start bounds vertically
            startScale = (float) startBounds.width() / endBounds.width();
            float startHeight = startScale * endBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        ViewHelper.setAlpha(thumbView, 0f);
        
        expandedImageView.setVisibility(View.VISIBLE);

        // Set the pivot point for SCALE_X and SCALE_Y transformations
        // to the top-left corner of the zoomed-in view (the default
        // is the center of the view).
        ViewHelper.setPivotX(expandedImageView, 0f);
        ViewHelper.setPivotY(expandedImageView, 0f);

        // Construct and run the parallel animation of the four translation and
        // scale properties (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet set = new AnimatorSet();
        Log.e("gir kardan test", "111111");
        set
                .play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[]{startBounds.left,
                        endBounds.left}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[]{startBounds.top,
                        endBounds.top}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[]{startScale, 1f}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[]{startScale, 1f})); 
        
       
        set.setDuration(animDuration+1000);
        set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new Showpicture_be_2$4(this));
		set.start(); 
		// This reference is overwritten by set1 a few lines below, so after the method returns it
		// refers to the second set.
		currentAnimator = set;

        // After a delay that depends on the image, zoom back down to the
        // original bounds and show the thumbnail instead of the expanded image.
        final float startScaleFinal = startScale;
        // Built and started in the same call as set. Its single-value targets point back to the
        // start bounds and startScale.
        AnimatorSet set1 = new AnimatorSet();
        set1.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", new float[]{startBounds.left}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "translationY", new float[]{startBounds.top}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[]{startScaleFinal}))
                .with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[]{startScaleFinal}));
         
        // Every image gets animDuration + 1000 for the first value, and the second value rises by
        // 500 per image. With animDuration 500 that is 1500 and 3000 for imageIds[0], up to 1500
        // and 5000 for imageIds[4]. An id outside imageIds matches no branch: no sound plays, the
        // label keeps its old text and neither value is set on set1.
        if (imageResId == imageIds[0]) {
        	 set1.setDuration(animDuration + 1000); 
        	 set1.setStartDelay(animDuration+2500);
        	 soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
        	 wordLabel.setText(words[0]);
		}else if (imageResId == imageIds[1]) {
			 set1.setDuration(animDuration + 1000); 
	        set1.setStartDelay(animDuration+3000);
	        soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
	        wordLabel.setText(words[1]);
		}else if (imageResId == imageIds[2]) {
			 set1.setDuration(animDuration + 1000); 
	        set1.setStartDelay(animDuration+3500);
	        soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
	        wordLabel.setText(words[2]);
		}else if (imageResId == imageIds[3]) {
			 set1.setDuration(animDuration + 1000);
	        set1.setStartDelay(animDuration+4000);
	        soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
	        wordLabel.setText(words[3]);
		}else if (imageResId == imageIds[4]) {
			 set1.setDuration(animDuration + 1000); 
	        set1.setStartDelay(animDuration+4500);
	        soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
	        wordLabel.setText(words[4]);
		}
        set1.setInterpolator(new DecelerateInterpolator());
        // imageResId is passed on so the listener can pick the next picture in the chain.
        set1.addListener(new Showpicture_be_2$5(this, thumbView, expandedImageView, imageResId));
        set1.start();
        currentAnimator = set1;
    }
}
