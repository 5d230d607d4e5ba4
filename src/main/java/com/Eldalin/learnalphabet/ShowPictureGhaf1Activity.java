/*
 * Plays a short timed picture-and-sound sequence and lets the user leave to a neighbouring screen.
 * A timer fires two seconds after creation and hands work to the UI thread. That work fades in the
 * first image and plays the first sound. The end of that fade attaches the second image's
 * animation and plays a second sound. The end of the second animation attaches the third image's
 * animation and plays a third sound. When the activity is finishing, the lifecycle methods strip
 * drawables from the layout, release the sound pool and cancel the timer.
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

public class ShowPictureGhaf1Activity extends Activity {

	ImageView firstImage, secondImage, thirdImage;
	 Animation imageFadeIn,secondImageAnimation,thirdImageAnimation;

	SoundPool soundPool;
	Timer timer;

	/**
	 * One-shot guards: the second and third sounds each play at most once, even if their
	 * animation-end listeners fire again.
	 */
	boolean firstSoundPending = true;
	boolean thirdSoundPending = true;
	private int counter = 0;

	int currentPage = 1;
	int[] soundIds = new int[10];
	int[] pictureIds = new int[] { 2131034119, 2131034236,
			2131034167, 2131034302, 2131034115,
			2131034116, 2131034267, 2131034120,
			2131034208, 2131034248 };

	int[] alphabetIds = new int[] { 2131034139,
			2131034165, 2131034170,2131034171,2131034172,
			2131034177, 2131034202,2131034213,2131034265, 2131034344};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_ghaf_1);

		// Timer runs its task on its own background thread, first after 2000 ms and then every
		// 3000 ms until cancelled; the posted task cancels it, which cuts off the repeats.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			

			@Override
			public void run() {
				startAnimationOnUiThread();

			}
		}, 2000, 3000);

		firstImage = (ImageView) findViewById(R.id.imageViewGhaf);
		secondImage = (ImageView) findViewById(R.id.imageViewCircleGhaf);
		thirdImage = (ImageView) findViewById(R.id.imageViewKhar);

		// maxStreams is soundIds.length (10), so up to ten sounds can play at once, though only
		// slots 0–2 are loaded; each load returns the sample id that later play calls use.
		soundPool = new SoundPool(soundIds.length, AudioManager.STREAM_MUSIC,
				0);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ghaf_1, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.ghaf_1b, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.khar, 1);

		// The first and third images use the same animation resource but separate Animation
		// objects, so only imageFadeIn carries the listener below; thirdImageAnimation gets no
		// listener, so the chain stops after it.
		imageFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_image);
		secondImageAnimation = AnimationUtils.loadAnimation(this,R.anim.fade_in_image2);
		thirdImageAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_image);

		ImageView leftImageView = (ImageView) findViewById(R.id.leftImageGhaf);
		ImageView rightImageView = (ImageView) findViewById(R.id.rightImageGhaf);

		 
		// finish() after startActivity takes this screen off the back stack, so Back from the next
		// screen does not return here.
		leftImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				
				Intent activityChangeIntent = new Intent(
						ShowPictureGhaf1Activity.this, ShowPictureGhaf2Activity.class);
				startActivity(activityChangeIntent);
				overridePendingTransition(R.anim.slide_in_right_anim,
						R.anim.slide_out_left_anim);
				finish();

			}
		});

		// The right arrow goes back to the alphabet list, with the slide directions mirrored from
		// the left arrow.
		rightImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				
				Intent activityChangeIntent = new Intent(ShowPictureGhaf1Activity.this,
						AlphabetList4Activity.class);
				startActivity(activityChangeIntent);
				overridePendingTransition(R.anim.slide_in_left_anim,
						R.anim.slide_out_right_anim);
				finish();

			}
		});

		imageFadeIn.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// The first image's animation is cleared and the second image gets its animation,
				// whose own end listener continues the chain.
				firstImage.clearAnimation();
				secondImage.setAnimation(secondImageAnimation);
				Log.e("1111", "11111");
				
				if (firstSoundPending) {
					// A loop value of 0 plays the sample once, and a rate of 1.0f plays it at
					// normal speed.
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
					firstSoundPending = false;
				}

			}
		});
		
		secondImageAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// All three images are cleared before the third animation is attached; nothing
				// listens for its end, so this is the last step.
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				thirdImage.setAnimation(thirdImageAnimation);
				
				if (thirdSoundPending) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
					thirdSoundPending = false;
				}
			}
		});

	}

	@Override
	protected void onStop() {
		super.onStop();
		// A stop without finishing, such as another screen covering this one, keeps the views
		// intact for when the user returns; only a finishing activity has its drawables removed.
		if (!isFinishing()) {
			return;
		}

		RelativeLayout parentLayout = (RelativeLayout) findViewById(R.id.pictureShowParentGhaf);
		parentLayout.setBackgroundResource(0);
		// Only direct children are visited. ImageButton extends ImageView, so an ImageButton
		// enters both the first and the third branch, and repeating the clear has no further
		// effect.
		for (int i = 0; i < parentLayout.getChildCount(); i++) {
			if (parentLayout.getChildAt(i) instanceof ImageView) {
				ImageView tempImage = (ImageView) parentLayout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				tempImage.clearAnimation();
				tempImage.setImageDrawable(null);
				tempImage.setBackgroundResource(0);
			}
			if (parentLayout.getChildAt(i) instanceof Button) {
				Button tempButton = (Button) parentLayout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				tempButton.setBackgroundResource(0);
			}
			if (parentLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton tmpImageButton = (ImageButton) parentLayout
						.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				tmpImageButton.setBackgroundResource(0);
				tmpImageButton.setImageDrawable(null);
			}
		}

	}

	@Override
	protected void onPause() {
		// The pool is released only when finishing, whichever package is on top; both branches
		// below do the same.
		if (isFinishing()) {
			if (soundPool != null)

				soundPool.release();

		}

		// getRunningTasks(1) returns at most the top task; the isEmpty check keeps get(0) from
		// failing on an empty list.
		Context context = getApplicationContext();
		ActivityManager mngr = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = mngr
				.getRunningTasks(1);

		if (!taskList.isEmpty() && isFinishing()) {

			if (!taskList.get(0).topActivity.getPackageName().equals(
					context.getPackageName())) {
				if (soundPool != null)

					soundPool.release();
			}

			else {
				if (soundPool != null)

					soundPool.release();

			}

		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// If the activity ends within the first two seconds, cancelling here stops the timer
		// thread from posting startAnimationTask afterwards.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	/**
	 * Called on the Timer thread. Views may only be animated on the UI thread, so the work is
	 * posted there.
	 */
	final void startAnimationOnUiThread() {

		runOnUiThread(startAnimationTask);

	}

	/**
	 * Starts the fade whose end listener drives the rest of the sequence, plays the first sound,
	 * and cancels the timer so the 3000 ms period never repeats.
	 */
	private Runnable startAnimationTask = new Runnable() {

		@Override
		public void run() {

			firstImage.startAnimation(imageFadeIn);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			timer.cancel();
		}
	};

}
