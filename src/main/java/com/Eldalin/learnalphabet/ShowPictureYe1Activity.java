/*
 * Plays a three-picture, three-sound sequence once: about two seconds after creation a timer posts
 * a task to the UI thread that starts firstAnim on the first picture and plays the first sound,
 * and each of the first two animations' end listeners hands off to the next picture and plays the
 * next sound. The sounds live in a SoundPool that onPause releases and onResume reloads, with
 * soundPoolReleased linking the two. The buttons move to the next or previous screen and finish
 * this one, and onStop frees images only when finishing.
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

public class ShowPictureYe1Activity extends Activity{
	
	/**
	 * Run in a chain on picture1, picture2 and picture3; thirdAnim has no listener, so the chain
	 * ends with it.
	 */
	Animation firstAnim, secondAnim, thirdAnim;
	ImageView picture1, picture2, picture3;
	SoundPool soundPool;
	/**
	 * Set when onPause releases the pool, so that onResume builds and loads a fresh one.
	 */
	boolean soundPoolReleased = false;
	Timer timer;
	/**
	 * Each of the two later sounds plays at most once, even if its animation ends again.
	 */
	boolean firstSoundPending = true;
	boolean secondSoundPending = true;
	private int counter = 0;
	int index = 1;

	int[] soundIds = new int[10];
	
	int[] resIdsFirst = {2131034119 , 2131034236 , 2131034167 , 
							2131034302 , 2131034115 , 2131034116 , 
							2131034267 , 2131034120 , 2131034208 , 
							2131034248};
	
	int[] resIdsSecond = {2131034139 , 2131034165 , 2131034170 , 
							2131034171 , 2131034172 , 2131034177 , 
							2131034202 , 2131034213 , 2131034265 , 
							2131034344};
	
	/**
	 * Starts the chain with the first sound, then cancels the timer so its three-second repeat
	 * does not post this task again.
	 */
	private Runnable startAnimationTask = new Runnable() {
		
		@Override
		public void run() {
			picture1.startAnimation(firstAnim);
			Log.e("aaaa", "bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			timer.cancel();
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_show_picture_ye1);
		
		timer =  new Timer();
		// First tick after 2000 ms, then every 3000 ms until the task above cancels the timer; the
		// task reaches the views through runOnUiThread, after onCreate has assigned them.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				startAnimation();
			}
		}, 2000, 3000);
		
		picture1 = (ImageView) findViewById(R.id.imageView1);
		picture2 = (ImageView) findViewById(R.id.imageView2);
		picture3 = (ImageView) findViewById(R.id.imageView3);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		soundIds[0] = (soundPool.load(getApplicationContext(), R.raw.sound_01_32 , 1));
		soundIds[1] = (soundPool.load(getApplicationContext(), R.raw.sound_02_32 , 1));
		soundIds[2] = (soundPool.load(getApplicationContext(), R.raw.sound_03_32 , 1));
		
		firstAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		secondAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		thirdAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		
		ImageView nextButton = (ImageView) findViewById(R.id.btnNext);
		ImageView backButton = (ImageView) findViewById(R.id.btnClose);
		
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureYe1Activity.this,
						ShowPictureYe2Activity.class);
				ShowPictureYe1Activity.this.startActivity(intent);
				overridePendingTransition(R.anim.enter, R.anim.exit);
				finish();
			}// finish OnClick
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureYe1Activity.this,
						AlphabetList5Activity.class);
				ShowPictureYe1Activity.this.startActivity(intent);
				overridePendingTransition(R.anim.finishenter, R.anim.finishexit);
				finish();
			}// finish OnClick
		});
		
		firstAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				picture1.clearAnimation();
				// secondAnim is attached with setAnimation rather than startAnimation, and its own
				// end listener carries the chain on to picture3.
				picture2.setAnimation(secondAnim);
				Log.e("1111", "11111");
				
				if (firstSoundPending){
					soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
					firstSoundPending = false;
				}
			}
		});
		
		secondAnim.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				// All three are cleared before thirdAnim is attached to picture3, the last step.
				picture1.clearAnimation();
				picture2.clearAnimation();
				picture3.clearAnimation();
				
				picture3.setAnimation(thirdAnim);

				if (secondSoundPending){
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
					secondSoundPending = false;
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// On a final pause, also stop the timer so no further ticks post the start task.
		if ( isFinishing() && soundPool != null ){
			soundPool.release();
			timer.cancel();
		}
		Context context = getApplicationContext();
		ActivityManager mngr = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskList = mngr
				.getRunningTasks(1);
		// If the running-task list has an entry, a non-null pool is released whichever package is
		// on top and the flag is set; an empty list leaves the pool and the flag as they are.
		if (!taskList.isEmpty()) {
			ComponentName componentInfo = taskList.get(0).topActivity;
			if (componentInfo.getPackageName().equals(context.getPackageName())) {
				if ( soundPool != null )
					soundPool.release();
			}else{
				if ( soundPool != null )
					soundPool.release();
			}
			soundPoolReleased = true;
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the pool and reloads the same three sounds; the new ids replace the old ones in
		// soundIds.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = (soundPool.load(getApplicationContext(), R.raw.sound_01_32 , 1));
			soundIds[1] = (soundPool.load(getApplicationContext(), R.raw.sound_02_32 , 1));
			soundIds[2] = (soundPool.load(getApplicationContext(), R.raw.sound_03_32 , 1));
			soundPoolReleased = false;
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Cleanup runs only when the activity is going away for good.
		if (!isFinishing())
			return;
		
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.MainRelativeLayout);
		
		layout.setBackgroundResource(0);
		
		// Drops images and backgrounds from the layout's direct children so they stop holding
		// bitmaps; an ImageButton matches both the ImageView and the ImageButton check.
		for(int i =0; i < layout.getChildCount(); i++){
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView img =(ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				img.clearAnimation();
				img.setImageDrawable(null);
				img.setBackgroundResource(0);
			}
			
			if (layout.getChildAt(i) instanceof Button) {
				Button b =(Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				b.setBackgroundResource(0);
			}
			
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton ib =(ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				ib.setBackgroundResource(0);
				ib.setImageDrawable(null);
			}
		}
	}
	
	/**
	 * Called from the timer thread; the task touches views, so it is handed to the UI thread.
	 */
	final void startAnimation() {
		runOnUiThread(startAnimationTask);
	}

}
