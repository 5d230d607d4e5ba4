/*
 * Runs a self-chaining zoom slideshow of five pictures on one expanded image view, starting 1500
 * ms after the root layout's first layout pass. Each call to showLetterAnimation sets a picture,
 * zooms it from a thumbnail's bounds up to the full frame, plays its sound and shows its word. A
 * second animator then zooms it back after a delay that depends on the picture, and its end
 * handler calls showLetterAnimation again with the next thumbnail and picture. The step is found
 * by comparing the resource id with pictureIds, so pictureIds, soundIds and words must line up by
 * index. The SoundPool pauses and resumes with the activity, and two arrow views leave the screen.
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

/**
 * Zooms five pictures in turn from thumbnail views to the full frame and back, playing each
 * picture's sound and showing its word; pictureIds, words and soundIds line up by index.
 */
public class ShowPictureKaf2Activity extends Activity {
	SoundPool sp;
	/**
	 * layout is both the view watched for the first layout pass and the thumbnail that picture 0
	 * zooms from; firstView to fourthView are the thumbnails for pictures 1 to 4.
	 */
	View layout, firstView, secondView, thirdView, fourthView;
	/**
	 * Order gives the play order, and the ids must be distinct, since the chain tells its step by
	 * matching them.
	 */
	int[] pictureIds;
	/**
	 * config_longAnimTime in ms; every zoom duration and delay below adds to it.
	 */
	private int animDuration;
	/**
	 * Holds the set started last and is reset to null when a set ends or is cancelled.
	 */
	Animator currentAnimator;
	TextView wordLabel;
	String[] words;
	private MediaPlayer mp;
	/**
	 * Kept so onDestroy can remove the delayed start if the screen closes first.
	 */
	private Handler startHandler;
	int[] soundIds = new int[10];

	@Override
	protected void onPause() {
		if (isFinishing()){
	    	if(sp!=null){
	    	sp.release();
	    	}
	    }
		Context context = getApplicationContext();
	    ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
	    // Both branches call autoPause, so active streams pause whichever package is on top.
	    if (!taskInfo.isEmpty()) 	{
	        ComponentName topActivity = taskInfo.get(0).topActivity;
	        if (!topActivity.getPackageName().equals(context.getPackageName())) {
	        	if(sp!=null)
	        	sp.autoPause();
	        }
	        else{
	        	if(sp!=null)
	        	sp.autoPause();
	        }
	    }
	    super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (sp != null)
			sp.autoResume();
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.learn_alphabet, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}
	
	
	
	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) return;
		
		// Release backgrounds, images and animations of the layout's children.
		FrameLayout view = (FrameLayout)findViewById(R.id.fl_ShowPicture_Alphabetk2);
	    view.setBackgroundResource(0);
	    // Every child is a View, so the last check runs for each child as well; an ImageButton
	    // passes both the ImageView and the ImageButton checks.
	    for(int p=0;p<view.getChildCount();p++){
	    	
	    	if(view.getChildAt(p) instanceof ImageView){
	    		ImageView img = (ImageView)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear ImageView");
	    		img.clearAnimation();
	    		img.setImageDrawable(null);
	    		img.setBackgroundResource(0);
	    	}
	    	if(view.getChildAt(p) instanceof Button){
	    		Button btn = (Button)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear Button");
	    		btn.setBackgroundResource(0);
	    		
	    	}
	    	if(view.getChildAt(p) instanceof ImageButton){
	    		ImageButton imgbtn = (ImageButton)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear ImageButton");
	    		imgbtn.setBackgroundResource(0);
	    		imgbtn.setImageDrawable(null);
	    	}
	    	// Nested layouts are cleared one level deep: only ImageView backgrounds inside a
	    	// RelativeLayout, every child inside a LinearLayout.
	    	if(view.getChildAt(p) instanceof RelativeLayout){
	    		RelativeLayout rl = (RelativeLayout)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear rl");
	    		rl.setBackgroundResource(0);
	    		for(int i=0;i<rl.getChildCount();i++){
		    		
			    	if(rl.getChildAt(i) instanceof ImageView){
			    		ImageView img = (ImageView)rl.getChildAt(i);
			    		Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
			    		img.setBackgroundResource(0);
			    	}
	    		}
	    		
	    	}
	    	if(view.getChildAt(p) instanceof LinearLayout){
	    		LinearLayout lay = (LinearLayout)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear ll");
	    		lay.setBackgroundResource(0);
	    		for(int i=0;i<lay.getChildCount();i++){
		    		
			    	if(lay.getChildAt(i) instanceof View){
			    		View v = lay.getChildAt(i);
			    		Log.e(this.getClass().getSimpleName(), "clear view in ll");
			    		v.setBackgroundResource(0);
			    		v.clearAnimation();
			    	}
	    		}
	    		
	    	}
	    	if(view.getChildAt(p) instanceof View){
	    		View v = view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear view");
	    		v.setBackgroundResource(0);
	    		v.clearAnimation();
	    	}
	    	
	    
	    }
	    
	}




	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpicturekaf2);
		firstView = findViewById(R.id.first_view);
		layout = findViewById(R.id.layout_root);
		secondView = findViewById(R.id.second_view);
		thirdView = findViewById(R.id.thirdview);
		fourthView = findViewById(R.id.fourth_view);
		sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		// Index i here pairs with words[i] and soundIds[i].
		pictureIds = new int[] { R.drawable.arrak, R.drawable.ketab,
				R.drawable.motor, R.drawable.linlin, R.drawable.kooh };
		wordLabel = (TextView) findViewById(R.id.textView_show_kaf_alphabet);
		words = new String[] { "\u0627\u0631\u062f\u06a9",
				"\u06a9\u062a\u0627\u0628", "\u0645\u0633\u0648\u0627\u06a9",
				"\u0644\u06a9 \u0644\u06a9", "\u06a9\u0648\u0647" };

		Typeface k_Typeface = Typeface.createFromAsset(getAssets(),"BKoodkBd.ttf"); 
		wordLabel.setTypeface(k_Typeface);
		

	    	    // Five sounds in picture order; load is asynchronous, so these ids are stored
	    	    // before the audio is ready.
	    	    soundIds[0]=sp.load(getApplicationContext(), R.raw.kako, 1);
	    	    
	    	    soundIds[1]=sp.load(getApplicationContext(), R.raw.ketab_kaf, 1);
	    	    
	    	    soundIds[2]=sp.load(getApplicationContext(), R.raw.moasak_kaf, 1);	 
	    	    soundIds[3]=sp.load(getApplicationContext(), R.raw.linlin_kaf, 1);	
	    	    soundIds[4]=sp.load(getApplicationContext(), R.raw.kafsound, 1);	    	    
	    	    	    
		// Start the picture sequence once the layout has been measured.
		layout.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {

						// Removing the listener on its first call makes the slideshow start once,
						// even though later layout passes would call it again; the older method
						// name is needed below API 16.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							layout.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							layout.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						// onGlobalLayout runs on the UI thread, so this Handler posts the start
						// back to it.
						Handler h = new Handler();
						startHandler = h;
						h.postDelayed(new Runnable() {
							public void run() {
								showLetterAnimation(layout, pictureIds[0]);
							}
						}, 1500);
					}
				});
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView button1 = (ImageView) findViewById(R.id.arrow1);
		ImageView button2 = (ImageView) findViewById(R.id.arrow2);
		button1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				
				// On API 11 and above the arrow leads to LearnAlphabet, below it to Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
					Intent intent = new Intent(ShowPictureKaf2Activity.this,LearnAlphabet.class);
					ShowPictureKaf2Activity.this.startActivity(intent);
					overridePendingTransition(R.anim.activitymovefromleft,R.anim.activitymovetoright);
					ShowPictureKaf2Activity.this.finish();}
				else{
					Intent intent = new Intent(ShowPictureKaf2Activity.this,	Test1Activity.class);
					ShowPictureKaf2Activity.this.startActivity(intent);
					overridePendingTransition(R.anim.activitymovefromleft,
							R.anim.activitymovetoright);
					ShowPictureKaf2Activity.this.finish();
				}
			}

		});
		// Goes back to ShowPictureKaf1Activity with the opposite slide and finishes this screen.
		button2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureKaf2Activity.this,
						ShowPictureKaf1Activity.class);
				ShowPictureKaf2Activity.this.startActivity(intent);
				overridePendingTransition(R.anim.activitymovefromright,
						R.anim.activitymovetoleft);
				ShowPictureKaf2Activity.this.finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (startHandler != null) {
			// A null token removes every pending callback and message, so a start still waiting
			// its 1500 ms is dropped.
			startHandler.removeCallbacksAndMessages(null);
		}
		if (mp != null) {
			mp.release();
			mp = null;
		}
	}

	/**
	 * Both AnimatorSets start in the same call, so set2's start delay is counted from the moment
	 * the zoom-in begins.
	 */
	final void showLetterAnimation(final View thumbView, final int imageResId) {
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(imageResId);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		final float startScale;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int heightPixels = metrics.heightPixels;
		int widthPixels = metrics.widthPixels;

		// Both rects are in screen coordinates; subtracting the frame's global offset makes them
		// relative to the frame the expanded image is placed in.
		thumbView.getGlobalVisibleRect(startBounds);

		findViewById(R.id.fl_ShowPicture_Alphabetk2)
				.getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);
		// The start bounds are widened to the frame's aspect ratio. For a 1000x500 frame and a
		// 200x200 thumbnail, the ratio 2 exceeds 1, so startScale = 200/500 = 0.4, startWidth =
		// 400 and deltaWidth = 100, which widens the bounds to 400x200.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
				.width() / startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {

			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The thumbnail is hidden while the expanded copy covers it; set2's end and cancel
		// handlers show it again.
		ViewHelper.setAlpha(thumbView, 0f);
		expandedImageView.setVisibility(View.VISIBLE);
		// With the pivot at the top-left, translating to startBounds.left/top and scaling by
		// startScale puts the image exactly over the start bounds.
		ViewHelper.setPivotX(expandedImageView, 0f);
		ViewHelper.setPivotY(expandedImageView, 0f);

		// Construct and run the parallel animation of the four translation and
		// scale properties (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();
		Log.e("gir kardan test", "111111");
		set.play(
				ObjectAnimator.ofFloat(expandedImageView, "translationX",
						new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
						new float[] { startBounds.top, finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX",
						new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY",
						new float[] { startScale, 1f }));
		set.setDuration(animDuration + 1000);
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
		currentAnimator = set;

		// Zoom back to the thumbnail bounds after a delay chosen per picture,
		// playing the picture's sound and showing its word.
		AnimatorSet set2 = new AnimatorSet();
		// With a single value, each animator starts from the property's current value, so the
		// zoom-back begins wherever the zoom-in left the view.
		set2.play(
				ObjectAnimator.ofFloat(expandedImageView, "translationX",
						new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
						new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", new float[] { startScale }))
				.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", new float[] { startScale }));
		// The delay grows by 500 ms per picture, from 2500 to 4500 ms above animDuration. If
		// animDuration were 500, picture 0 would zoom in over 1500 ms and start zooming back at
		// 3000 ms, so it would rest full-size for 1500 ms. Its sound and word start together with
		// the zoom-in.
		if (imageResId == pictureIds[0]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 2500);
			
			sp.play(soundIds[0], 100, 100, 1, 0, 1);
			wordLabel.setText(words[0]);
		} else if (imageResId == pictureIds[1]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3000);
			sp.play(soundIds[1], 100, 100, 1, 0, 1);
			wordLabel.setText(words[1]);
		} else if (imageResId == pictureIds[2]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3500);
			sp.play(soundIds[2], 100, 100, 1, 0, 1);
			wordLabel.setText(words[2]);
		} else if (imageResId == pictureIds[3]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4000);
			sp.play(soundIds[3], 100, 100, 1, 0, 1);
			wordLabel.setText(words[3]);
		} else if (imageResId == pictureIds[4]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4500);
			sp.play(soundIds[4], 100, 100, 1, 0, 1);
			wordLabel.setText(words[4]);
		}
		set2.setInterpolator(new DecelerateInterpolator());
		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(thumbView, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
				// A finishing screen stops the chain here, so no new zoom starts on a closing
				// activity.
				if (isFinishing()) return;
				// Picture i+1 zooms from the i-th thumbnail; the empty branch for picture 4 ends
				// the chain.
				if (imageResId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					showLetterAnimation(firstView, pictureIds[1]);
				} else if (imageResId == pictureIds[1]) {
					showLetterAnimation(secondView, pictureIds[2]);
				} else if (imageResId == pictureIds[2]) {
					showLetterAnimation(thirdView, pictureIds[3]);
				} else if (imageResId == pictureIds[3]) {
					showLetterAnimation(fourthView, pictureIds[4]);
				} else if (imageResId == pictureIds[4]) {
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");

				// A cancel restores the thumbnail and hides the expanded view, but it does not
				// start the next picture.
				ViewHelper.setAlpha(thumbView, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		set2.start();
		currentAnimator = set2;

	}
}
