/*
 * Plays a short staged animation of three pictures with three sounds. A Timer starts it after 2
 * seconds by posting to the UI thread. After that, the pulse and fade animations hand off through
 * their end listeners: a pulse on the first picture leads to a fade on the second, and the fade
 * leads to a pulse on the third. The sound pool is released on pause and rebuilt with the same
 * three samples on resume, with soundPoolReleased linking the two steps. The buttons go to the
 * next picture screen or to the alphabet list and finish this one.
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
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Showpictureee1 extends Activity {
	ImageView picture1View, picture2View, picture3View, nextButton, listButton;
	SoundPool soundPool;
	Timer timer;
	/**
	 * These flags make the second and third sounds play at most once each. The listeners can fire
	 * again because pulseAnimation is shared by the first and third pictures.
	 */
	boolean firstSoundPending = true, secondSoundPending = true;
	Animation pulseAnimation, fadeAnimation;
	private int counter = 0;
	private boolean soundPoolReleased = false;
	int pageIndex = 1;

	int[] soundIds = new int[10];
	/**
	 * These arrays hold raw resource ids, not SoundPool sample ids. Only soundIds holds values
	 * returned by load.
	 */
	int[] extraSoundIds = new int[] { R.raw.addheme, R.raw.bekheda, R.raw.dorost, R.raw.khakestar, R.raw.kcheyeke, R.raw.rgahe_asemat, R.raw.dafine, R.raw.rbare_goosti,
			R.raw.peyghambar, R.raw.safi };
	int[] alternateSoundIds = new int[] { R.raw.altan, R.raw.baraye, R.raw.bazghast, R.raw.belkan, R.raw.bozorg, R.raw.chanta, R.raw.ftbal, R.raw.hame, R.raw.oghyanos,
			R.raw.shel };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showpicturee1);

		timer = new Timer();
		// The first run comes after 2000 ms. The task it posts cancels the timer, which ends the
		// 3000 ms repeat.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runAnimationOnUi();
			}
		}, /* delay */2000, /* period */3000);

		nextButton = (ImageView) findViewById(R.id.nextPage);
		listButton = (ImageView) findViewById(R.id.back);
		picture1View = (ImageView) findViewById(R.id.firstpict);
		picture2View = (ImageView) findViewById(R.id.secondpict);
		picture3View = (ImageView) findViewById(R.id.thirdpict1);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.rakhware_bavafa, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.json, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.third_picture_sound, 1);

		pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse_animation);
		fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_animation);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(Showpictureee1.this, Showpictureee2.class);
				Showpictureee1.this.startActivity(mainIntent);

				Showpictureee1.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
				Showpictureee1.this.finish();

			}
		});
		listButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(Showpictureee1.this, AlphabetList.class);
				Showpictureee1.this.startActivity(mainIntent);

				Showpictureee1.this.overridePendingTransition(R.anim.push_up_out, R.anim.push_down_in);
				Showpictureee1.this.finish();
			}
		});

		// This ends whenever pulseAnimation ends, on the first or the third picture, and then
		// hands off to the fade on the second picture.
		pulseAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				picture1View.clearAnimation();
				// setAnimation only attaches the animation; unlike startAnimation it does not
				// invalidate the view to start it immediately.
				picture2View.setAnimation(fadeAnimation);
				Log.e("1111", "11111");
				if (firstSoundPending) {
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
					firstSoundPending = false;
				}

			}
		});

		fadeAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				picture1View.clearAnimation();
				picture2View.clearAnimation();
				picture3View.clearAnimation();
				picture3View.setAnimation(pulseAnimation);

				if (secondSoundPending) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
					secondSoundPending = false;
				}

			}
		});

	}

	/**
	 * Starts the chain: it pulses the first picture and plays the first sound.
	 */
	private Runnable startAnimationTask = new Runnable() {
		@Override
		public void run() {
			picture1View.startAnimation(pulseAnimation);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			timer.cancel();
		}
	};

	final void runAnimationOnUi() {
		// TimerTask runs on the timer's background thread, and the views may only be animated on
		// the UI thread.
		runOnUiThread(startAnimationTask);
	}

	@Override
	protected void onPause() {
		// In every branch that runs, the pool is released and soundPoolReleased is set, so
		// onResume builds a new one. An empty task list skips this, and if the activity is
		// finishing the pool is released just before that.
		if (this.isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			if (!componentInfo.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			} else {
				if (soundPool != null) {
					soundPool.release();
					soundPoolReleased = true;
				}
			}
		}
		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops a pending first firing from posting to a destroyed activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On first launch the flag is false, so the pool from onCreate is kept. After a release,
		// the same three samples are reloaded into the same indices that the listeners play.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.rakhware_bavafa, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.json, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.third_picture_sound, 1);
			soundPoolReleased = false;
		}
	}

	@Override
	protected void onStop() {
		// Clears views only when finishing. Only direct ImageView, Button and ImageButton children
		// of mainLay are handled.
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		RelativeLayout layout = (RelativeLayout) this.findViewById(R.id.mainLay);
		layout.setBackgroundResource(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView vw = (ImageView) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");

				vw.clearAnimation();
				vw.setImageDrawable(null);
				vw.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof Button) {
				Button bt = ((Button) layout.getChildAt(i));
				Log.e(this.getClass().getSimpleName(), "clear Button");
				bt.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton ib = (ImageButton) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				ib.setBackgroundResource(0);
				ib.setImageDrawable(null);

			}

		}
	}

}
