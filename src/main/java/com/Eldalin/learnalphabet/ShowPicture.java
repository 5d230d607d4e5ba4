/*
 * Plays a timed three-step picture sequence. A Timer fires after two seconds and posts startTask
 * to the UI thread, which starts the first image's animation and first sound. Each animation's end
 * listener then starts the next image's animation and plays the next sound. The SoundPool is
 * released in onPause and rebuilt in onResume when soundReleased is set. Two image taps open other
 * activities and finish this one. Once the activity is finishing, onStop strips drawables from the
 * root layout's direct children.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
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

public class ShowPicture extends Activity  {

	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;

	Timer timer;
	SoundPool soundPool;
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;

	/**
	 * These flags let the first and second end listeners play their sound at most once each per
	 * activity instance, even if an animation ends again.
	 */
	boolean firstPlayed = true;
	boolean secondPlayed = true;
	private int index = 0;
	
	int step=1;

	private boolean soundReleased = false;

	/**
	 * Only slots 0, 1 and 2 are filled, in onCreate and again in onResume, and they hold the
	 * sounds for steps one, two and three.
	 */
	int soundIds[]=new int[10];
	int firstResIds[] = { 2131034119, 2131034236,
			2131034167, 2131034302, 2131034115,
			2131034116, 2131034267, 2131034120,
			2131034208, 2131034248 };
	
	int secondResIds[] = { 2131034139, 2131034165,
			2131034170, 2131034171, 2131034172,
			2131034177, 2131034202, 2131034213,
			2131034265, 2131034344 };


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903101);
	
			firstImage = (ImageView) findViewById(R.id.image1);

			secondImage = (ImageView) findViewById(R.id.image2);
			thirdImage = (ImageView) findViewById(R.id.image3);

			// The first run comes after 2000 ms. startTask cancels the timer on that run, so the
			// 3000 ms period normally never starts the sequence a second time.
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					scheduleStart();
				}
			}, 2000, 3000);
			// The pool allows up to 10 simultaneous streams on the music stream. Each load returns
			// the sound id that the play calls later use through soundIds.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

			soundIds[0] = soundPool.load(getApplicationContext(), 2131034185, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034121, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034136, 1);
		

			firstAnimation = AnimationUtils.loadAnimation(this,
					2130903253);
			secondAnimation = AnimationUtils.loadAnimation(this,
					2130903254);
			thirdAnimation = AnimationUtils.loadAnimation(this,
					2130903253);
			ImageView imgDroidHome = (ImageView) findViewById(R.id.imgDHome);
			ImageView imgList = (ImageView) findViewById(R.id.imgList);
			// Each navigation starts the target, applies a custom transition and then finishes
			// this activity, so the following onPause sees isFinishing true.
			imgDroidHome.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(ShowPicture.this,
							ShowPicture2.class);
					startActivity(i);
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			});

			imgList.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(ShowPicture.this,
							AlphabetList.class);
					startActivity(i);
					overridePendingTransition(2130903238, 2130903236);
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

				
				// Ending step one clears firstImage's animation and attaches secondAnimation to
				// secondImage, which chains to step two.
				@Override
				public void onAnimationEnd(Animation arg0) {
					
					firstImage.clearAnimation();
					secondImage.setAnimation(secondAnimation);
					Log.e("1111", "11111");
					if (firstPlayed) {
						soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
						firstPlayed = false;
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

				

				// Ending step two clears all three images and hands thirdAnimation to thirdImage.
				// thirdAnimation has no listener, so the chain stops after it.
				@Override
				public void onAnimationEnd(Animation arg0) {
					
					firstImage.clearAnimation();
					secondImage.clearAnimation();
					thirdImage.clearAnimation();
					thirdImage.setAnimation(thirdAnimation);
					
					if (secondPlayed) {
						soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
						secondPlayed = false;
					}
				}
			});


	

	}

	/**
	 * Both branches of the top-task check release the pool and set soundReleased, so onResume
	 * rebuilds it. If getRunningTasks(1) returns an empty list, neither happens.
	 */
	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}

		final Context context = getApplicationContext();

		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		final List<RunningTaskInfo> services = activityManager
				.getRunningTasks(1);

		if (!services.isEmpty()) {

			final ComponentName topActivity = services.get(0).topActivity;

			if (!topActivity.getPackageName().equals(context.getPackageName())) {

				if (soundPool != null) {
					soundPool.release();
					soundReleased = true;
				}
			} else {

				if (soundPool != null) {
					soundPool.release();
					soundReleased = true;
				}
			}
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	/**
	 * Rebuilds the pool with the same three resources in the same slots, so the soundIds indices
	 * keep their meaning for the listeners and startTask.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (soundReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034185, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034121, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034136, 1);
			soundReleased = false;
		}
	}

	/**
	 * A stop that is not a finish returns early, so the views keep their images for a return to
	 * this activity.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		RelativeLayout root;
		root = (RelativeLayout) findViewById(R.id.rl);
		root.setBackgroundResource(0);

		// Only the root's direct children are visited. An ImageButton is also an ImageView, so it
		// passes through both the first and the third block.
		for (int i = 0; i < root.getChildCount(); i++) {

			if (root.getChildAt(i) instanceof ImageView) {
				ImageView imagechild = (ImageView) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				imagechild.clearAnimation();
				imagechild.setImageDrawable(null);
				imagechild.setBackgroundResource(0);
			}
			if (root.getChildAt(i) instanceof Button) {
				Button Buttonchild = (Button) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");

				Buttonchild.setBackgroundResource(0);

			}

			if (root.getChildAt(i) instanceof ImageButton) {
				ImageButton ImgButtonchild = (ImageButton) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");

				ImgButtonchild.setBackgroundResource(0);
				ImgButtonchild.setImageDrawable(null);
			}
		}
	}

	

	/**
	 * Starts step one and the first sound, then cancels the timer so the sequence is started only
	 * once.
	 */
	private Runnable startTask = new Runnable() {

		@Override
		public void run() {
			firstImage.startAnimation(firstAnimation);
		
			Log.e("aaaa", "bbbbbb");
			
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
		
			timer.cancel();

		}
	};

	/**
	 * Runs on the Timer's background thread, so startTask is posted to the main thread, where
	 * views may be animated.
	 */
	final void scheduleStart() {
		runOnUiThread(startTask);

	}

}
