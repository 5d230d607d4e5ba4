/*
 * Shows the same kind of timed three-image sequence with sounds, with buttons to the next picture
 * screen and to an alphabet list. The first timer run posts work to the UI thread, which starts
 * the intro animation on the first image. Each animation's end listener attaches the next
 * animation to the next image and plays one sound, guarded by a flag so each sound plays once. The
 * chain stops at the third image because its animation has no listener. When onPause finds a
 * running task, it releases the sound pool and sets a flag, so onResume rebuilds the pool and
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

public class ShowPicture_che_1 extends Activity {

	ImageView firstImage ; 
	ImageView secondImage ; 
	ImageView thirdImage ;

	Animation introAnimation ;
	Animation transitionAnimation ; 
	/**
	 * Loaded from the same resource as introAnimation but as a separate instance with no listener,
	 * so its end triggers nothing.
	 */
	Animation returnAnimation;

	SoundPool soundPool;

	boolean firstSoundPending = true;
	boolean secondSoundPending = true;


	Timer timer;

	/**
	 * Set by onPause when it releases the pool; onResume then creates a new pool and clears the
	 * flag.
	 */
	private boolean soundPoolReleased = false;

	private int counter = 0;

	int playCount = 1 ;

	int [] soundIds=new int[10];

	int [] pictureIds={
			2131034119,
			2131034236,
			2131034167,
			2131034302,
			2131034115,
			2131034116,
			2131034267,
			2131034120,
			2131034208,
			2131034248
	};

	int [] letterIds ={
			2131034139,
			2131034165,
			2131034170,
			2131034171,
			2131034172,
			2131034177,
			2131034202,
			2131034213,
			2131034265,
			2131034344

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903104);

		// Runs once after 2000 ms and every 3000 ms after that, until the UI-thread task cancels
		// the timer.
		timer = new Timer();
		timer.schedule(new TimerTask(){
			public void run() {
				startPictureAnimation();
			}
		}, 2000, 3000);

		firstImage = (ImageView)findViewById(2131558509);
		secondImage = (ImageView)findViewById(R.id.BeImage);
		thirdImage = (ImageView)findViewById(2131558719);

		// Allows 10 simultaneous streams on the music stream; load is asynchronous, so an early
		// play may be silent.
		soundPool = new SoundPool(10,  AudioManager.STREAM_MUSIC, 0);

		soundIds[0] = soundPool.load(getApplicationContext(), 2131034149, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034291, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034118, 1);

		introAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		transitionAnimation = AnimationUtils.loadAnimation(this, 2130903254);
		
		returnAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		
		ImageView nextButton= (ImageView)findViewById(R.id.button1);
		ImageView alphabetButton=(ImageView)findViewById(R.id.button2);
		nextButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent= new Intent(ShowPicture_che_1.this, ShowPictureChe2Activity.class);
						startActivity(intent);
						overridePendingTransition(2130903235, 2130903237);
						// finish() makes isFinishing() true, so onStop clears the layout's
						// drawables.
						finish();

					}
				});

				alphabetButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent= new Intent(ShowPicture_che_1.this, AlphabetList2Activity.class);
						startActivity(intent);
						overridePendingTransition(2130903238, 2130903236);
						finish();

					}
				});


		introAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation only attaches the transition, which starts when the second image is
				// next drawn.
				secondImage.setAnimation(transitionAnimation);
				Log.e("1111","11111");

				if(firstSoundPending){
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
					firstSoundPending = false;
				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {
			}
		});
		transitionAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				secondImage.clearAnimation();
				thirdImage.clearAnimation();
				// Ends the chain, since returnAnimation carries no listener.
				thirdImage.setAnimation(returnAnimation);

				if(secondSoundPending){
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
					secondSoundPending = false;
				}
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}

			@Override
			public void onAnimationStart(Animation arg0) {

			}
		});

	}

	@Override
	protected void onPause() {
		if(isFinishing() && soundPool!=null){
			soundPool.release();
		}
		Context mContext = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
		    // Set whenever the task list is non-empty, because both branches below release the
		    // pool whether or not the activity is finishing.
		    soundPoolReleased = true;
		    ComponentName topActivity = taskInfo.get(0).topActivity;
		    if (!topActivity.getPackageName().equals(mContext.getPackageName())) {
		        if(soundPool!=null)
		        	soundPool.release();
		    }else{
		    	if(soundPool!=null)
		        	soundPool.release();
		    }
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Cancelling covers an activity that closes before its first timer run; cancel may be
		// repeated without effect.
		if(timer!=null)
			timer.cancel();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// False on the first resume after onCreate, so the pool built there is kept.
		if (soundPoolReleased) {
			// A released pool can no longer play, so a new one replaces it, and the new load calls
			// overwrite soundIds with fresh ids.
			soundPool = new SoundPool(10,  AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034149, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034291, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034118, 1);
			soundPoolReleased = false;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		// Unless the activity is finishing, the drawables stay for its return.
		if(!isFinishing())
			return;
		// Drop backgrounds, images and animations held by the layout's children
		RelativeLayout rl=(RelativeLayout)findViewById(2131558498);
		rl.setBackgroundResource(0);

		for( int i=0; i<rl.getChildCount(); i++){
			// ImageButton extends ImageView, so an ImageButton child matches both this check and
			// the last one.
			if(rl.getChildAt(i) instanceof ImageView){
				ImageView iv=(ImageView)rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				iv.clearAnimation();
				iv.setImageDrawable(null);
				iv.setBackgroundResource(0);
			}

			if(rl.getChildAt(i) instanceof Button){
				Button bt=(Button)rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				bt.setBackgroundResource(0);
			}

			if(rl.getChildAt(i) instanceof ImageButton){
				ImageButton ibt=(ImageButton)rl.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				ibt.setBackgroundResource(0);
				ibt.setImageDrawable(null);
			}

		}

	}
	final void startPictureAnimation(){
		// Views must be changed on the UI thread, so the timer thread only posts the runnable.
		runOnUiThread(startAnimationTask);
	}
	private Runnable startAnimationTask=new Runnable() {
		@Override
		public void run() {
			firstImage.startAnimation(introAnimation);
			Log.e("aaaa","bbbbbb");
			// Uses whichever pool and ids onCreate or the latest onResume set up.
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			// Cancelling stops further timer runs once the first one reaches the UI thread.
			timer.cancel();
		}
	};
}
