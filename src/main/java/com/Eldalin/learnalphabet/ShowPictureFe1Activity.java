/*
 * Plays a short chain of three image animations with sounds, then lets the user move to
 * neighbouring screens. A Timer set up in onCreate hands off to the UI thread, where the first
 * image animates and the first sound plays. Each animation's end listener then queues the next
 * image's animation and plays the next sound once, guarded by a pending flag. The sound pool is
 * released in onPause and rebuilt in onResume, with soundPoolReleased carrying that state between
 * the two calls.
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

public class ShowPictureFe1Activity extends Activity {
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;
	Timer timer;
	/**
	 * Each flag lets its sound play only on the first end of the matching animation; once false,
	 * it stays false for the life of this instance.
	 */
	boolean firstSoundPending = true;
	boolean secondSoundPending = true;
	SoundPool soundPool;
	boolean soundPoolReleased = false;
	/**
	 * Holds the pool's sample IDs; slots 0 to 2 are filled in the same load order in onCreate and
	 * onResume, and the play calls rely on that order.
	 */
	int[] soundIds = new int[10];
	int[] firstResourceIds = { 2131034119, 2131034236, 2131034167,
			2131034302, 2131034115, 2131034116, 2131034267,
			2131034120, 2131034208, 2131034248 };
	int[] secondResourceIds = { 2131034139, 2131034165, 2131034170,
			2131034171, 2131034172, 2131034177, 2131034202,
			2131034213, 2131034265, 2131034344 };
	private int counter = 0;
	int index = 1;

	/**
	 * Loads the images, sounds and animations, and starts the first animation
	 * after a delay.
	 * */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903110);
		timer = new Timer();
		// The task first fires after 2000 ms on the timer's background thread, so it goes through
		// runOnUiThread to touch views; the runnable then cancels the timer, so the 3000 ms repeat
		// normally never runs a second time.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				startFirstAnimation();
			}
		}, 2000, 3000);

		firstImage = (ImageView) findViewById(R.id.firstImage);
		secondImage = (ImageView) findViewById(R.id.secondImage);
		thirdImage = (ImageView) findViewById(R.id.thirdImage);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), 2131034251, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034231,
				1);
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034179, 1);

		firstAnimation = AnimationUtils.loadAnimation(this, 2130903253);
		secondAnimation = AnimationUtils.loadAnimation(this, 2130903254);
		thirdAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		ImageView show_picture_fe_menu_back = (ImageView) findViewById(2131558500);
		ImageView show_picture_fe_menu_next = (ImageView) findViewById(2131558501);

		// Both buttons start another activity, set a transition pair and finish this one, so it
		// does not stay on the back stack and onPause and onStop see isFinishing.
		show_picture_fe_menu_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureFe1Activity.this,
						ShowPictureFe2Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903235,
						2130903237);
				finish();
			}
		});
		show_picture_fe_menu_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureFe1Activity.this,
						AlphabetList4Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238,
						2130903236);
				finish();
			}
		});
		firstAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation attaches the animation without the immediate invalidation that
				// startAnimation does, so secondAnimation runs from the next time secondImage is
				// drawn.
				secondImage.setAnimation(secondAnimation);
				Log.e("1111", "11111");
				if (firstSoundPending) {
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
					firstSoundPending = false;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});
		// Second link of the chain: all three images drop their animations and the third takes
		// over; thirdAnimation has no listener, so the chain stops there.
		secondAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				thirdImage.setAnimation(thirdAnimation);
				if (secondSoundPending) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
					secondSoundPending = false;
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * Releases the sound pool when the activity is paused.
	 **/
	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		// Checks whether the top activity belongs to this application; the
		// sound pool is released in either case.
		Context mContext = getApplicationContext();
		ActivityManager mActivityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> mRunningTask = mActivityManager
				.getRunningTasks(1);
		if (!mRunningTask.isEmpty()) {
			ActivityManager.RunningTaskInfo currentActivity;
			currentActivity = mRunningTask.get(0);
			if (!currentActivity.topActivity.getPackageName().equals(
					mContext.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
				}
			} else {
				if (soundPool != null) {
					soundPool.release();
				}
			}
		}
		// True whenever a release above ran: when finishing, or when the task list was non-empty,
		// since both branches release; onResume reads it.
		soundPoolReleased = isFinishing() || !mRunningTask.isEmpty();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the pool only after onPause released it, loading in the same order as onCreate
		// so soundIds[0..2] keep pointing at the same sounds.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034251, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034231, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034179, 1);
			soundPoolReleased = false;
		}
	}

	// Clears backgrounds, drawables and animations of the layout's children.
	@Override
	protected void onStop() {
		super.onStop();
		// Teardown runs only when the activity is finishing; a stop while it stays alive keeps its
		// views for a return to the foreground.
		if (!isFinishing()) {
			return;
		}
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.LinearLayout11);
		layout.setBackgroundResource(0);
		// Each child is tested against every type in turn; an ImageButton is also an ImageView, so
		// it passes both the first and the third check.
		for (int i = 0; i < layout.getChildCount(); ++i) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView iv = (ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				iv.clearAnimation();
				iv.setImageDrawable(null);
				iv.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof Button) {
				Button btn = (Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				btn.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton imgbtn = (ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imgbtn.setBackgroundResource(0);
				imgbtn.setImageDrawable(null);
			}
		}
	}
	/**
	 * Called from the Timer thread; it only posts showFirstImageTask to the UI thread.
	 */
	final void startFirstAnimation() {
		runOnUiThread(showFirstImageTask);
	}
	private Runnable showFirstImageTask = new Runnable() {
		public void run() {
			firstImage.startAnimation(firstAnimation);

			Log.e("aaaa","bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
 			// Cancelling after the first run makes the chain start once; onDestroy cancels again
 			// in case this never ran.
 			timer.cancel();
		}
	};
}
