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
import android.view.View.OnClickListener;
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

/**
 * Flies five pictures in turn from a source view into the main container and back. Each flight
 * plays that word's sound and shows its text.
 */
public class ShowPictureGaf2Activity extends Activity {

	View firstView;
	View secondView;
	View thirdView;
	View fourthView;

	TextView wordLabel;

	View rootView;
	// The animator currently running, if any.
	Animator currentAnimator;

	// The system's long animation duration, in milliseconds.
	private int animDuration;

	SoundPool soundPool;

	/**
	 * imageIds, wordTexts and soundIds must keep the same length and order, since index i pairs
	 * imageIds[i] with wordTexts[i] and soundIds[i].
	 */
	int[] imageIds;
	String[] wordTexts;
	int[] soundIds = new int[10];

	private MediaPlayer mediaPlayer;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903113);

		firstView = findViewById(R.id.firstView);
		rootView = findViewById(2131558709);
		secondView = findViewById(R.id.secondView);
		thirdView = findViewById(R.id.thirdView);
		fourthView = findViewById(R.id.fourthView);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		imageIds = new int[] { 2130837754, 2130837888,
				2130838005, 2130837749, 2130837961 };
		wordLabel = (TextView) findViewById(R.id.wordLabel);
		wordTexts = new String[] { "سگ", "برگ", "گوزن", "گاو", "خرگوش" };
		Typeface bKoodkBd = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(bKoodkBd);

		soundIds[0] = soundPool.load(getApplicationContext(),
				2131034303, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				2131034142, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				2131034186, 1);
		soundIds[3] = soundPool.load(getApplicationContext(),
				2131034185, 1);
		soundIds[4] = soundPool.load(getApplicationContext(),
				2131034244, 1);

		// The sequence waits for the first layout pass because the bounds read in animateToTarget
		// are empty until views are measured. The 1500 ms delay counts from that pass.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Remove the listener so it runs only once.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							rootView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							rootView.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								animateToTarget(rootView, imageIds[0]);
							}
						}, 1500);

					}
				});

		// Retrieve and cache the system's long animation time.
		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		final ImageView nextButton = (ImageView) findViewById(R.id.forwardButton);
		final ImageView previousButton = (ImageView) findViewById(R.id.backButton);

		nextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// API 11 and above go to LearnAlphabet, older versions to Test1Activity. Both
				// branches replace this screen through finish().
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

					Intent intent = new Intent(ShowPictureGaf2Activity.this,
							LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(2130903235,
							2130903237);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureGaf2Activity.this,
							Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(2130903235,
							2130903237);
					finish();
				}
			}
		});

		previousButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureGaf2Activity.this,
						ShowPictureGaf1Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238,
						2130903236);
				finish();
			}
		});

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
		if (!tasks.isEmpty()) {
			ComponentName topActivity = tasks.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null && isFinishing()) {
					soundPool.release();
				}
			} else {
				if (soundPool != null && isFinishing()) {
					soundPool.release();
				}
			}
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		 // Every direct child can match several of the branches below, and each matching branch
		 // runs in turn.
		 FrameLayout mainView = (FrameLayout)findViewById(R.id.mainViewRelativeLayout);
		 mainView.setBackgroundResource(0);
		
		 for(int i=0;i<mainView.getChildCount();i++)
		 {
		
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
		    if(mainView.getChildAt(i) instanceof RelativeLayout)
		     {
		        RelativeLayout rl = (RelativeLayout)mainView.getChildAt(i);
		         Log.e(this.getClass().getSimpleName(),"clear rl");
		         rl.setBackgroundResource(0);
		        
		         // Only direct ImageView children of the RelativeLayout lose their backgrounds;
		         // their image drawables stay set.
		         for(int j=0; j<rl.getChildCount();j++)
		         {
		        	 if(rl.getChildAt(j) instanceof ImageView)
				      {
				          ImageView imagview = (ImageView)rl.getChildAt(j);
				          Log.e(this.getClass().getSimpleName(),"clear ImageView in rl");
				          imagview.setBackgroundResource(0);
				      }
		         }
		    
		     }     
		    if(mainView.getChildAt(i) instanceof LinearLayout)
		     {
		        LinearLayout ll = (LinearLayout)mainView.getChildAt(i);
		         Log.e(this.getClass().getSimpleName(),"clear ll");
		         ll.setBackgroundResource(0);
		         
		         for(int j=0; j<ll.getChildCount();j++)
		         {
		        	 // This test always holds for a non-null child, so every direct child of the
		        	 // LinearLayout is cleared.
		        	 if(ll.getChildAt(j) instanceof View)
				      {
				          View vv = ll.getChildAt(j);
				          Log.e(this.getClass().getSimpleName(),"clear view in ll");
				          vv.setBackgroundResource(0);
				          vv.clearAnimation();
				      }
		         }
		    
		     }      

		    // Every non-null child is a View, so this branch runs for all direct children, after
		    // any of the more specific branches above.
		    if(mainView.getChildAt(i) instanceof View)
		     {
		        View v = mainView.getChildAt(i);
		         Log.e(this.getClass().getSimpleName(),"clear view");
		         v.setBackgroundResource(0);    
		         v.clearAnimation();
		    
		     }      
		 }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(2131623971, menu);
	    // Returning false keeps the options menu from being shown even though it was inflated.
	    return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Setting the field to null afterwards keeps a second pass from releasing the same player
		// again.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (soundPool != null && !isFinishing()) {
			soundPool.release();
		}
	}

	/**
	 * Flies the given image from the bounds of the target view to the bounds
	 * of the container, then back again, playing the matching sound and
	 * showing the matching word. When it finishes, the next image in the
	 * sequence is animated.
	 * 
	 * @param targetView
	 *            The view the image flies out of and back to.
	 * @param imageId
	 *            The drawable shown in the flying image view.
	 */
	final void animateToTarget(final View targetView, final int imageId) {
		// Load the image into the flying image view.
		final ImageView flyingView = (ImageView) findViewById(R.id.animation_target);
		// flyingView is shared by every call, so each call replaces the image of the previous one.
		flyingView.setImageResource(imageId);

		// Calculate the starting and ending bounds for the flying image.
		final Rect startBounds = new Rect();
		final Rect endBounds = new Rect();
		final Point globalOffset = new Point();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		final int heightPixels = metrics.heightPixels;
		final int widthPixels = metrics.widthPixels;

		// The start bounds are the global visible rectangle of the target view,
		// and the final bounds are the global visible rectangle of the container
		// view. Also set the container view's offset as the origin for the
		// bounds, since that's the origin for the positioning animation
		// properties (X, Y).
		targetView.getGlobalVisibleRect(startBounds);

		findViewById(R.id.mainViewRelativeLayout).getGlobalVisibleRect(
				endBounds, globalOffset);
		// globalOffset is the container's top-left corner in window coordinates. Subtracting it
		// from both rects makes them relative to the container.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		endBounds.offset(-globalOffset.x, -globalOffset.y);

		// Adjust the start bounds to be the same aspect ratio as the final
		// bounds using the "center crop" technique. This prevents undesirable
		// stretching during the animation. Also calculate the start scaling
		// factor (the end scaling factor is always 1.0).
		float startScale;
		// The float casts avoid integer division. Example: an end of 1000x500 (ratio 2) against a
		// start of 200x200 (ratio 1) takes this branch. startScale = 200/500 = 0.4, startWidth =
		// 400 and deltaWidth = 100, so the start becomes 400x200, ratio 2.
		if ((float) endBounds.width() / endBounds.height() > (float) startBounds
				.width() / startBounds.height()) {
			// Extend start bounds horizontally
			startScale = (float) startBounds.height() / endBounds.height();
			final float startWidth = startScale * endBounds.width();
			final float deltaWidth = (startWidth - startBounds.width()) / 2;
			// Rect fields are int, so the compound assignment truncates the float delta toward
			// zero. A fractional delta loses under one pixel per side.
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Extend start bounds vertically
			startScale = (float) startBounds.width() / endBounds.width();
			final float startHeight = startScale * endBounds.height();
			final float deltaHeight = (startHeight - startBounds.height())
					/ 2f;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// Hide the target view and show the flying view. When the animation
		// begins, it will position the flying view in the place of the
		// target view.
		ViewHelper.setAlpha(targetView, 0);
		flyingView.setVisibility(View.VISIBLE);

		// Set the pivot point for SCALE_X and SCALE_Y transformations
		// to the top-left corner of the flying view (the default
		// is the center of the view).
		ViewHelper.setPivotX(flyingView, 0f);
		ViewHelper.setPivotY(flyingView, 0f);

		// Construct and run the animation of the four translation and
		// scale properties (X, Y, SCALE_X, and SCALE_Y).
		AnimatorSet set = new AnimatorSet();

		Log.e("gir kardan test", "111111");

		set.play(

		ObjectAnimator.ofFloat(flyingView, "translationX", startBounds.left, endBounds.left))

				.with(ObjectAnimator.ofFloat(flyingView, "translationY", startBounds.top, endBounds.top))

				.with(ObjectAnimator.ofFloat(flyingView, "scaleX", startScale, 1f))
				.with(ObjectAnimator.ofFloat(flyingView, "scaleY", startScale, 1f));

		// The same animDuration + 1000 value is also passed to set2 below for every image.
		set.setDuration(animDuration + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new AnimatorListenerAdapter() {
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
		set.start();
		// set2 overwrites currentAnimator right below, and the listener callbacks reset it to
		// null.
		currentAnimator = set;

		AnimatorSet set2 = new AnimatorSet();

		set2.play(

		ObjectAnimator.ofFloat(flyingView, "translationX", startBounds.left))

				.with(ObjectAnimator.ofFloat(flyingView, "translationY", startBounds.top))

				.with(ObjectAnimator.ofFloat(flyingView, "scaleX", startScale))
				.with(ObjectAnimator.ofFloat(flyingView, "scaleY", startScale));

		// Sound and word text are picked by matching imageId against imageIds, and the first equal
		// entry wins, so the ids must be distinct. An id not in the array gets none of this setup.
		// The second value passed to set2 grows by 500 per image: animDuration plus 2500, 3000,
		// 3500, 4000 or 4500.
		if (imageId == imageIds[0]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
			wordLabel.setText(wordTexts[0]);
		} else if (imageId == imageIds[1]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
			wordLabel.setText(wordTexts[1]);
		} else if (imageId == imageIds[2]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
			wordLabel.setText(wordTexts[2]);
		} else if (imageId == imageIds[3]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
			wordLabel.setText(wordTexts[3]);
		} else if (imageId == imageIds[4]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
			wordLabel.setText(wordTexts[4]);
		}
		set2.setInterpolator(new DecelerateInterpolator());
		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				// This undoes the call with 0 made on targetView before the flight.
				ViewHelper.setAlpha(targetView, 1f);
				flyingView.setVisibility(View.GONE);
				currentAnimator = null;
				// Continues the sequence: the next image flies from the next source view, going
				// rootView, then firstView through fourthView. imageIds[4] ends the chain. Only
				// this callback continues; the other one restores the views without starting the
				// next image.
				if (imageId == imageIds[0]) {
					Log.e("gir kardan test", "444444");
					animateToTarget(firstView, imageIds[1]);
				} else if (imageId == imageIds[1]) {
					animateToTarget(secondView, imageIds[2]);
				} else if (imageId == imageIds[2]) {
					animateToTarget(thirdView, imageIds[3]);
				} else if (imageId == imageIds[3]) {
					animateToTarget(fourthView, imageIds[4]);
				} else if (imageId == imageIds[4]) {

				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(targetView, 1f);
				flyingView.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		set2.start();
		currentAnimator = set2;

	}

}
