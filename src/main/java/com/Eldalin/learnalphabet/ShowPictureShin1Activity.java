/*
 * Plays a timed three-image sequence with one sound per step, and links to two other screens
 * through arrow images. onCreate starts a Timer whose first tick, 2000 ms later on the timer's
 * thread, goes through scheduleAnimation to updateTask on the UI thread, which fades in
 * firstImage, plays the first sound and cancels the timer. The fade's end listener attaches the
 * slide to secondImage with the second sound, and the slide's end listener attaches the final fade
 * to thirdImage with the third sound. The lifecycle methods pause, resume and release the shared
 * SoundPool, cancel the timer, and strip view drawables when finishing.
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

public class ShowPictureShin1Activity extends Activity {

	SoundPool soundPool;
	ImageView firstImage, secondImage, thirdImage;
	Animation fadeInAnimation, slideAnimation,finalAnimation;
	/**
	 * Each flag lets its sound play only the first time its animation ends; the listener sets it
	 * to false right after playing.
	 */
	boolean firstSoundPending = true;
	boolean lastSoundPending = true;
	Timer timer;
	private int counter = 0;
	int step = 1;
	/**
	 * Holds the SoundPool sample IDs loaded in onCreate; only indices 0 to 2 are filled and
	 * played.
	 */
	int[] soundIds = new int[10];
	int[] clipIds = { 2131034119, R.raw.s_keshvari,
			R.raw.sh_shesh_parre, R.raw.zh_jaddeh, R.raw.ch_chayy, R.raw.j_jay, R.raw.kh_khar, R.raw.sh_sheyr,
			R.raw.ch_cheshm, R.raw.y_yar};

	
	int[] altClipIds = { 2131034139,2131034165,R.raw.sh_shahr,R.raw.sh_sharr,2131034172,R.raw.s_sal,
			R.raw.a_sardeh,R.raw.u_sari,R.raw.a_sar,R.raw.s_sa};

	private Runnable updateTask = new Runnable() {
		public void run() {

			firstImage.startAnimation(fadeInAnimation);
			Log.e("aaaa","bbbbbb");
			soundPool.play(soundIds[0], 100.0f,    // Left volume
					100.0f,    // Right volume
					1,          // Priority
					0,          // Loop 0: no loop, -1: loop forever
					1.0f);

			// Cancelling after the first run stops the 3000 ms repeat, so the sequence starts once
			// per activity instance.
			timer.cancel();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_shin_1);

		timer = new Timer();

		// The first run comes 2000 ms after scheduling, after onCreate has assigned the views,
		// pool and animations that updateTask reads.
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				scheduleAnimation();

			}
		}, 2000L, 3000L);

		firstImage = (ImageView) findViewById(R.id.first_slide);
		secondImage = (ImageView) findViewById(R.id.second_slide);
		thirdImage = (ImageView) findViewById(R.id.third_slide);

		// Allows up to 10 streams at once on the music stream; load returns a sample ID right away
		// while decoding goes on in the background.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.sh_shir, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.s_bahr, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.sh_shanbeh, 1);

		fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);
		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide);
		// A second load of the same fade gives thirdImage its own Animation object, separate from
		// fadeInAnimation and its end listener, so its end does not restart the chain.
		finalAnimation = AnimationUtils.loadAnimation(this, R.anim.fade);

		ImageView previousButton = (ImageView) findViewById(R.id.previous_button);
		ImageView nextButton = (ImageView) findViewById(R.id.next_button);

		previousButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(ShowPictureShin1Activity.this, ShowPictureShin2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.welcome_slide_left_in, R.anim.welcome_slide_left_out);
				// Finishing removes this screen from the back stack, and onStop then sees
				// isFinishing and clears its images.
				finish();
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(ShowPictureShin1Activity.this, AlphabetList3Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.welcome_slide_right_in, R.anim.welcome_slide_right_out);
				finish();
			}
		});

		fadeInAnimation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hands the sequence on: firstImage drops its finished fade and secondImage gets
				// the slide, whose own end listener continues the chain.
				firstImage.clearAnimation();
				secondImage.setAnimation(slideAnimation);
				Log.e("1111","11111");
				if(firstSoundPending) {
					soundPool.play(soundIds[1], 100.0f,    // Left volume
							100.0f,    // Right volume
							1,          // Priority
							0,          // Loop 0: no loop, -1: loop forever
							1.0f);
					firstSoundPending = false;
				}
			}
		});


		slideAnimation.setAnimationListener(new AnimationListener() {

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
				// finalAnimation has no listener attached, so the chain ends with this step.
				thirdImage.setAnimation(finalAnimation);
				if(lastSoundPending) {
					soundPool.play(soundIds[2], 100.0f,    // Left volume
							100.0f,    // Right volume
							1,          // Priority
							0,          // Loop 0: no loop, -1: loop forever
							1.0f);
					lastSoundPending = false;
				}
			}
		});

	}

	@Override
	protected void onPause() {

		// The pool is released only when the activity is finishing; a plain pause keeps the loaded
		// samples for onResume.
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the top activity of the foremost task; the pool is auto-paused in both branches,
		// whether that activity belongs to this package or not.
		List<RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.autoPause();
				}
			} else {
				if (soundPool != null) {
					soundPool.autoPause();
				}
			}
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Stops the timer's thread if its task is still pending, so nothing is posted to a
		// destroyed activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (soundPool != null) {
			// Restarts the streams that autoPause paused in onPause.
			soundPool.autoResume();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Only a finishing activity drops its images; one that is merely hidden keeps them for
		// when it comes back.
		if (!isFinishing()) {
			return;
		}
		RelativeLayout l = (RelativeLayout) findViewById(R.id.layout_showPicture_shin_1);
		l.setBackgroundResource(0);

		// Drop drawables and animations of the child views to free memory
		for (int i = 0; i < l.getChildCount(); i++) {
			if (l.getChildAt(i) instanceof ImageView) {
				ImageView img = (ImageView) l.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				img.clearAnimation();
				img.setImageDrawable(null);
				img.setBackgroundResource(0);

			}
			if (l.getChildAt(i) instanceof Button) {
				Button btn = (Button) l.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				btn.setBackgroundResource(0);
			}
			// An ImageButton is also an ImageView, so it passes the first check as well and has
			// its drawables cleared by both blocks.
			if (l.getChildAt(i) instanceof ImageButton) {
				ImageButton ibtn = (ImageButton) l.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				ibtn.setBackgroundResource(0);
				ibtn.setImageDrawable(null);
			}
		}
	}
	final void scheduleAnimation() {
		// A TimerTask runs on the Timer's own thread, and views may only be touched on the UI
		// thread, so the work is posted there.
		runOnUiThread(updateTask);
	}
}
