/*
 * Plays a timed three-step picture sequence. About two seconds after creation, a Timer tick hands
 * work to the UI thread, which starts the first image's animation and the first sound. When each
 * animation ends, its listener attaches the next animation to the next image and plays the next
 * sound once, so the first, second, third order comes from this listener chain and not from the
 * timer. Two tip images open other activities and finish this one. The lifecycle methods share
 * soundPool and soundPoolReleased: onPause may release the pool, and onResume then loads the same
 * three sounds into a new one.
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

public class ShowPictureGhein1Activity extends Activity {

	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;

	Timer timer;
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;

	SoundPool soundPool;
	/**
	 * Set by onPause when it releases the pool without finishing; onResume reads it to know it
	 * must build a new pool and reload soundIds.
	 */
	boolean soundPoolReleased = false;
	/**
	 * These two flags stay true until their sound has played; each animation listener clears its
	 * own flag after playing, so a later end event of the same animation stays silent.
	 */
	boolean firstSoundPlayed = true;
	boolean secondSoundPlayed = true;
	/**
	 * Holds the ids SoundPool.load returns; only slots 0 to 2 are filled, and they are played in
	 * step order: 0 at start, 1 after the first animation, 2 after the second.
	 */
	int[] soundIds = new int[10];

	private int stepCounter = 0;
	int currentIndex = 1;

	int[] firstImageIds = { 2131034119, 2131034236,
			2131034167, 2131034302, 2131034115, 2131034116,
			2131034267, 2131034120, 2131034208, 2131034248 };

	int[] secondImageIds = { 2131034139, 2131034165,
			2131034170, 2131034171, 2131034172,
			2131034177, 2131034202, 2131034213,
			2131034265, 2131034344 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903116);

		timer = new Timer();

		// A TimerTask runs on the Timer's own background thread, so it only forwards to
		// startAnimationSequence, which moves the view work onto the UI thread; the period is 3000
		// ms, but startAnimationTask cancels the timer on its first run.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				startAnimationSequence();
			}
		}, 2000, 3000);

		firstImage = (ImageView) findViewById(R.id.first_image);
		secondImage = (ImageView) findViewById(R.id.second_image);
		thirdImage = (ImageView) findViewById(R.id.third_image);

		// Up to 10 streams on the music stream; these three loads must match the ones in onResume
		// so the slots hold the same sounds after the pool is rebuilt.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(),
				2131034228, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				2131034194, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				2131034233, 1);

		// get animation

		firstAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		secondAnimation = AnimationUtils.loadAnimation(this, 2130903254);

		// Same resource as firstAnimation but a separate object with no listener, so the chain
		// stops after the third image.
		thirdAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		ImageView tipImageButton_to_test = (ImageView) findViewById(R.id.tipButton_to_test);
		ImageView tipImageButton_to_startTest = (ImageView) findViewById(R.id.tipButton_to_startTest);

		tipImageButton_to_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ShowPictureGhein1Activity.this, ShowPictureGhein2Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903235,
						2130903237);
				// finish makes isFinishing true, so onPause releases the pool and onStop clears
				// the layout's drawables.
				finish();

			}
		});

		tipImageButton_to_startTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ShowPictureGhein1Activity.this, AlphabetList4Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238,
						2130903236);
				finish();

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
				
				firstImage.clearAnimation();
				// setAnimation attaches the animation rather than starting it as startAnimation
				// does; it runs when secondImage is next drawn.
				secondImage.setAnimation(secondAnimation);
				Log.e("1111", "11111");
				if (firstSoundPlayed) {
				soundPool.play(soundIds[1], 100, 100, 1,
					0, 1f);
				firstSoundPlayed = false;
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
				
				// Clearing all three before attaching the third leaves only the third image
				// animating.
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				thirdImage.setAnimation(thirdAnimation);
               if (secondSoundPlayed) {
				soundPool.play(soundIds[2], 100, 100, 1,
					0, 1f);
				secondSoundPlayed = false;
	           }

			}
		});

	}

	/**
	 * Drops drawables and backgrounds of the layout's direct children when the activity is
	 * finishing; nested children are not visited. An ImageButton also matches the ImageView branch.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// A screen that is only stopped can come back, so its drawables are kept.
		if (!isFinishing())
			return;
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.main);

		rl.setBackgroundResource(0);
		for (int i = 0; i < rl.getChildCount(); i++) {
			View v = rl.getChildAt(i);
			if (v instanceof ImageView) {
				((ImageView) v).clearAnimation();
				((ImageView) v).setImageDrawable(null);
				((ImageView) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(),
						"clear ImageView");
			}
			if (v instanceof Button) {
				((Button) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(), "clear Button");
			}
			if (v instanceof ImageButton) {
				((ImageButton) v).setBackgroundResource(0);
				((ImageButton) v).setImageDrawable(null);
				Log.e(getClass().getSimpleName(),
						"clear ImageButton");
			}
		}
	}
	
	/**
	 * The pool is released when finishing, or, when not finishing, whenever getRunningTasks returns
	 * an entry, whichever package is on top; onResume then recreates it.
	 */
	@Override
	protected void onPause() { 

		// A finishing activity does not return to onResume, so the pool is released without
		// setting soundPoolReleased.
		if (isFinishing()) {
			if (soundPool != null)
				soundPool.release();
		}

		Context con = getApplicationContext();
		ActivityManager am = (ActivityManager) con
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		// getRunningTasks(1) returns at most the top task; on an empty list the pool is kept.
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(con.getPackageName())) {

				if (soundPool != null && !isFinishing()) {
					soundPool.release();
					soundPoolReleased = true;
				}

			} else {

				
				if (soundPool != null && !isFinishing()) {
					soundPool.release();
					soundPoolReleased = true;
				}

			}
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Covers leaving before the first 2000 ms tick, when the task has not yet cancelled the
		// timer.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(),
					2131034228, 1);
			soundIds[1] = soundPool.load(getApplicationContext(),
					2131034194, 1);
			soundIds[2] = soundPool.load(getApplicationContext(),
					2131034233, 1);
			soundPoolReleased = false;
		}
	}

	/**
	 * Called from the Timer thread; runOnUiThread runs the shared startAnimationTask on the UI
	 * thread, where views and animations must be touched.
	 */
	final void startAnimationSequence() {
		runOnUiThread(startAnimationTask);
	}

	// runs once on the UI thread, then stops the timer
	private Runnable startAnimationTask = new Runnable() {
		@Override
		public void run() {
					
			firstImage.startAnimation(firstAnimation);
			Log.e("aaaa", "bbbbbb");
              soundPool.play(soundIds[0], 100, 100, 1,
			    0, 1f);
			 
			// Timer.cancel may be called more than once, so the later cancel in onDestroy has no
			// further effect.
			timer.cancel();
		}
	};
}
