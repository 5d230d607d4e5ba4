/*
 * Plays a one-time, three-step picture and sound sequence, with buttons to move to the
 * neighbouring screens. A Timer fires once after 2000 ms on its own thread and hands off to the UI
 * thread. There introTask starts introAnim on the first image, plays the first sound and cancels
 * the timer. introAnim's end listener attaches slideAnim to the second image and plays the second
 * sound; slideAnim's end listener attaches reappearAnim to the third image and plays the third
 * sound. onPause releases the SoundPool and sets soundPoolReleased, which onResume reads to build
 * a new pool.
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

public class ShowPictureJim1Activity extends Activity {
	/**
	 * Fires the intro only once because introTask cancels it on its first run, so the 3000 ms
	 * period never takes effect; onDestroy also cancels it in case the screen closes before the
	 * 2000 ms delay ends.
	 */
	Timer timer;
	ImageView firstImage, secondImage, thirdImage;
	SoundPool soundPool;
	/**
	 * Written by onPause and read by onResume to decide whether soundPool must be recreated and
	 * its sounds reloaded.
	 */
	private boolean soundPoolReleased = false;
	/**
	 * Holds the ids returned by SoundPool.load. Only indexes 0 to 2 are filled: index 0 is played
	 * by introTask, and 1 and 2 by the two animation end listeners.
	 */
	int[] soundIds = new int[10];
	Animation introAnim, slideAnim, reappearAnim;
	/**
	 * One-shot guards so each listener's sound plays at most once, even if its end callback runs
	 * again.
	 */
	boolean pendingSound1 = true;
	boolean pendingSound2 = true;
	private int counter = 0;
	int index = 1;
	int[] resIds1 = { 2131034119, 2131034236, 2131034167,
			2131034302, 2131034115, 2131034116, 2131034267,
			2131034120, 2131034208, 2131034248 };

	int[] resIds2 = { 2131034139, 2131034165, 2131034170,
			2131034171, 2131034172, 2131034177, 2131034202,
			2131034213, 2131034265, 2131034344 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_showpicturejim1);
		timer = new Timer();
		// The TimerTask runs on the timer's background thread, so it only forwards to
		// runIntroOnUi, because views may only be touched on the UI thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runIntroOnUi();
			}
		}, 2000, 3000);
		firstImage = (ImageView) findViewById(R.id.imageView11);
		secondImage = (ImageView) findViewById(R.id.imageView22);
		thirdImage = (ImageView) findViewById(R.id.imageView33);

		// Allows up to 10 simultaneous streams. Each load returns the id that play needs later.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(
				getApplicationContext(), R.raw.alefmagh, 1);
		soundIds[1] = soundPool
				.load(getApplicationContext(), R.raw.gafmaglub, 1);
		soundIds[2] = soundPool.load(
				getApplicationContext(), R.raw.mim, 1);

		introAnim = AnimationUtils.loadAnimation(this, R.anim.intro_anim);
		slideAnim = AnimationUtils.loadAnimation(this, R.anim.slideanimright);
		// Uses the same resource as introAnim but a separate Animation object, so the third
		// image's animation does not fire introAnim's listener and restart the chain.
		reappearAnim = AnimationUtils.loadAnimation(this, R.anim.intro_anim);
		final ImageView back = (ImageView) findViewById(R.id.back);
		final ImageView next = (ImageView) findViewById(R.id.forward);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing after startActivity removes this screen from the back stack and makes
				// isFinishing() true in onPause and onStop, which triggers their cleanup.
				Intent intent = new Intent(ShowPictureJim1Activity.this,
						ShowPictureJim2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
				finish();

			}
		});
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureJim1Activity.this,
						AlphabetList2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.left_anim_in,
						R.anim.left_anim_out);
				finish();

			}

		});
		introAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Take any action after completing the animation
				firstImage.clearAnimation();
				// setAnimation only attaches slideAnim, which runs when secondImage is next drawn;
				// startAnimation would start it at once.
				secondImage.setAnimation(slideAnim);
				Log.e("1111", "11111");
				if (pendingSound1 == true) {
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
					pendingSound1 = false;

				}
			}
		});
		slideAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				// reappearAnim has no listener, so the chain ends after this animation.
				thirdImage.setAnimation(reappearAnim);

				if (pendingSound2 == true) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
					pendingSound2 = false;

				}

			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A screen that is only hidden keeps its drawables, so it can be shown again without
		// reloading them.
		if (!isFinishing()) {
			return;
		}
		// Visits only the direct children of the layout. An ImageButton is also an ImageView, so
		// both the first and third branches run for it.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl);
		rl.setBackgroundResource(0);
		for (int i = 0; i < rl.getChildCount(); i++) {
			if (rl.getChildAt(i) instanceof ImageView) {
				ImageView view = (ImageView) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				view.clearAnimation();
				view.setImageDrawable(null);
				view.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof Button) {
				Button button = (Button) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
		}
	}

	@Override
	protected void onPause() {

		if (isFinishing()) {

			if (null != soundPool)

				soundPool.release();

		}

		Context context = getApplicationContext();

		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Both branches below release the pool, so it is released whenever the task list is
		// non-empty, whatever package is on top.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		if (!taskInfo.isEmpty()) {

			ComponentName topActivity = taskInfo.get(0).topActivity;

			if (!topActivity.getPackageName().equals(context.getPackageName())) {

				if (null != soundPool)

					soundPool.release();

			} else {

				if (null != soundPool)

					soundPool.release();

			}		}

		// For example, when another app comes to the front the list is non-empty, the pool is
		// released and the flag becomes true, so onResume loads the three sounds into a new pool.
		soundPoolReleased = isFinishing() || !taskInfo.isEmpty();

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
		// Rebuilds the pool with the same three sounds at the same indexes as onCreate, so the
		// listeners' soundIds lookups stay valid.
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(
					getApplicationContext(), R.raw.alefmagh, 1);
			soundIds[1] = soundPool
					.load(getApplicationContext(), R.raw.gafmaglub, 1);
			soundIds[2] = soundPool.load(
					getApplicationContext(), R.raw.mim, 1);
		}
	}

	/**
	 * Called from the timer thread, so it posts introTask to the UI thread instead of running it
	 * directly.
	 */
	final void runIntroOnUi() {
		runOnUiThread(introTask);
	}

	private Runnable introTask = new Runnable() {
		public void run() {
			firstImage.startAnimation(introAnim);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundIds[0], 100.0f, 100.0f, 1, 0, 1f);
			timer.cancel();
		}
	};
}
