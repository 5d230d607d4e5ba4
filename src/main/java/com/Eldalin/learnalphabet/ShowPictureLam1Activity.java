/*
 * Screen that plays a chain of three view animations on three images, each with a clip, starting
 * about two seconds after creation. The timer starts the first animation, the first animation's
 * end listener attaches the second, and the second's end listener attaches the third. The clips
 * live in a SoundPool that onPause releases and onResume rebuilds when soundPoolReleased is set,
 * so both places load the same clips into the same slots. The next and back images switch to
 * neighbouring screens, and onStop strips drawables from the root's children once finishing.
 */
package com.Eldalin.learnalphabet;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Timer;

public class ShowPictureLam1Activity extends Activity {
	Animation firstAnimation, secondAnimation, thirdAnimation;
	/**
	 * Each flag lets its clip play only on the first end of the preceding animation; both start
	 * true and are only cleared.
	 */
	boolean secondSoundPending = true, thirdSoundPending = true;
	private int unusedCounter = 0;
	ImageView firstImage, secondImage, thirdImage;
	SoundPool soundPool;
	/**
	 * onPause sets this after releasing the pool, so onResume knows it must build a new pool and
	 * reload the clips.
	 */
	boolean soundPoolReleased = false;
	int pageIndex = 1;
	/**
	 * Holds the ids returned by SoundPool.load. Only slots 0 to 2 are filled, and they are played
	 * in animation order.
	 */
	int soundIds[] = new int[10];

	int imageResIds[] = { 2131034119, 2131034236, 2131034167,
			2131034302, 2131034115, 2131034116,
			2131034267, 2131034120, 2131034208, 2131034248, };

	int altImageResIds[] = { 2131034139, 2131034165,
			2131034170, 2131034171, 2131034172,
			2131034177, 2131034202, 2131034213,
			2131034265, 2131034344, };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lam1);

		timer = new Timer();
		// The first tick comes after 2000 ms, then every 3000 ms. The task runs on the Timer's own
		// background thread, so it only hands off to the UI thread, where views may be touched.
		timer.schedule(new ShowPictureLam1Activity$1(this), 2000, 3000);

		firstImage = (ImageView) findViewById(R.id.lam_1_1);
		secondImage = (ImageView) findViewById(R.id.lam_1_2);
		thirdImage = (ImageView) findViewById(R.id.lam_1_3);

		// Up to 10 streams at once on the music stream; the last argument is the sample-rate
		// quality setting.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		// Loading is asynchronous, and a clip played before its load completes may not sound.
		soundIds[0] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_lam, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_lamng, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				R.raw.snd_xml_alef, 1);

		// The first and third animations share a resource but are loaded separately, so each image
		// gets its own Animation object with its own timing state.
		firstAnimation = AnimationUtils.loadAnimation(this,
				R.anim.roatet_left_level_back);
		secondAnimation = AnimationUtils.loadAnimation(this,
				R.anim.rotate_up_bottom_back);
		thirdAnimation = AnimationUtils.loadAnimation(this,
				R.anim.roatet_left_level_back);

		ImageView next = (ImageView) findViewById(R.id.next);
		ImageView back = (ImageView) findViewById(R.id.back);

		next.setOnClickListener(new ShowPictureLam1Activity$2(this));

		back.setOnClickListener(new ShowPictureLam1Activity$3(this));

		// These two listeners form the chain. They are set in onCreate, before the timer's first
		// tick can start the first animation.
		firstAnimation.setAnimationListener(new ShowPictureLam1Activity$4(this));

		secondAnimation.setAnimationListener(new ShowPictureLam1Activity$5(this));

	}

	final void startAnimationOnUiThread() {
		// Called from the timer thread. It posts startAnimationTask so that the view and sound
		// calls run on the UI thread.
		runOnUiThread(startAnimationTask);
	}

	/**
	 * Built by a field initializer during construction, so it exists before onCreate schedules the
	 * timer that uses it.
	 */
	private Runnable startAnimationTask = new ShowPictureLam1Activity$6(this);

	Timer timer;

	@Override
	protected void onResume() {
		super.onResume();
		// The pool is rebuilt only if onPause really released it. The slots are refilled with the
		// same clips as in onCreate, so the listeners' indexes stay valid.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(),
					R.raw.snd_xml_lam, 1);
			soundIds[1] = soundPool.load(getApplicationContext(),
					R.raw.snd_xml_lamng, 1);
			soundIds[2] = soundPool.load(getApplicationContext(),
					R.raw.snd_xml_alef, 1);
			soundPoolReleased = false;
		}
	}

	@Override
	protected void onPause() {

		if (isFinishing()) {
			if (this.soundPool != null) {

				this.soundPool.release();

			}
		}

		// Reads the top activity of the most recent task; getRunningTasks is deprecated on newer
		// API levels and may return only the caller's own tasks. When the list is not empty, the
		// pool is released and the flag is set, so onResume reloads the clips. With an empty list,
		// the pool is kept unless the activity is finishing.
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = am
				.getRunningTasks(1);
		if (!runningTaskInfo.isEmpty()) {
			ComponentName componentInfo = runningTaskInfo.get(0).topActivity;

			if (componentInfo.getPackageName().equals(
					context.getPackageName()) == false) {
				if (soundPool != null) {
					soundPool.release();

				}
			} else {
				if (soundPool != null) {
					soundPool.release();

				}
			}
			soundPoolReleased = true;
		}

		super.onPause();

	}

	@Override
	protected void onDestroy() {
		// Stops the timer in case the first run has not already cancelled it, so no task is posted
		// to a destroyed activity. Timer.cancel may be called more than once.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Views are stripped only when the activity is finishing; a stopped activity that may come
		// back keeps its images.
		if (!isFinishing()) {
			return;
		}
		// Drops drawables, backgrounds and animations of the root's direct children so their
		// images can be freed when the activity is finishing. Nested views are not visited. An
		// ImageButton is also an ImageView, so the first and third checks both apply to it.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.ll);
		rl.setBackgroundResource(0);
		for (int i = 0; i < rl.getChildCount(); i++) {
			if (rl.getChildAt(i) instanceof ImageView) {
				ImageView iv = (ImageView) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				iv.clearAnimation();
				iv.setImageDrawable(null);
				iv.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof Button) {
				Button iv = (Button) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				iv.setBackgroundResource(0);
			}
			if (rl.getChildAt(i) instanceof ImageButton) {
				ImageButton iv = (ImageButton) rl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");

				iv.setBackgroundResource(0);
				iv.setImageDrawable(null);
			}
		}
	}
}
