/*
 * Shows three images that animate one after another, each with its own sound. A timer fires after
 * 2000 ms and posts startAnimationTask to the UI thread, which starts the first image's animation,
 * plays the first sound and cancels the timer. The end of each animation clears the finished one,
 * attaches the next image's animation and plays the next sound once, guarded by the pending flags.
 * The forward and back image views open the neighbouring activities and finish this one. The sound
 * pool is released in onPause and rebuilt in onResume when soundPoolReleased is set.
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

public class ShowPictureGaf1Activity extends Activity {

	ImageView firstImage;
	ImageView secondImage;
	ImageView thirdImage;

	SoundPool soundPool;
	/**
	 * Set in onPause whenever a running task is reported; onResume then creates a new pool,
	 * reloads the three sounds and clears the flag.
	 */
	boolean soundPoolReleased = false;
	
	Animation firstAnimation,secondAnimation,thirdAnimation;
	
	/**
	 * Each flag lets its sound play at most once per activity instance, even if the end callback
	 * fires again.
	 */
	boolean secondSoundPending = true;
	boolean thirdSoundPending = true;
	
	
	/////////////////////////// sound
		private int pendingIndex = 0;
	int stage = 1;
	/**
	 * Holds the sample ids returned by SoundPool.load; only slots 0 to 2 are filled and played.
	 */
	int[] soundIds = new int[10];
	


	int[] wordSoundIds = { 2131034119, 2131034236,
			2131034167, 2131034302, 2131034115, 2131034116, 2131034267,
			2131034120, 2131034208, 2131034248 };

	int[] letterSoundIds = { 2131034139, 2131034165, 2131034170, 2131034171,
			2131034172, 2131034177, 2131034202, 2131034213, 2131034265,
			2131034344 };

	
	private Runnable startAnimationTask = new Runnable() {
		  public void run() {
			  firstImage.startAnimation(firstAnimation);
			  Log.e("aaaa", "bbbbbb");
			  // Priority 1, loop 0 (play once), rate 1 (normal speed).
			  soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
			  
			  // The schedule repeats every 3000 ms, so cancelling here makes the 3000 ms period
			  // matter only if this task has not run by then.
			  timer.cancel();
		  }
		};
		
		Timer timer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903112);


		timer = new Timer();
		timer.schedule(new TimerTask() {          
	@Override
	public void run() {
	  startPictureAnimation();
	}
		}, 2000, 3000);
		
		
		firstImage = (ImageView) findViewById(R.id.imageView1);
		secondImage = (ImageView) findViewById(R.id.imageView2);
		thirdImage = (ImageView) findViewById(R.id.imageView3);
		
		
		// Up to 10 streams at once on the music stream; loads finish asynchronously, and a play
		// call made before its sample has loaded produces no sound.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		
		
		//load the resource
		soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034303, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034186, 1);
		
		firstAnimation = AnimationUtils.loadAnimation(this, 2130903253);
		secondAnimation = AnimationUtils.loadAnimation(this, 2130903254);
		// A separate instance from the same resource as firstAnimation, so the listener set on
		// firstAnimation does not fire when the third image animates.
		thirdAnimation = AnimationUtils.loadAnimation(this, 2130903253);
				

		final ImageView nextButton = (ImageView) findViewById(R.id.forwardButton);
		final ImageView previousButton = (ImageView) findViewById(R.id.backButton);

		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Moves on to the next screen with a custom transition and finishes this activity,
				// so going back requires that screen's own back button.
				Intent intent = new Intent(ShowPictureGaf1Activity.this,ShowPictureGaf2Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903235,
						2130903237);
				finish();
			}
		});

		previousButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureGaf1Activity.this,AlphabetList4Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238,
						2130903236);
				finish();
			}
		});
		

		firstAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				
				firstImage.clearAnimation();  
				// The second animation is attached here, only after the first has ended, which
				// chains the images in order.
				secondImage.setAnimation(secondAnimation); 
				Log.e("1111", "11111");
				  if (secondSoundPending) {
					  soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
					  secondSoundPending = false;
				  }
				
			}
		});
		
		secondAnimation.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {

			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				
				// All three are cleared before the third animation is attached, so only the third
				// image keeps an animation.
				firstImage.clearAnimation();  
				secondImage.clearAnimation(); 
				thirdImage.clearAnimation();
				thirdImage.setAnimation(thirdAnimation);
				  if (thirdSoundPending) {
					  soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
					  thirdSoundPending = false;
				  }
			}
		});

	}

	
	/**
	 * Called from the timer thread; runOnUiThread is needed because views may only be changed on
	 * the UI thread.
	 */
	final void startPictureAnimation() {
		  runOnUiThread(startAnimationTask);
		  
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034244, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034303, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034186, 1);
			soundPoolReleased = false;
		}
	}
	
	@Override
	protected void onPause() {
		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();

		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = activityManager
				.getRunningTasks(1);
		// With a task reported, both branches release the pool whether or not the top activity is
		// in this package, and the flag makes onResume rebuild it.
		if (!tasks.isEmpty()) {
			soundPoolReleased = true;
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null) {
					soundPool.release();
				}
			} else {
				if (soundPool != null) {
					soundPool.release();
				}
			}
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the timer if the activity is destroyed before the delayed task has run and
		// cancelled it.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}
	
	/**
	 * Clears drawables and backgrounds of the direct children of the main layout only; nested
	 * views keep theirs. This runs after super.onStop(), only when the activity is finishing.
	 */
	@Override
	 protected void onStop() {
	  super.onStop();
	  if (!isFinishing()) {
		  return;
	  }

	  RelativeLayout mainView = (RelativeLayout)findViewById(R.id.activityMainLayout);
	  mainView.setBackgroundResource(0);

	  for(int i=0; i<mainView.getChildCount();i++)
	  {

	      // These checks are independent ifs, and ImageButton extends ImageView, so an ImageButton
	      // child passes through both the ImageView and the ImageButton branches.
	      if(mainView.getChildAt(i) instanceof ImageView)
	      {
	          ImageView imagview = (ImageView)mainView.getChildAt(i);
	          Log.e(this.getClass().getSimpleName(),"clear ImageView");
	          imagview.clearAnimation();
	          imagview.setImageDrawable(null);
	          imagview.setBackgroundResource(0);
	      }

	      if(mainView.getChildAt(i) instanceof Button)
	      {
	    	  Button button = (Button)mainView.getChildAt(i);
	          Log.e(this.getClass().getSimpleName(),"clear Button");
	          button.setBackgroundResource(0);
	      }

	      if(mainView.getChildAt(i) instanceof ImageButton)
	      {
	          ImageButton imagbut = (ImageButton)mainView.getChildAt(i);
	          Log.e(this.getClass().getSimpleName(),"clear ImageButton");
	          imagbut.setBackgroundResource(0);    
	          imagbut.setImageDrawable(null);
	      }       
	
	  }}

}
