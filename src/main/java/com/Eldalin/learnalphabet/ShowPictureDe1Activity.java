/*
 * Animates three images in turn with a sound for each. A Timer first fires 2 s after onCreate and
 * hops to the UI thread, where startAnimationTask starts the first image's animation and sound and
 * cancels the timer. Each animation's end listener hands the next animation to the next image.
 * firstRound and secondRound make the second and third sounds play only the first time. onPause
 * releases the sound pool and sets soundPoolReleased, and onResume then builds a new pool and
 * reloads the three sounds.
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

public class ShowPictureDe1Activity extends Activity {

	int[] letterSoundIds = { R.raw.de1, R.raw.sell1, R.raw.col1, R.raw.sharp1,
			R.raw.zi1, R.raw.zi2, R.raw.su1, R.raw.de2, R.raw.lam, R.raw.ddall1 };
	int[] wordSoundIds = { R.raw.docharkhe, R.raw.khorshid, R.raw.khorshid2,
			R.raw.sosem, R.raw.setareh, R.raw.zamin, R.raw.sekeh, R.raw.sir,
			R.raw.shahin, R.raw.da };
	SoundPool soundPool;
	/**
	 * Only indices 0 to 2 are loaded, in onCreate and again in onResume.
	 */
	int[] soundIds = new int[10];
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;

	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;

	Timer timer;

	/**
	 * Each is cleared after its sound first plays, so repeated animation ends stay silent.
	 */
	boolean firstRound = true;
	boolean secondRound = true;

	private int counter = 0;
	int step = 1;

	/**
	 * Set by every onPause; tells onResume to replace the released pool.
	 */
	boolean soundPoolReleased = false;

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, when this flag is false, so the pool from
		// onCreate is kept.
		if (soundPoolReleased) {
			soundPool.release();
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ardak2, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zeramin, 1);
			soundIds[2] = soundPool
					.load(getApplicationContext(), R.raw.khorsheed2, 1);
			soundPoolReleased = false;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only a finishing activity has its views stripped; a plain stop keeps them for a later
		// restart.
		if (!isFinishing())
			return;
		RelativeLayout rl = (RelativeLayout) this
				.findViewById(R.id.root_view);
		rl.setBackgroundResource(0);

		for (int i = 0; i < rl.getChildCount(); i++) {
			if (rl.getChildAt(i) instanceof ImageView) {
				ImageView imageView = (ImageView) rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");

				imageView.clearAnimation();
				imageView.setImageDrawable(null);
				imageView.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof Button) {
				Button button = (Button) rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
		}

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_showpicturede1);

		// The first run is 2 s away, so the image and pool fields set below exist before
		// startAnimationTask reads them.
		timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				startAnimationOnUi();

			}
		}, 2000L, 3000L);

		firstImage = (ImageView) findViewById(R.id.first_image);
		secondImage = (ImageView) findViewById(R.id.second_image);
		thirdImage = (ImageView) findViewById(R.id.third_image);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ardak2, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.zeramin, 1);
		soundIds[2] = soundPool
				.load(getApplicationContext(), R.raw.khorsheed2, 1);

		firstAnimation = AnimationUtils.loadAnimation(this,
				R.anim.img_zoom_out_translation);
		secondAnimation = AnimationUtils.loadAnimation(this,
				R.anim.img_zoom_in_center);
		thirdAnimation = AnimationUtils.loadAnimation(this,
				R.anim.img_zoom_out_translation);

		ImageView prevBtn = (ImageView) findViewById(R.id.prev_act);
		ImageView nextBtn = (ImageView) findViewById(R.id.next_act);

		prevBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent lastScreen = new Intent(ShowPictureDe1Activity.this,
						ShowPictureDaal2Activity.class);
				startActivity(lastScreen);
				overridePendingTransition(R.anim.zoom_enter,
						R.anim.push_right_exit);
				finish();
			}

		});

		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent nextScreen = new Intent(ShowPictureDe1Activity.this,
						AlphabetList2Activity.class);
				startActivity(nextScreen);
				overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_forward);
				finish();
			}

		});

		firstAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation attaches the next animation to secondImage; its end listener then
				// continues to thirdImage.
				secondImage.setAnimation(secondAnimation);
				Log.e("1111", "11111");

				if (firstRound) {
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
					firstRound = false;
				}

			}

		});
		secondAnimation.setAnimationListener(new AnimationListener() {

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
				
				thirdImage.setAnimation(thirdAnimation);
				
				if (secondRound) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
					secondRound = false;
				}

			}

		});

	}

	private Runnable startAnimationTask = new Runnable() {

		@Override
		public void run() {

			firstImage.startAnimation(firstAnimation);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			// Cancelling on the first run means the 3 s repeat period normally never fires.
			timer.cancel();
		}
	};

	final void startAnimationOnUi() {
		// TimerTask runs on the Timer's own thread, and views may only be animated on the UI
		// thread.
		runOnUiThread(startAnimationTask);
	}

	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null)
				soundPool.release();
		}
		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity;
			topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				// Unlike the finishing check above, both branches here release the pool on every
				// pause.
				if (soundPool != null) {
					soundPool.release();
				}
			} else {
				if (soundPool != null)
					soundPool.release();
			}
		}
		// Set on every pause, whichever branch ran, so the next onResume rebuilds the pool.
		soundPoolReleased = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops a pending first run from posting to a destroyed activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

}
