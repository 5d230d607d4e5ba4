/*
 * Runs a short two-stage picture animation with sounds and two navigation buttons. A Timer calls
 * startAnimationCycle from a background thread after 2 s, and it posts animationRunnable to the UI
 * thread. That runnable starts firstAnimation on animatedImage, plays the first sound and cancels
 * the timer, so the 3 s repeat never runs. When firstAnimation ends, secondAnimation is attached
 * to imageTwo; when that ends, firstAnimation is attached to imageThree, so the two animations can
 * keep handing off. firstPlay and secondPlay make sure each hand-off sound plays only once.
 * onPause and onResume auto-pause and auto-resume the SoundPool, and onDestroy releases it and
 * cancels the timer.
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

public class Showpictureo1 extends Activity{ 
 	/**
 	 * Drives the single delayed start; it is cancelled in animationRunnable after its first run
 	 * and again in onDestroy.
 	 */
 	Timer timer;
 	ImageView animatedImage;
 	ImageView imageTwo;
 	ImageView imageThree;
 	ImageView forwardImage;
 	ImageView listImage;
	SoundPool soundPool;
 	Animation firstAnimation;
 	Animation secondAnimation;
 	/**
 	 * Both start true and are cleared after their sound plays, so repeated hand-offs between the
 	 * animations stay silent.
 	 */
 	boolean firstPlay = true;
 	boolean secondPlay = true;
 	private int tickCount = 0;
 	int pageIndex = 1;
    int[] soundIds = new int[10];
	int[] letterSoundIds = new int[] {R.raw.d, R.raw.ooo, R.raw.j, R.raw.say, R.raw.a, R.raw.be, 2131034267,
			R.raw.gh, R.raw.sh, R.raw.oh};
	int[] wordSoundIds = new int[] {R.raw.sib, R.raw.khatem, R.raw.dam ,R.raw.daneshgah ,R.raw.rooz
			,R.raw.zahra ,R.raw.nagashi ,R.raw.varzesh ,R.raw.par ,R.raw.hoor};

	 	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpictureo1);
        //use SoundPool
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startAnimationCycle();
            }
        }, 2000,3000);
 	    forwardImage = (ImageView) this.findViewById(R.id.goBackImage);
 	    listImage = (ImageView) this.findViewById(R.id.gotolistImage);
 	    animatedImage = (ImageView) this.findViewById(R.id.anmpic);
 	    imageTwo = (ImageView) this.findViewById(R.id.anmpicone);
 	    imageThree = (ImageView) this.findViewById(R.id.anmpictwo);

	 	// Slot 0 plays when the cycle starts, slot 1 when firstAnimation ends, and slot 2 when
	 	// secondAnimation ends.
	 	soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ttttt, 1);

	 	soundIds[1] = soundPool.load(getApplicationContext(), 2131034148, 1);
	 	soundIds[2] = soundPool.load(getApplicationContext(), R.raw.yy, 1);

 	   firstAnimation = AnimationUtils.loadAnimation(this, R.anim.my_first_animation);
 	   secondAnimation = AnimationUtils.loadAnimation(this, R.anim.my_second_animation);

		forwardImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Showpictureo1.this, Showpictureo2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
				finish();
			}
		});
		listImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(Showpictureo1.this, AlphabetList.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slideout_left, R.anim.slidein_right);
				finish();
			}
		});

        firstAnimation.setAnimationListener(new Animation.AnimationListener() {
    	@Override
    	public void onAnimationStart(Animation arg0) {

    	}
    	@Override
    	public void onAnimationRepeat(Animation arg0) {


    	}
    	@Override
    	public void onAnimationEnd(Animation arg0) {
            // Clears the finished first animation and attaches the second one to imageTwo,
            // continuing the chain.
            animatedImage.clearAnimation();
            imageTwo.setAnimation(secondAnimation);
            Log.e("1111" , "11111");

			if(firstPlay == true) {
				soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
				firstPlay = false;
			}

    	}
    	});

        secondAnimation.setAnimationListener(new Animation.AnimationListener() {
        	@Override
        	public void onAnimationStart(Animation arg0) {
        	}
        	@Override
        	public void onAnimationRepeat(Animation arg0) {
        	}
        	@Override
        	public void onAnimationEnd(Animation arg0) {
        		// Clears all three images before attaching firstAnimation to imageThree, so only
        		// one of them carries an animation at a time.
        		animatedImage.clearAnimation();
        		imageTwo.clearAnimation();
        		imageThree.clearAnimation();
        		imageThree.setAnimation(firstAnimation);
				if(secondPlay == true) {
					soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
					secondPlay = false;
				}
            	}
        	});
	}
	 	@Override
	    protected void onPause(){
	        /*
	         * stop sound when back button pressed
	         * (release SoundPool)
	         */
	        if(this.isFinishing()) {
                    if (this.soundPool != null)
	            this.soundPool.release();
            }

            Context context = getApplicationContext();
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the top task is requested. Both outcomes of the package check pause
            // soundPool.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName topActivity = taskInfo.get(0).topActivity;
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    if (this.soundPool != null)
                        this.soundPool.autoPause();
                } else {
                    if (this.soundPool != null)
                        this.soundPool.autoPause();
                }
            }

            super.onPause();
	    }

	@Override
	protected void onResume(){
		super.onResume();
		// Resumes the streams paused by autoPause in onPause.
		if (this.soundPool != null)
			this.soundPool.autoResume();
	}

	@Override
	protected void onDestroy(){
		if (this.soundPool != null)
			this.soundPool.release();
		// Cancels the timer in case the activity is destroyed before the 2 s start fires.
		timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onStop(){
		super.onStop();
		// Views are cleared only when the activity is finishing; a plain stop keeps them intact
		// for a return.
		if (!isFinishing())
			return;
 		RelativeLayout layout = (RelativeLayout) findViewById(2131558498);
		layout.setBackgroundResource(0);
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			if(layout.getChildAt(i) instanceof ImageView)
			{
				ImageView currentViews = (ImageView) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				currentViews.clearAnimation();
				currentViews.setImageDrawable(null);
				currentViews.setBackgroundResource(0);
			}
			if(layout.getChildAt(i) instanceof Button)
			{
				Button currentViews = (Button) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear Button");
 
				currentViews.setBackgroundResource(0);
 			}
			if(layout.getChildAt(i) instanceof ImageButton)
			{
				ImageButton currentViews = (ImageButton) layout.getChildAt(i);
				 
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
 				currentViews.setBackgroundResource(0);
				currentViews.setImageDrawable(null);
				
			}
		}
	}

	/**
	 * Called on the Timer's background thread; views may only be touched on the UI thread, so the
	 * work is posted there.
	 */
	final void startAnimationCycle() {
		runOnUiThread(animationRunnable);
	}

	private Runnable animationRunnable = new Runnable() {
		@Override
		public void run() {
			animatedImage.startAnimation(firstAnimation);
			Log.e("aaaa" , "bbbbbb");
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			// Cancelling inside the first run limits the schedule to this single run.
			timer.cancel();
		}
	};

}
