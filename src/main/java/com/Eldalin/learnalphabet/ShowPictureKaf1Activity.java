/*
 * Plays a three-stage picture intro and offers two arrows that leave the screen. A Timer fires
 * 2000 ms after creation and hands off to the UI thread, which slides in the top image and plays
 * the first sound. The end of that slide attaches a fade-in to the middle image with a second
 * sound, and the end of the fade attaches a slide-in to the bottom image with a third sound. The
 * SoundPool and its load ids in soundIds are shared by all stages; onPause releases the pool and
 * sets soundpoolReleased, and onResume rebuilds it when that flag is set.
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

public class ShowPictureKaf1Activity extends Activity {
	ImageView topImage,middleImage,bottomImage;
	/**
	 * first and third load the same slidein resource, but as separate instances, so the top and
	 * bottom images do not share one animation's state.
	 */
	Animation first,second,third;
	SoundPool sp;
	/**
	 * One-shot guards for the first stage's end and for the second stage's end, so each later
	 * sound plays at most once even if its listener fires again.
	 */
	boolean soundpooltopBackground=true;
	boolean soundpoolBottomBackground=true;
	
	/**
	 * The posted runnable cancels this timer, which discards its scheduled task, so the start
	 * sequence runs once.
	 */
	Timer myTimer;
	/**
	 * Set in onPause and cleared in onResume after the pool has been rebuilt.
	 */
	boolean soundpoolReleased=false;
	private int currentIndex=0;
	int step=1;
	
	/**
	 * Only slots 0 to 2 are filled, one per stage; the rest keep 0.
	 */
	int[] soundIds = new int[10];

	// Starts the top image animation with its sound, then stops the timer.
	private Runnable startAnimationRunnable = new Runnable() {
		public void run() {
			topImage.startAnimation(first);
		
			Log.e("aaaa", "bbbbbb");
		// Plays the first sound once (loop 0) at rate 1 with priority 1.
		sp.play(soundIds[0], 100, 100, 1, 0, 1);
			myTimer.cancel();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_showpicturekaf1);
		myTimer = new Timer();
	    // First run after 2000 ms, then every 3000 ms until the runnable cancels the timer.
	    myTimer.schedule(new Task(), 2000, 3000);
	    topImage=(ImageView)findViewById(R.id.imageView1);
	    middleImage=(ImageView)findViewById(R.id.imageView2);
	    bottomImage=(ImageView)findViewById(R.id.imageView3);
	    

	    	// Up to 10 streams at once on the music stream.
	    	sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	    	   
	    	    // load returns an id right away while decoding continues in the background; the
	    	    // stages play by these ids.
	    	    soundIds[0]=sp.load(getApplicationContext(), R.raw.kako, 1);
	    	    
	    	    soundIds[1]=sp.load(getApplicationContext(), R.raw.kesh, 1);
	    	    
	    	    soundIds[2]=sp.load(getApplicationContext(), R.raw.kafsound, 1);
	    	    	    
	    
		first = AnimationUtils.loadAnimation(this, R.anim.slidein);
		second = AnimationUtils.loadAnimation(this, R.anim.fadein);
		third = AnimationUtils.loadAnimation(this, R.anim.slidein);
	
		ImageView button1 = (ImageView) findViewById(R.id.arrow1);
		ImageView button2 = (ImageView) findViewById(R.id.arrow2);
		// Moves forward to ShowPictureKaf2Activity and finishes this screen, so Back does not
		// return to it.
		button1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intentr = null;
				intentr = new Intent(ShowPictureKaf1Activity.this,
						ShowPictureKaf2Activity.class);
				startActivity(intentr);
				overridePendingTransition(R.anim.activitymovefromleft,
						R.anim.activitymovetoright);
				ShowPictureKaf1Activity.this.finish();
			}
		});
		// Moves back to AlphabetList4Activity with the opposite slide and finishes this screen.
		button2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intentl = new Intent(ShowPictureKaf1Activity.this,
						AlphabetList4Activity.class);
				startActivity(intentl);
				overridePendingTransition(R.anim.activitymovefromright,
						R.anim.activitymovetoleft);
				ShowPictureKaf1Activity.this.finish();
			}
		});	
    
		
		first.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				topImage.clearAnimation();
				// setAnimation only attaches the fade-in; it does not call startAnimation on the
				// middle image.
				middleImage.setAnimation(second);
				Log.e("1111","11111");
				if(soundpooltopBackground){
					sp.play(soundIds[1], 100, 100, 1, 0, 1);
					soundpooltopBackground=false;
				}
			}
		});
		
       second.setAnimationListener(new AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				topImage.clearAnimation();
				middleImage.clearAnimation();
				bottomImage.clearAnimation();
				
				// The bottom image gets the slide-in here, the last stage; third has no listener,
				// so nothing follows it.
				bottomImage.setAnimation(third);
				if(soundpoolBottomBackground){
					sp.play(soundIds[2], 100, 100, 1, 0, 1);		
					soundpoolBottomBackground=false;
				}
				
			}
		});

	}

	
	@Override
	protected void onStop() {
		super.onStop();
		// A stop that is not a finish keeps the drawables, so the screen can be shown again
		// without reloading them.
		if(!isFinishing())
			return;
		
		// Release backgrounds, images and animations of the layout's children.
		RelativeLayout view = (RelativeLayout)findViewById(R.id.rl_ShowPicture_Alphabetk1);
	    view.setBackgroundResource(0);
	    // The type checks are independent; an ImageButton is also an ImageView, so it passes both
	    // the first and the third check.
	    for(int p=0;p<view.getChildCount();p++){
	    	
	    	if(view.getChildAt(p) instanceof ImageView){
	    		ImageView img = (ImageView)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear ImageView");
	    		img.clearAnimation();
	    		img.setImageDrawable(null);
	    		img.setBackgroundResource(0);
	    	}
	    	if(view.getChildAt(p) instanceof Button){
	    		Button btn = (Button)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear Button");
	    		btn.setBackgroundResource(0);
	    		
	    	}
	    	if(view.getChildAt(p) instanceof ImageButton){
	    		ImageButton imgbtn = (ImageButton)view.getChildAt(p);
	    		Log.e(this.getClass().getSimpleName(), "clear ImageButton");
	    		imgbtn.setBackgroundResource(0);
	    		imgbtn.setImageDrawable(null);
	    	}
	    	
	    }
	    
	}
	

	@Override
	protected void onPause() {
	    // Cancelling the timer on finish keeps its task from posting work after the screen is
	    // gone.
	    if (isFinishing()){
	    	myTimer.cancel();
	    	if(sp!=null){
	    	sp.release();
	    	}
	    }
		Context context = getApplicationContext();
	    ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
	    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
	    // Both branches release the pool, so the result is the same whichever package is on top.
	    if (!taskInfo.isEmpty()) {
	        ComponentName topActivity = taskInfo.get(0).topActivity;
	        if (!topActivity.getPackageName().equals(context.getPackageName())) {
	        	if(sp!=null)
	        	sp.release();
	        }
	        else{
	        	if(sp!=null)
	        	sp.release();
	        }
	    }
	    soundpoolReleased=true;
	    super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads the same three sounds into a new pool; the new load ids replace the old ones in
		// soundIds.
		if(soundpoolReleased){
			sp.release();
			sp = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0]=sp.load(getApplicationContext(), R.raw.kako, 1);
			soundIds[1]=sp.load(getApplicationContext(), R.raw.kesh, 1);
			soundIds[2]=sp.load(getApplicationContext(), R.raw.kafsound, 1);
			soundpoolReleased=false;
		}
	}

	
	
	/**
	 * Runs on the Timer's own thread, so it touches no views and only forwards to startAnimations.
	 */
	class Task extends TimerTask {
		public void run() {
			startAnimations();
		}
	}
	
	
	final void startAnimations() {
		// Views may only be changed on the UI thread, hence the post instead of a direct call.
		runOnUiThread(startAnimationRunnable);
	}
	
}
