/*
 * Runs a timed zoom slideshow. Once the picture container has been laid out and 1.5 s have passed,
 * showPicture grows a shared overlay ImageView from a thumbnail's on-screen rectangle to fill the
 * framesPic frame, plays a sound, sets a caption, and after a per-image pause shrinks the overlay
 * back. When the shrink ends, showPicture calls itself with the next image and the next thumbnail,
 * stepping through the five entries of imageIds. Index i of imageIds, soundIds and captions belong
 * together, so the three arrays must keep the same order. onPause releases the SoundPool and sets
 * soundPoolReleased so onResume reloads the sounds, and onStop strips drawables only when the
 * activity is finishing.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

public class ShowPictureTe2Activity extends Activity{
	SoundPool soundPool;
	/**
	 * Only indexes 0 to 4 are filled. Each holds the SoundPool id of the sound paired with
	 * imageIds at the same index.
	 */
	int[] soundIds = new int[10];
	int[] imageIds;
	View firstPictureView;
	View secondPictureView;
	View thirdPictureView;
	View fourthPictureView;
	View pictureContainer;
	 private int longAnimTime;
	 private MediaPlayer mediaPlayer;
	 TextView captionView;
	 String[] captions;
	 /**
	  * Refers to the AnimatorSet started most recently in showPicture. The end and cancel
	  * listeners set it back to null.
	  */
	 Animator currentAnimator;
	 /**
	  * Set by onPause when it releases the pool. onResume reads it to decide whether to build a
	  * new pool.
	  */
	 boolean soundPoolReleased;
	
	@Override
	protected void onStop(){
		super.onStop();

		// A stop that is not finishing returns early, so the views keep their drawables if the
		// user comes back.
		if (!isFinishing()) return;
	    // Drops backgrounds and drawables of framesPic's direct children when finishing. The checks
	    // are not exclusive: an ImageButton also matches ImageView, and every child matches View
	    // last. Nested layouts are cleared only one level deep.
	    FrameLayout rl=(FrameLayout)findViewById(R.id.framesPic);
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
           if (rl.getChildAt(i) instanceof RelativeLayout)
           {
               RelativeLayout rl1=(RelativeLayout)rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear rl");
             
             
               rl1.setBackgroundResource(0);
               for (int j=0;j<rl1.getChildCount();j++)
               {
                   if (rl1.getChildAt(j) instanceof ImageView)
                   {
                       ImageView iv=(ImageView)rl1.getChildAt(j);
                       Log.e(getClass().getSimpleName(),"clear ImageView in rl");
                      
                       iv.setBackgroundResource(0);
                   }
               }
           }
           if (rl.getChildAt(i) instanceof LinearLayout)
           {
               LinearLayout ll=(LinearLayout)rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear ll");
              
               ll.setBackgroundResource(0);
               for (int j=0; j<ll.getChildCount();j++)
               {
                   if (ll.getChildAt(j) instanceof View)
                   {
                       View vv=ll.getChildAt(j);
                       Log.e(getClass().getSimpleName(),"clear view in ll");
                       vv.setBackgroundResource(0);
                       vv.clearAnimation();
                   }
               }
           }
           if (rl.getChildAt(i) instanceof View)
           {
                
               View v=rl.getChildAt(i);
               Log.e(getClass().getSimpleName(),"clear view");
            
               v.setBackgroundResource(0);
               v.clearAnimation();
           }
       }

	
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_te1);
		firstPictureView = findViewById(R.id.img_show_picture1);
		pictureContainer = findViewById(R.id.img_show_picture);
		secondPictureView = findViewById(R.id.img_show_picture2);
		thirdPictureView = findViewById(R.id.img_show_picture3);
		fourthPictureView = findViewById(R.id.img_show_picture4);
		
        // Allows up to 10 streams at once on the music stream. The last argument is the
        // sample-rate conversion quality.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        
       // Sets the slideshow order. Entry i is shown with soundIds[i] and captions[i], and
       // showPicture compares its imageId argument against these values.
       imageIds =new int[] {R.drawable.door,R.drawable.book,R.drawable.computer,R.drawable.dostoon,R.drawable.blackboard};
	   captionView=(TextView)findViewById(R.id.show_picture_te1_text);  
	   captions = new String[]{"درخت", "کتاب", "کبوتر", "بستنی", "تمساح"};
      
	    // Applies a font file loaded from the app's assets to the caption.
	    Typeface typeface = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
	    captionView.setTypeface(typeface);
    	// load returns an id at once while the sound is decoded in the background. The index each
    	// id is stored under must match imageIds.
    	soundIds[0] = soundPool.load(this.getApplicationContext(), R.raw.door, 1);
        soundIds[1] = soundPool.load(this.getApplicationContext(), R.raw.book, 1);
        soundIds[2] = soundPool.load(this.getApplicationContext(), R.raw.comp, 1);
        soundIds[3] = soundPool.load(this.getApplicationContext(), R.raw.ice, 1);
        soundIds[4] = soundPool.load(this.getApplicationContext(), R.raw.crocodile, 1);
 
		
		// showPicture measures views with getGlobalVisibleRect, which only gives real bounds after
		// layout, so the first zoom waits for a layout pass.
		pictureContainer.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						// The listener removes itself before doing anything else, so the slideshow
						// starts once and not once per layout pass. Below API 16,
						// removeGlobalOnLayoutListener is the method name to use.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
							pictureContainer.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
						else
							pictureContainer.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
			  			

						// The Handler is created on the UI thread, so the first showPicture call
						// runs there 1500 ms after layout.
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
						        showPicture(pictureContainer,imageIds[0]);
							}

						}, 1500);

					}

				});
	
        		
		// The system's long animation duration in milliseconds. Every zoom duration and pause in
		// showPicture is an offset from it.
		longAnimTime=getResources().getInteger(android.R.integer.config_longAnimTime);
		ImageView imgHome = (ImageView) findViewById(R.id.img_home);
		ImageView imgReminder = (ImageView) findViewById(R.id.img_reminder);

		imgHome.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				// On API 11 and above, Home opens LearnAlphabet, and below that it opens
				// Test1Activity. Both paths fade and finish this activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureTe2Activity.this,
							LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureTe2Activity.this,
							Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.fadein, R.anim.fadeout);
					finish();
				}

			}
		});

		imgReminder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The reminder icon opens ShowPictureTe1Activity with the fadeinposneg and
				// fadeoutposneg transitions, then finishes.
				Intent intent = new Intent(ShowPictureTe2Activity.this,
						ShowPictureTe1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fadeinposneg,
						R.anim.fadeoutposneg);
				finish();
			}
		});
	

	}

	@Override
	protected void onPause() {
		// The pool is released when finishing, and again whenever the task list is not empty,
		// whichever package is on top. onResume builds a new pool after such a release.
		if (isFinishing()) {
			if (soundPool != null)
				soundPool.release();
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for at most one task, the top one. From API 21 this call is deprecated and may list
		// only the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null)
					soundPool.release();
			} else {
				if (soundPool != null)
					soundPool.release();
			}
			// The flag is set only when the task list is non-empty. A pause with an empty list
			// that is not finishing keeps the pool and reloads nothing on resume.
			soundPoolReleased = true;
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The five sounds are reloaded in the same order as in onCreate, so soundIds[i] still
		// pairs with imageIds[i].
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(this.getApplicationContext(), R.raw.door, 1);
			soundIds[1] = soundPool.load(this.getApplicationContext(), R.raw.book, 1);
			soundIds[2] = soundPool.load(this.getApplicationContext(), R.raw.comp, 1);
			soundIds[3] = soundPool.load(this.getApplicationContext(), R.raw.ice, 1);
			soundIds[4] = soundPool.load(this.getApplicationContext(), R.raw.crocodile, 1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.show_picture_te1, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	
	 /**
	  * Animates one slideshow step. pictureView is the thumbnail hidden during the zoom, and
	  * imageId picks the pause, sound, caption and following step. The next step is started from
	  * an animation callback, not from this call, so steps do not nest on the stack.
	  */
	 final void showPicture(final View pictureView,final int imageId) {
		 // All steps share one overlay view. Each call swaps its image before animating.
		 final ImageView zoomInImageView=(ImageView)findViewById(R.id.zoomInImageView);
		 zoomInImageView.setImageResource(imageId);
		   final Rect startBounds = new Rect();
	        final Rect finalBounds = new Rect();
	        final Point globalOffset = new Point();
	         final float startScaleFinal;
        final DisplayMetrics metrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight=metrics.heightPixels;
        final int screenWidth=metrics.widthPixels;
	        
        
	        // zoom picture
	        pictureView.getGlobalVisibleRect(startBounds);
	        // globalOffset receives the frame's screen origin. Subtracting it from both rectangles
	        // measures them from the frame's top-left corner, the space the translationX/Y values
	        // are given in.
	        findViewById(R.id.framesPic).getGlobalVisibleRect(finalBounds, globalOffset);
	        startBounds.offset(-globalOffset.x, -globalOffset.y);
	        finalBounds.offset(-globalOffset.x, -globalOffset.y);
	       
	        float startScale;
	        // The start rectangle is widened or heightened to the frame's aspect ratio, so one
	        // uniform scale maps it onto the frame. For a 800x400 frame and a 100x100 thumbnail, 2
	        // > 1, so startScale = 100/400 = 0.25, startWidth = 200, and deltaWidth = 50 moves
	        // left and right out by 50 each. The divisions are done in float, so a zero height
	        // gives Infinity or NaN instead of an exception.
	        if ((float) finalBounds.width() / finalBounds.height()
	                > (float) startBounds.width() / startBounds.height()) {
	          
	            startScale = (float) startBounds.height() / finalBounds.height();
	            float startWidth = startScale * finalBounds.width();
	            float deltaWidth = (startWidth - startBounds.width()) / 2;
	            // The compound assignment converts the float result back to int, so half-pixel
	            // deltas are truncated.
	            startBounds.left -= deltaWidth;
	            startBounds.right += deltaWidth;
	        } else {
	           
	            // Here the frame is taller than the thumbnail in proportion. For a 400x800 frame
	            // and a 100x100 thumbnail, startScale = 0.25, startHeight = 200, and deltaHeight =
	            // 50 moves top and bottom out by 50.
	            startScale = (float) startBounds.width() / finalBounds.width();
	            float startHeight = startScale * finalBounds.height();
	            float deltaHeight = (startHeight - startBounds.height()) / 2;
	            startBounds.top -= deltaHeight;
	            startBounds.bottom += deltaHeight;
	        }
	      startScaleFinal = startScale;
	    
	        // The thumbnail is hidden so that only the overlay appears to move. Both returnSet
	        // listeners set its alpha back to 1.
	        ViewHelper.setAlpha(pictureView, 0f);
	        zoomInImageView.setVisibility(View.VISIBLE);
	        // With the pivot at the top-left, scaling keeps the corner at the translation point.
	        // At scale startScale the overlay then covers exactly the adjusted startBounds.
	        ViewHelper.setPivotX(zoomInImageView, 0f);
	        ViewHelper.setPivotY(zoomInImageView, 0f);

	        // Construct and run the parallel animation of the four translation and
	        // scale properties (X, Y, SCALE_X, and SCALE_Y).
	        
	        AnimatorSet zoomInSet=new AnimatorSet();
	        
			Log.e("gir kardan test", "111111");

	        zoomInSet.play(
		    			  ObjectAnimator.ofFloat(zoomInImageView, "translationX", new float[]{startBounds.left, finalBounds.left}))
		    		  .with(ObjectAnimator.ofFloat(zoomInImageView, "translationY", new float[]{startBounds.top, finalBounds.top}))
		          .with(ObjectAnimator.ofFloat(zoomInImageView, "scaleX", new float[]{startScale, 1f}))
		          .with(ObjectAnimator.ofFloat(zoomInImageView, "scaleY", new float[]{startScale, 1f}));
	        // For example, with longAnimTime at 500 the zoom takes 1500 ms and slows down toward
	        // the end.
	        zoomInSet.setDuration(longAnimTime+1000);
	        zoomInSet.setInterpolator(new DecelerateInterpolator());
			zoomInSet.addListener(new AnimatorListenerAdapter() {
	            @Override
	            public void onAnimationEnd(Animator animation) {
	    			Log.e("gir kardan test", "22222");

	                currentAnimator = null;
	          

		
	            }
	            @Override
	            public void onAnimationCancel(Animator animation) {
	    			Log.e("gir kardan test", "666666");

	                currentAnimator = null;
	            }
	        });
	        zoomInSet.start();
	        currentAnimator = zoomInSet;
	     
	        // Each animator here is given one value, so it starts from the property's value at the
	        // moment it begins, which is after the start delay. The start delay is always longer
	        // than the zoom-in duration, so the overlay holds at full size for 1500, 2000, 2500,
	        // 3000 or 3500 ms for steps 0 to 4.
	        AnimatorSet returnSet=new AnimatorSet();

	        
	        returnSet.play(
	        		ObjectAnimator.ofFloat(zoomInImageView, "translationX", new float[]{startBounds.left}))
	   	          .with(ObjectAnimator.ofFloat(zoomInImageView, "translationY", new float[]{startBounds.top}))
	   	          .with(ObjectAnimator.ofFloat(zoomInImageView, "scaleX", new float[]{startScaleFinal}))
	   	          .with(ObjectAnimator.ofFloat(zoomInImageView, "scaleY", new float[]{startScaleFinal}));
	        // The sound and caption change right away, together with the zoom-in. An imageId that
	        // matches no entry gets no sound and no caption change, and no duration or delay is
	        // set.
	        if (imageId==imageIds[0]) {
	        	returnSet.setDuration(longAnimTime+1000);
	        	returnSet.setStartDelay(longAnimTime+2500);
	        	// Plays the sound once, with priority 1 and 0 loops at normal rate.
	        	soundPool.play(soundIds[0],100,100, 1, 0, 1);
	        	captionView.setText(captions[0]);
	        }else if (imageId==imageIds[1]) {
	        	returnSet.setDuration(longAnimTime+1000);
	        	returnSet.setStartDelay(longAnimTime+3000);
	        	soundPool.play(soundIds[1],100,100, 1, 0, 1);
	        	captionView.setText(captions[1]);
	        }
	        else if (imageId==imageIds[2]) {
	        	returnSet.setDuration(longAnimTime+1000);
	        	returnSet.setStartDelay(longAnimTime+3500);
	        	soundPool.play(soundIds[2],100,100, 1, 0, 1);
	        	captionView.setText(captions[2]);
	        }
	        else if (imageId==imageIds[3]) {
	        	returnSet.setDuration(longAnimTime+1000);
	        	returnSet.setStartDelay(longAnimTime+4000);
	        	soundPool.play(soundIds[3],100,100, 1, 0, 1);
	        	captionView.setText(captions[3]);
	        }
	        else if (imageId==imageIds[4]) {
	        	returnSet.setDuration(longAnimTime+1000);
	        	returnSet.setStartDelay(longAnimTime+4500);
	        	soundPool.play(soundIds[4],100,100, 1, 0, 1);
	        	captionView.setText(captions[4]);
	        }
	  
	        returnSet.setInterpolator(new DecelerateInterpolator());
	        returnSet.addListener(new AnimatorListenerAdapter() {
	            @Override
	            public void onAnimationEnd(Animator animation) {
	    			Log.e("gir kardan test", "333333");

	            	ViewHelper.setAlpha(pictureView, 1f);  
	            	zoomInImageView.setVisibility(View.GONE);
	                currentAnimator = null;
			        if (imageId==imageIds[0]) {
			    		Log.e("gir kardan test", "444444");

			        	showPicture(firstPictureView,imageIds[1]);
			        }else if (imageId==imageIds[1]) {
			        	showPicture(secondPictureView,imageIds[2]);

			        }else if (imageId==imageIds[2]) {
			        	showPicture(thirdPictureView,imageIds[3]);
			        }else if (imageId==imageIds[3]) {
			        	showPicture(fourthPictureView,imageIds[4]);
			        }else if (imageId==imageIds[4]) {

			        }

	            }

	            @Override
	            public void onAnimationCancel(Animator animation) {
	    			Log.e("gir kardan test", "555555");

	            	ViewHelper.setAlpha(pictureView, 1f);  
	            	zoomInImageView.setVisibility(View.GONE);
	                currentAnimator = null;
	          
	            }
	        });
	        returnSet.start();
	        // This replaces the reference to zoomInSet, because both sets run from here on.
	        currentAnimator = returnSet;
	        
	    }
	 
}
