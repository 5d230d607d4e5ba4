/*
 * Animates three images in a relay with spoken sounds. About 2000 ms after onCreate, a Timer posts
 * startAnimationTask to the UI thread, which starts firstAnimation on image1 and plays the first
 * sound. The end listener of firstAnimation gives secondAnimation to image2 and plays the second
 * sound once, and the end listener of secondAnimation gives firstAnimation to image3 and plays the
 * third sound once. The SoundPool is released in onPause and rebuilt in onResume through
 * soundsReleased, and onStop clears the image views only when the activity is finishing.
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

public class Showpicturee1 extends Activity {

	Timer timer;
	Animation firstAnimation;
	Animation secondAnimation;
	ImageView next_btn;
	ImageView list_btn;
	ImageView image1;
	ImageView image2;
	ImageView image3;

	/**
	 * Guard the second and third sounds so that each plays at most once, even if its animation
	 * listener fires again.
	 */
	boolean firstPlay = true;
	boolean secondPlay = true;
	SoundPool soundPool;
	/**
	 * Set by onPause when it releases the pool; onResume builds a new pool only when this is true.
	 */
	private boolean soundsReleased = false;
	int soundIds[] = new int[10];
	int[] soundResourcesFirst = { R.raw.e5_e1, R.raw.e5_e2, R.raw.e5_e3, R.raw.e5_e4, R.raw.e5_e5, R.raw.e5_e6, R.raw.e5_e7, R.raw.e5_e8,
			R.raw.e5_e9, R.raw.e5_e10 };
	int[] soundResourcesSecond = { R.raw.e5_e11, R.raw.e5_e12, R.raw.e5_e13, R.raw.e5_e14, R.raw.e5_e15, R.raw.e5_e16, R.raw.e5_e17, R.raw.e5_e18,
			R.raw.e5_e19, R.raw.e5_e20 };

	int currentIndex = 1;

	private int counter = 0;
	
	/**
	 * Runs on the UI thread, and cancelling the timer here means the periodic schedule fires only
	 * once.
	 */
	private Runnable startAnimationTask = new Runnable(){

		@Override
		public void run() {
			image1.startAnimation(firstAnimation);
			   Log.e("aaaa","bbbbbb");
			   soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			timer.cancel();
		}
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpicturee1);

		 // The task runs on the timer's own thread after 2000 ms, then every 3000 ms until
		 // cancelled; it only posts work to the UI thread, which cannot run until onCreate
		 // returns, so the views and pool assigned below are ready by then.
		 timer = new Timer();
		 timer.schedule(new TimerTask() {
			 
			 @Override
			 public void run() {
				 runAnimationCycle();
			 }
		 }, 2000, 3000);

		next_btn = (ImageView) findViewById(R.id.imageView1);
		list_btn = (ImageView) findViewById(R.id.imageView2);
		image1 = (ImageView) findViewById(R.id.imageView4);
		image2 = (ImageView) findViewById(R.id.imageView5);
		image3 = (ImageView) findViewById(R.id.imageView6);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// The sounds at indices 0, 1 and 2 play at the start of firstAnimation, at its end, and at
		// the end of secondAnimation.
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.e5_b1, 1);// e5_b1
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e5, 1); // e5
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.e5_b3, 1); // e5_b3
		firstAnimation = AnimationUtils.loadAnimation(this, R.anim.picture_anim_first);
		secondAnimation = AnimationUtils.loadAnimation(this, R.anim.picture_anim_second);

		next_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Showpicturee1.this , Showpicturee2.class);
				startActivity(i);
				overridePendingTransition(R.anim.anim0, R.anim.anim2);
				finish();
			}
		});
		list_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Showpicturee1.this, AlphabetList.class);
				startActivity(i);
				overridePendingTransition(R.anim.anim4, R.anim.anim16);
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
				image1.clearAnimation();
				// setAnimation attaches secondAnimation to image2 without calling startAnimation
				// on it.
				image2.setAnimation(secondAnimation);
				 Log.e("1111","11111");
				if (firstPlay) {
				    
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
					firstPlay = false;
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
				image1.clearAnimation();
				image2.clearAnimation();
				image3.clearAnimation();
				image3.setAnimation(firstAnimation);
				
				if (secondPlay) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
					secondPlay = false;
				}
			}
		});

	}

	@Override
	protected void onPause() {

		// This release does not set soundsReleased; the branches below set it when the
		// running-task list is not empty, releasing the pool whichever package is on top.
		if ((isFinishing()) && (soundPool != null)) {
			soundPool.release();
			

		}

		Context context = getApplicationContext();
		// check if the topmost activity is what we expect
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1); 
		if (!taskInfo.isEmpty()) {
			if (!taskInfo.get(0).topActivity.getPackageName().equals(
					context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
					soundsReleased = true;
				}
			} else {
				if (soundPool != null) {
					soundPool.release();
					soundsReleased = true;
				}
			}
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops any further timer runs, including the first one if the activity is destroyed
		// within 2000 ms.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads the same three sounds into the same soundIds slots, so the listeners keep playing
		// the right clips.
		if (soundsReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.e5_b1, 1);// e5_b1
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.e5, 1); // e5
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.e5_b3, 1); // e5_b3
			soundsReleased = false;
		}
	}
	@Override
	protected void onStop(){
		super.onStop();
		// Only a finishing activity has its views cleared; an ordinary stop leaves them as they
		// are.
		if (!isFinishing()) {
			return;
		}
		RelativeLayout gifLayout = (RelativeLayout) findViewById(R.id.rl);
		
		gifLayout.setBackgroundResource(0);
		for (int i = 0; i < gifLayout.getChildCount(); i++) {
			// An ImageButton passes both the ImageView and the ImageButton checks, so both
			// branches clear it.
			if(gifLayout.getChildAt(i) instanceof ImageView){
				ImageView view=(ImageView)gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				view.clearAnimation();
				view.setImageDrawable(null);
				view.setBackgroundResource(0);
			}
			if(gifLayout.getChildAt(i) instanceof Button){
				Button view=(Button)gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				view.setBackgroundResource(0);
			}
			if(gifLayout.getChildAt(i) instanceof ImageButton ){
				ImageButton view=(ImageButton)gifLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				view.setBackgroundResource(0);
				view.setImageDrawable(null);
			}
		}
}
	
	final void runAnimationCycle() {
		 // Called from the Timer thread; views may be touched only on the UI thread, so the
		 // animation work is posted there.
		 runOnUiThread(startAnimationTask );
	}
	
}
