/*
 * Plays a timed intro in which three images slide in one after another, each with its own sound
 * from a SoundPool. A Timer hands off to the UI thread to start the first animation and first
 * sound. Each animation's end listener then queues the next image and plays the next sound. The
 * pool is released in onPause and rebuilt in onResume, linked by soundPoolReleased, and the arrow
 * images leave for the next picture screen or the alphabet list.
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

public class ShowPictureZe1Activity extends Activity {
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;
	ImageView firstImage, secondImage, thirdImage;
	SoundPool soundPool;
	/**
	 * Despite the names, true means the sound has not played yet: each end listener plays only
	 * while its flag is true, then clears it, so a repeated end callback stays silent.
	 */
	boolean secondSoundPlayed = true;
	boolean thirdSoundPlayed = true;
	private int playedSound = 0;
	int i = 1;
	/**
	 * Holds the sample ids returned by load, which play needs; only slots 0 to 2 are filled.
	 */
	int[] soundArray = new int[10];
	int[] letterSounts = {2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034116, 2131034267,
			2131034120, 2131034208, 2131034248};
	int[] letterNames = {2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177, 2131034202,
			2131034213, 2131034265, 2131034344};
	Timer timer;
	/**
	 * Set once onPause releases the pool, so onResume builds a new pool and reloads the samples
	 * into the same slots before any later play call.
	 */
	private boolean soundPoolReleased = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_picture_ze_activity);

		timer = new Timer();
		// Runs after 2000 ms with a 3000 ms period on the Timer thread; startAnimationTask cancels
		// the timer, so later periods never fire.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				postIntroAnimation();
			}
		}, 2000, 3000);

		firstImage = (ImageView) findViewById(R.id.ivFirst);
		secondImage = (ImageView) findViewById(R.id.ivSecond);
		thirdImage = (ImageView) findViewById(R.id.ivThird);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundArray[0] = soundPool.load(getApplicationContext(), R.raw.ayno,
				1);
		soundArray[1] = soundPool.load(getApplicationContext(), R.raw.szoe1,
				1);
		soundArray[2] = soundPool.load(getApplicationContext(), R.raw.ze,
				1);

		firstAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flow_in_from_left);
		secondAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flow_in_from_center);
		thirdAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flow_in_from_left);

		ImageView right = (ImageView) findViewById(R.id.next_arrow);
		ImageView left = (ImageView) findViewById(R.id.back_arrow);

		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(ShowPictureZe1Activity.this,
						ShowPictureZe2Activity.class);
				startActivity(i);
				overridePendingTransition(R.anim.enter_from_left,
						R.anim.exit_from_left);
				finish();
			}
		});
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(ShowPictureZe1Activity.this,
						AlphabetList3Activity.class);
				startActivity(i);
				overridePendingTransition(R.anim.enter_from_right,
						R.anim.exit_from_right);
				finish();
			}
		});

		firstAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation only attaches secondAnimation, which begins when secondImage is
				// next drawn; its own end listener continues the chain.
				secondImage.setAnimation(secondAnimation);
				Log.e("1111", "11111");
				if (secondSoundPlayed == true) {
					soundPool.play(soundArray[1], 100, 100, 1, 0, 1f);
					secondSoundPlayed = false;
				}
			}
		});
		secondAnimation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				// thirdAnimation is a separate instance loaded from firstAnimation's resource but
				// has no listener, so the chain ends here.
				thirdImage.setAnimation(thirdAnimation);
				if (thirdSoundPlayed == true) {
					soundPool.play(soundArray[2], 100, 100, 1, 0, 1f);
					thirdSoundPlayed = false;
				}
			}
		});
	}

	@Override
	protected void onPause() {
		if (this.isFinishing() == true && soundPool != null)
			soundPool.release();
		if (this.isFinishing() == true)
			timer.cancel();
		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
				.getRunningTasks(1);
		// getRunningTasks(1) returns at most the top task; an empty list leaves the pool alone,
		// while both other branches release it and set the flag, whichever app is on top.
		if (taskInfo.isEmpty()) {
		} else if (!taskInfo.get(0).topActivity.getPackageName().equals(
				context.getPackageName())) {
			if (soundPool != null)
				soundPool.release();
			soundPoolReleased = true;
		} else {
			// your app is still active
			if (soundPool != null)
				soundPool.release();
			soundPoolReleased = true;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundArray[0] = soundPool.load(getApplicationContext(), R.raw.ayno,
					1);
			soundArray[1] = soundPool.load(getApplicationContext(), R.raw.szoe1,
					1);
			soundArray[2] = soundPool.load(getApplicationContext(), R.raw.ze,
					1);
			soundPoolReleased = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing())
			return;

		// Only when finishing: clears the background and image of each direct ImageView, Button
		// and ImageButton child so they stop holding drawables; nested views are not visited.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.rlMain);
		layout.setBackgroundResource(0);

		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView imageView = (ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				imageView.clearAnimation();
				imageView.setImageDrawable(null);
				imageView.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof Button) {
				Button button = (Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
		}
	}

	/**
	 * Called on the Timer thread, where views cannot be touched, so it only posts the task.
	 */
	final void postIntroAnimation() {
		// Runs the intro animation on the UI thread.
		runOnUiThread(startAnimationTask);
	}

	/**
	 * After this run, the rest of the intro is driven only by the animation end listeners.
	 */
	private Runnable startAnimationTask = new Runnable() {
		public void run() {
			firstImage.startAnimation(firstAnimation);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundArray[0], 100, 100, 1, 0, 1f);
			timer.cancel();
		}

	};
}
