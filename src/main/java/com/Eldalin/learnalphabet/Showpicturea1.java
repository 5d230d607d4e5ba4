/*
 * Shows a three-image lesson screen. A Timer fires after 2 seconds, and its task switches to the
 * UI thread to fade in imageOne and play the first sound. Animation listeners then chain a
 * fade-out on imageTwo and a fade-in on imageThree, each with its own sound, played once. A
 * SoundPool holds the sounds in soundIds[0..2]; onPause releases it and onResume rebuilds it when
 * soundReleased is set.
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

public class Showpicturea1 extends Activity {
	/**
	 * Each flag starts true and is cleared after its sound plays, so a repeated end callback stays
	 * silent.
	 */
	boolean firstPlay = true;
	boolean secondPlay = true;
	ImageView imageOne;
	ImageView imageTwo;
	ImageView imageThree;

	 private int pendingCount = 0;
	SoundPool soundPool;
	private boolean soundReleased = false;
	int currentIndex = 1;
	/**
	 * Only slots 0 to 2 are filled; the listeners and the start task index them directly.
	 */
	int[] soundIds = new int[10];
	int[] soundResourcesFirst = new int[] { 
			R.raw.alefm,
			R.raw.joob,
			R.raw.fish,
			R.raw.spoon,
			R.raw.ali,
			R.raw.alpha,
	R.raw.knife,
	R.raw.alefs,
	R.raw.house,
	R.raw.post };

	int[] soundResourcesSecond = new int[] {
			 R.raw.alefe,
				R.raw.tongue,
				R.raw.teeth,
				R.raw.donkey,
				R.raw.deer,
				R.raw.diamond,
				R.raw.gutter,
				R.raw.nest,
				R.raw.arm_pit,
				R.raw.june };

	Timer timer ;
	ImageView nextButton;
	ImageView listButton;
	Animation firstAnimation;
	Animation secondAnimation;
	
	
	
	
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cleanup runs only when the activity is finishing, not when it is merely hidden.
		if (!isFinishing()) {
			return;
		}
		RelativeLayout fl = (RelativeLayout) findViewById(2131558498);
		fl.setBackgroundResource(0);
		// Only direct children of the root layout are visited, so nested views keep their
		// drawables.
		for(int i = 0;i<fl.getChildCount();i++){
			
			if(fl.getChildAt(i) instanceof ImageView){
				ImageView v = (ImageView) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				v.clearAnimation();
				v.setImageDrawable(null);
				v.setBackgroundResource(0);
			}
			
			
			if(fl.getChildAt(i) instanceof Button){
				Button v = (Button) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				v.setBackgroundResource(0);
			}
			
			
			if(fl.getChildAt(i) instanceof ImageButton){
				ImageButton v = (ImageButton) fl.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				v.setBackgroundResource(0);
				v.setImageDrawable(null);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showpicturea1);
		timer = new Timer();
		// The first run comes 2000 ms after creation; the 3000 ms period matters only until
		// Showpicturea1$6 cancels the timer.
		timer.schedule(new Showpicturea1$1(this), 2000, 3000);
		nextButton = (ImageView) findViewById(R.id.iv_back);
		listButton = (ImageView) findViewById(R.id.iv_next);
		imageOne = (ImageView) findViewById(2131558717);
		imageTwo = (ImageView) findViewById(2131558715);
		imageThree = (ImageView) findViewById(2131558716);
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), 2131034133, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.firstpart, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.secondpart, 1);
		firstAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		secondAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

		
		nextButton.setOnClickListener(new Showpicturea1$2(this));
		
		
		listButton.setOnClickListener(new Showpicturea1$3(this));
		
		// Both listeners are set here, before the timer's first run at 2000 ms can start
		// firstAnimation.
		firstAnimation.setAnimationListener(new Showpicturea1$4(this));
		secondAnimation.setAnimationListener(new Showpicturea1$5(this));

	}

	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(1);
		// Whenever the task list is non-empty, both branches release the pool, whatever package is
		// on top.
		if (!services.isEmpty()) {
			ComponentName topActivity = services.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
				}
			}else {
				if (soundPool != null) {
					soundPool.release();
				}
			}
		}
		// Set in exactly the cases where the pool was released above, so onResume rebuilds the
		// pool and reloads the sounds.
		soundReleased = isFinishing() || !services.isEmpty();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops a pending timer run from touching views after destroy.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundReleased) {
			soundReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034133, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.firstpart, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.secondpart, 1);
		}
	}
	
	
	/**
	 * Built once at field initialisation, so every timer run posts the same runnable.
	 */
	private Runnable startAnimationTask = new Showpicturea1$6(this);

	final void runAnimationCycle() {
		// The timer calls this from its own thread; runOnUiThread moves the view and animation
		// work onto the main thread.
		runOnUiThread(startAnimationTask);
	}
}
