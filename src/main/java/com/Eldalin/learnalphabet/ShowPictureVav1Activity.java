/*
 * Plays a three-image sequence with sounds. A java.util.Timer first fires after 2 s, and startTask
 * cancels the timer the first time it runs. startTask starts the first image's scale animation and
 * its sound on the UI thread. Each animation's end listener passes control on: the end of the
 * first attaches the second animation to the second image and plays the second sound, and the end
 * of the second attaches the third animation to the third image and plays the third sound.
 * secondSoundPending and thirdSoundPending let each of those sounds play at most once. Home opens
 * ShowPictureVav2Activity, and the reminder opens AlphabetList5Activity.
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

public class ShowPictureVav1Activity extends Activity{

	Timer timer;
    
	 SoundPool soundPool;
	 boolean soundPoolReleased = false;
	 Animation firstAnimation;
	 Animation secondAnimation;
	 Animation thirdAnimation;
	 int currentIndex = 1;
	 int[] soundIds = new int[10];
	 int[] firstImageIds = {2131034119, 2131034236, 2131034167, 2131034302, 2131034115, 2131034116, 2131034267,
			 2131034120, 2131034208, 2131034248};
	 int[] secondImageIds = {2131034139, 2131034165, 2131034170, 2131034171, 2131034172, 2131034177, 2131034202,
			 2131034213, 2131034265, 2131034344};
	 ImageView firstImage;
	 ImageView secondImage;
	 ImageView thirdImage;
	 private int counter = 0;
	    

	
	 /**
	  * Runs on the UI thread via scheduleFirstAnimation. Cancelling the timer here stops the 3 s
	  * repeat after the first run.
	  */
	 private Runnable startTask = new Runnable() {
			public void run() {

				firstImage.startAnimation(firstAnimation);
				Log.e("aaaa", "bbbbbb");
				soundPool.play(soundIds[0], 100, 100,
						1, 0, 1);
				timer.cancel();
				
			}
			
		};
		final void scheduleFirstAnimation() {
			// The TimerTask runs on the timer's background thread. View animations have to start
			// on the UI thread, so the task is posted there.
			runOnUiThread(startTask);

		}       
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_vav1);
        timer = new Timer(); 
 	    // First run after 2000 ms, then every 3000 ms until startTask cancels the timer.
 	    timer.schedule(new TimerTask() {               
 	    @Override
         public void run() {
          scheduleFirstAnimation();
         }
     }, 2000, 3000);
		  firstImage=(ImageView)findViewById(R.id.img_show_picture_sad_peli);
		  secondImage=(ImageView)findViewById(R.id.image_show_picture_sad_peli2);
		  thirdImage=(ImageView)findViewById(R.id.image_show_picture_sad_peli3);
		  soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
 		  soundIds[0] = soundPool.load(this.getApplicationContext(), R.raw.sad, 1);
  		  soundIds[1] = soundPool.load(this.getApplicationContext(), R.raw.peli, 1);
 		  soundIds[2] = soundPool.load(this.getApplicationContext(), R.raw.vav, 1);
		  // The first and third use the same resource but are separate Animation instances, so
		  // each has its own state and listener.
		  firstAnimation=AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj10);
		  secondAnimation=AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj5);
		  thirdAnimation=AnimationUtils.loadAnimation(this, R.anim.scale_animation_cgj10);
		
		ImageView imgHome = (ImageView) findViewById(R.id.img_home);
		ImageView imgReminder = (ImageView) findViewById(R.id.img_reminder);
		imgHome.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ShowPictureVav1Activity.this,ShowPictureVav2Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
				finish();
	
				
			}
		});
		
		
		
		imgReminder.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureVav1Activity.this,AlphabetList5Activity.class);		
				startActivity(intent);
	            overridePendingTransition(R.anim.fadeinposneg, R.anim.fadeoutposneg);
				finish();
	


			}
		});

		
		firstAnimation.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				firstImage.clearAnimation();
				// setAnimation only attaches the animation. It starts when the view is next drawn,
				// unlike startAnimation.
				secondImage.setAnimation(secondAnimation);
				Log.e("1111", "11111");
				// The flag stops the second sound from playing again if this listener fires more
				// than once.
				if (secondSoundPending){
				soundPool.play(soundIds[1], 100, 100,
						1, 0, 1);
				secondSoundPending=false;
				}
			}
				
		});
			
			secondAnimation.setAnimationListener(new Animation.AnimationListener(){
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
					thirdImage.setAnimation(thirdAnimation);

					if (thirdSoundPending){
					soundPool.play(soundIds[2], 100, 100,
							1, 0, 1);
					thirdSoundPending=false;
					}
					
				}
					
			});
	
	}
	/**
	 * These field initializers run before onCreate, so both flags are already true when the first
	 * animation callback arrives.
	 */
	boolean secondSoundPending=true;
	boolean thirdSoundPending=true;
	@Override
	protected void onPause() {
		// The timer is cancelled here only on finish. Otherwise only startTask's own cancel stops
		// it.
		if (isFinishing()){
		timer.cancel();
		if (soundPool != null)
			soundPool.release();
		}
		Context context = getApplicationContext(); 
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List < ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(1); 
		if(!taskInfo.isEmpty()) { 
		         ComponentName topActivity = taskInfo.get(0).topActivity; 
		         if(!topActivity.getPackageName().equals(context.getPackageName())) { 
		             if (soundPool != null)
		            		soundPool.release();
		         }else  {
		        	 if (soundPool != null)
		        		soundPool.release();
		             
		         } 
		         soundPoolReleased = true;
		} 
		
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the three sounds in the same order, so soundIds 0 to 2 keep their meaning.
		if (soundPoolReleased) {
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(this.getApplicationContext(), R.raw.sad, 1);
			soundIds[1] = soundPool.load(this.getApplicationContext(), R.raw.peli, 1);
			soundIds[2] = soundPool.load(this.getApplicationContext(), R.raw.vav, 1);
			soundPoolReleased = false;
		}
	}


	@Override
	protected void onStop(){
		super.onStop();
		if (!isFinishing())
			return;

	    // Clears only the direct children of RelativeLayout073. An ImageButton also matches the
	    // ImageView check, so both of those blocks run for it.
	    RelativeLayout rl=(RelativeLayout)findViewById(R.id.RelativeLayout073);
	    rl.setBackgroundResource(0);
       for (int i=0; i<rl.getChildCount(); i++)
       {
          
           if (rl.getChildAt(i) instanceof ImageView)
           {
               ImageView iv=(ImageView)rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear ImageView");
               iv.clearAnimation();
              
               iv.setImageDrawable(null);
               iv.setBackgroundResource(0);
           }
           if (rl.getChildAt(i) instanceof Button)
           {
               Button b=(Button)rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear Button");
             
               b.setBackgroundResource(0);
           }
           if (rl.getChildAt(i) instanceof ImageButton)
           {
               ImageButton ib=(ImageButton)rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear ImageButton");
             
               ib.setBackgroundResource(0);
               ib.setImageDrawable(null);
           }
       }

	
	}
	
}
