/*
 * Animates three pictures one after another, each with its clip. A Timer fires once 2000 ms after
 * onCreate, posts startTask to the UI thread and cancels itself. The end listeners of
 * firstAnimation and secondAnimation then start the following picture and clip. startTask reads
 * fields assigned later in onCreate, but posted tasks run only after onCreate returns, by which
 * point those fields are set. The pool is released in onPause only when the page is finishing;
 * onDestroy cancels the timer.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * First page of the letter ن: 2 s after creation its three pictures animate one after
 * another, each with its own sound. Forward opens the letter's second page, back its list.
 */
public class ShowPictureNun1Activity extends Activity {

	Timer timer;
	SoundPool soundPool;
	Animation firstAnimation;
	Animation secondAnimation;
	Animation thirdAnimation;
	int[] soundIds = new int[3];
	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;

	private Runnable startTask = new Runnable() {
		public void run() {
			firstImage.startAnimation(firstAnimation);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_nun_1);
		// The timer runs on its own thread, so the animation is started on the UI thread.
		timer = new Timer();
		// A delay of 2000 ms with no period, so the task runs once.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(startTask);
				// Cancelling from inside the task makes this run the timer's last. runOnUiThread
				// has already queued startTask, so the animation still starts.
				timer.cancel();
			}
		}, 2000);
		firstImage = (ImageView) findViewById(R.id.first_image);
		secondImage = (ImageView) findViewById(R.id.second_image);
		thirdImage = (ImageView) findViewById(R.id.third_image);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.nun_sound_1, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.nun_sound_2, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.nun_sound_3, 1);
		// loadAnimation returns separate instances, so the first and third animations keep their
		// own state despite sharing a resource.
		firstAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj10);
		secondAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj5);
		thirdAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj10);

		ImageView imgHome = (ImageView) findViewById(R.id.img_home);
		ImageView imgReminder = (ImageView) findViewById(R.id.img_reminder);
		imgHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureNun1Activity.this, ShowPictureNun2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
				finish();
			}
		});
		imgReminder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons finish this page after starting the next, so neither leaves it on
				// the back stack.
				Intent intent = new Intent(ShowPictureNun1Activity.this, AlphabetList5Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadeinposneg, R.anim.fadeoutposneg);
				finish();
			}
		});

		// Each end starts the next picture with its sound; thirdAnimation has no listener, so the
		// chain stops there.
		firstAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Removes the ended animation from firstImage before secondImage starts.
				firstImage.clearAnimation();
				secondImage.startAnimation(secondAnimation);
				soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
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
				secondImage.clearAnimation();
				thirdImage.startAnimation(thirdAnimation);
				soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
			}
		});
	}

	@Override
	protected void onPause() {
		// A finishing page plays no more sounds.
		if (isFinishing() && soundPool != null)
			soundPool.release();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Covers a page destroyed before the 2000 ms delay ends; cancelling an already cancelled
		// Timer has no effect.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
}
