/*
 * Plays a timed three-image sequence with sounds, and offers two buttons that leave for other
 * screens. The first timer run hands work to the UI thread, which starts the intro animation on
 * the first image and plays the first sound. The intro animation's end listener attaches the
 * transition animation to the second image and plays the second sound. The transition's end
 * listener gives the third image the intro animation again and plays the third sound. Two flags
 * limit those later sounds to one play each, while the lifecycle methods release the sound pool,
 * stop the timer and clear drawables.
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

public class ShowPicture_be_1 extends Activity {

	ImageView firstImage ; 
	ImageView secondImage ; 
	ImageView thirdImage ;
	ImageView nextButton;
	ImageView alphabetButton;

	Animation introAnimation ;
	Animation transitionAnimation ; 

	SoundPool soundPool;

	/**
	 * Cleared once the intro animation's end plays soundIds[1], so later ends of that animation
	 * skip the sound.
	 */
	boolean firstSoundPending = true;
	boolean secondSoundPending = true;

	Timer timer;

	private int counter = 0;

	int playCount = 1 ;

	/**
	 * Only indices 0 to 2 are filled, and they hold pool ids returned by SoundPool.load.
	 */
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
		setContentView(2130903103);

		timer = new Timer();
		// Runs on the Timer's background thread after 2000 ms and then every 3000 ms, until
		// startAnimationTask cancels the timer.
		timer.schedule(new TimerTask(){
			public void run() {
				startPictureAnimation();
			}
		}, 2000, 3000);

		nextButton = (ImageView)findViewById(R.id.button1);
		alphabetButton=(ImageView)findViewById(R.id.button2);

		firstImage = (ImageView)findViewById(R.id.FirstButton);
		secondImage = (ImageView)findViewById(R.id.SecondImage);
		thirdImage = (ImageView)findViewById(R.id.ThirdImage);

		// Allows up to 10 simultaneous streams on the music stream; loading is asynchronous, so a
		// play issued before a load completes may be silent.
		soundPool = new SoundPool(10,  AudioManager.STREAM_MUSIC, 0);

		soundIds[0] = soundPool.load(getApplicationContext(), 2131034133, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034229, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034142, 1);

		introAnimation = AnimationUtils.loadAnimation(this, 2130903253);

		transitionAnimation = AnimationUtils.loadAnimation(this, 2130903254);


		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent= new Intent(ShowPicture_be_1.this, Showpicture_be_2.class);
				startActivity(intent);
				overridePendingTransition(2130903235, 2130903237);
				// finish() makes isFinishing() true, so onPause and onStop then take their release
				// and cleanup paths.
				finish();

			}
		});

		alphabetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent= new Intent(ShowPicture_be_1.this, AlphabetList.class);
				startActivity(intent);
				overridePendingTransition(2130903238, 2130903236);
				finish();

			}
		});


		introAnimation.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation only attaches the transition, which starts once the second image is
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
				// Reuses introAnimation, whose listener stays attached, so when this run ends the
				// intro handler above runs again and reattaches the transition; the flags keep
				// both sounds from replaying.
				thirdImage.setAnimation(introAnimation);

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
	protected void onStop() {
		super.onStop();
		// A stopped activity that is not finishing keeps its drawables for when it comes back.
		if(!isFinishing()) return;
		// Drop backgrounds, images and animations held by the layout's children
		RelativeLayout rl=(RelativeLayout)findViewById(R.id.rl_activity_be_1);
		rl.setBackgroundResource(0);

		for( int i=0; i<rl.getChildCount(); i++){
			// ImageButton extends ImageView, so an ImageButton child passes both this check and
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

	@Override
	protected void onPause() {
		
		// Both branches below also release the pool only when the activity is finishing.
		if(isFinishing() && soundPool!=null){
			soundPool.release();
		}
		Context mContext = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
		    ComponentName topActivity = taskInfo.get(0).topActivity;
		    if (!topActivity.getPackageName().equals(mContext.getPackageName())) {
		        if(soundPool!=null && isFinishing())
		        	soundPool.release();
		    }else{
		    	if(soundPool!=null && isFinishing())
		        	soundPool.release();
		    }
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The finishing case was already released in onPause, so this covers destruction without
		// finishing, such as a configuration change.
		if(!isFinishing() && soundPool!=null){
			soundPool.release();
		}
		// Also stops the schedule when the activity goes away before the first run reaches the UI
		// thread.
		timer.cancel();
		super.onDestroy();
	}

	final void startPictureAnimation(){
		// Views may only be touched on the UI thread, so the timer thread just posts the runnable.
		runOnUiThread(startAnimationTask);
	}
	private Runnable startAnimationTask=new Runnable() {
		@Override
		public void run() {
			firstImage.startAnimation(introAnimation);
			Log.e("aaaa","bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			// Stops further timer runs once the first one has reached the UI thread.
			timer.cancel();
		}
	};

}
