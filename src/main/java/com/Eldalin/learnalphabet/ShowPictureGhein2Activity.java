/*
 * Runs a chained zoom slideshow of five pictures, each with a sound and a title word. After the
 * first layout pass and a 1500 ms delay, zoomFromView enlarges an overlay image from the anchor
 * view to fill the frame layout. It then shrinks the image back after a delay set per picture, and
 * the end listener of the shrink calls zoomFromView for the next picture, using the next small
 * view as its origin. imageIds, soundIds and wordLabels share one index, so picture n plays
 * soundIds[n] and shows wordLabels[n]. The SoundPool is paused and resumed with the activity, and
 * onDestroy cancels pending posts and running sets so the chain stops.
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

public class ShowPictureGhein2Activity extends Activity {

	/**
	 * The most recently started zoom set; the listeners of both sets reset it to null on end or on
	 * cancel.
	 */
	Animator currentAnimator;
	private int animDuration;
	SoundPool soundPool;
	private MediaPlayer mediaPlayer;
	private final Handler handler = new Handler();
	/**
	 * Kept so onDestroy can cancel the latest zoom-in and zoom-out sets; each zoomFromView call
	 * overwrites them.
	 */
	private AnimatorSet zoomInSet;
	private AnimatorSet zoomOutSet;
	int[] soundIds = new int[10];
	/**
	 * The five pictures in play order; zoomFromView compares its imageId against these values to
	 * choose timing, sound, label and the next step.
	 */
	int[] imageIds;
	View firstView;
	View secondView;
	View thirdView;
	View fourthView;
	View anchorView;
	TextView titleText;
	String[] wordLabels;

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing())
			return;
		// Only direct children of the frame layout, plus one level inside RelativeLayout and
		// LinearLayout children, are reached.
		FrameLayout fl = (FrameLayout) findViewById(R.id.framelayout);

		fl.setBackgroundResource(0);
		for (int i = 0; i < fl.getChildCount(); i++) {
			View v = fl.getChildAt(i);
			if (v instanceof ImageView) {
				((ImageView) v).clearAnimation();
				((ImageView) v).setImageDrawable(null);
				((ImageView) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(),
						"clear ImageView");
			}
			if (v instanceof Button) {
				((Button) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(), "clear Button");
			}
			if (v instanceof ImageButton) {
				((ImageButton) v).setBackgroundResource(0);
				((ImageButton) v).setImageDrawable(null);
				Log.e(getClass().getSimpleName(),
						"clear ImageButton");
			}
			if (v instanceof RelativeLayout) {
				((RelativeLayout) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(),
						"clear rl");
				for (int j = 0; j < ((RelativeLayout) v).getChildCount(); j++) {
					View vv = ((RelativeLayout) v).getChildAt(j);
					if (vv instanceof ImageView) {
						((ImageView) vv).setBackgroundResource(0);
						Log.e(getClass().getSimpleName(),
								"clear ImageView in rl");
					}
				}
			}
			if (v instanceof LinearLayout) {
				((LinearLayout) v).setBackgroundResource(0);
				Log.e(getClass().getSimpleName(),
						"clear ll");
				for (int k = 0; k < ((LinearLayout) v).getChildCount(); k++) {
					View vvv = ((LinearLayout) v).getChildAt(k);
					if (vvv instanceof View) {
						vvv.setBackgroundResource(0);
						vvv.clearAnimation();
						Log.e(getClass().getSimpleName(),
								"clear view in ll");
					}
				}

			}
			// Every non-null child passes this test, so after the type-specific branches above,
			// each direct child also loses its background and animation here.
			if (v instanceof View) {
				v.setBackgroundResource(0);
				v.clearAnimation();
				Log.e(getClass().getSimpleName(), "clear view");
			}

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(2130903117);

		firstView = findViewById(R.id.expanded_image);
		anchorView = findViewById(R.id.thumb_buttons_anchor);
		secondView = findViewById(R.id.expanded_image_2);
		thirdView = findViewById(R.id.expanded_image_3);
		fourthView = findViewById(R.id.expanded_image_4);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		imageIds = new int[] { 2130837809, 2130837822,
				2130837750, 2130837853, 2130837836 };

		titleText = (TextView) findViewById(R.id.location_header);
		
		wordLabels = new String[] { "\u0642\u0648\u0631\u0628\u0627\u063a\u0647", "\u063a\u0648\u0627\u0635",
				"\u06a9\u0644\u0627\u063a", "\u0645\u0631\u063a", "\u063a\u0627\u0632" };
		
		
		   // Loaded from the app's assets; the title word shown for each picture is drawn in this
		   // font.
		   Typeface typeface = Typeface.createFromAsset(this.getAssets(),
		  "BKoodkBd.ttf");
		  
		  titleText.setTypeface(typeface);

		// Slot n goes with imageIds[n] and wordLabels[n]; zoomFromView plays them by that shared
		// index.
		soundIds[0] = soundPool.load(getApplicationContext(),
				2131034200, 1);
		soundIds[1] = soundPool.load(getApplicationContext(),
				2131034193, 1);
		soundIds[2] = soundPool.load(getApplicationContext(),
				2131034233, 1);
    soundIds[3] = soundPool.load(getApplicationContext(),
			2131034269, 1);
    soundIds[4] = soundPool.load(getApplicationContext(),
			2131034194, 1);


		// Waits for layout so that getGlobalVisibleRect in zoomFromView sees real on-screen
		// bounds, which views do not have before they are measured.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// removeOnGlobalLayoutListener exists only from API 16, so older devices
						// use the deprecated name; removing the listener on its first call makes
						// the slideshow start only once.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							anchorView.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							anchorView.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}

						// Posted on the shared handler so that removeCallbacksAndMessages in
						// onDestroy can drop it if the screen closes within the 1500 ms.
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								zoomFromView(anchorView, imageIds[0]);
							}
						}, 1500);

					}
				});

		// The system's long animation time in milliseconds, added to every zoom duration and start
		// delay.
		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView tipImageButton_to_startTest = (ImageView) findViewById(R.id.tipButton_to_test);
		ImageView tipImageButton_to_test = (ImageView) findViewById(R.id.tipButton_to_startTest);

		tipImageButton_to_startTest.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// HONEYCOMB is API 11: newer devices go to LearnAlphabet, older ones to
				// Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureGhein2Activity.this,
							LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(2130903235,
							2130903237);
					finish();

				} else {
					Intent intent = new Intent(ShowPictureGhein2Activity.this,
							Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(2130903235,
							2130903237);
					finish();

				}

			}
		});

		tipImageButton_to_test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ShowPictureGhein2Activity.this,
						ShowPictureGhein1Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238,
						2130903236);
				finish();

			}
		});

	}

	@Override
	protected void onPause() {

		// The pool is released only when finishing; otherwise it is only auto-paused below, so
		// onResume can resume the sounds already loaded.
		if (isFinishing()) {
			if (soundPool != null)
				soundPool.release();
		}

		Context con = getApplicationContext();
		ActivityManager am = (ActivityManager) con
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		// Both branches auto-pause, so whenever the task list is non-empty the pool pauses whether
		// or not this app is on top.
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(con.getPackageName())) {

				if (soundPool != null)
					soundPool.autoPause();

			} else {

				if (soundPool != null)
					soundPool.autoPause();

			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundPool != null)
			soundPool.autoResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131623971, menu);
		// Returning false keeps the inflated menu from being shown.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending callback, including the delayed first zoom.
		handler.removeCallbacksAndMessages(null);
		if (zoomInSet != null)
			zoomInSet.cancel();
		// Cancelling zoomOutSet runs its onAnimationCancel, which sets the cancelled flag, so the
		// end callback that follows does not start the next picture.
		if (zoomOutSet != null)
			zoomOutSet.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

	}

	// zooms the picture in from the given view, shrinks it back and then moves on to the next picture
	final void zoomFromView(final View view, final int imageId) {

			final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image_zoom);
			expandedImageView.setImageResource(imageId);

			final Rect startBounds = new Rect();
			final Rect finalBounds = new Rect();
			final Point globalOffset = new Point();

			final DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			final int screenHeight = metrics.heightPixels;
			final int screenWidth = metrics.widthPixels;

			// Both rects are in screen coordinates; subtracting the frame's global offset makes
			// them relative to the frame, the space the overlay's translation uses.
			view.getGlobalVisibleRect(startBounds);
			findViewById(R.id.framelayout).getGlobalVisibleRect(finalBounds,
					globalOffset);
			startBounds.offset(-globalOffset.x, -globalOffset.y);
			finalBounds.offset(-globalOffset.x, -globalOffset.y);

			float startScale;
			// Gives the start bounds the final aspect ratio so the overlay scales evenly on both
			// axes. Example: a 100x100 start and an 800x400 final give ratio 2 > 1, so startScale
			// = 100/400 = 0.25, startWidth = 200 and deltaWidth = 50, and the start rect widens to
			// 200x100.
			if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds
					.width() / startBounds.height()) {

				startScale = (float) startBounds.height()
						/ finalBounds.height();
				float startWidth = startScale * finalBounds.width();
				float deltaWidth = (startWidth - startBounds.width()) / 2;
				startBounds.left -= deltaWidth;
				startBounds.right += deltaWidth;
			} else {
				startScale = (float) startBounds.width() / finalBounds.width();
				float startHeight = startScale * finalBounds.height();
				float deltaHeight = (startHeight - startBounds.height()) / 2;
				startBounds.top -= deltaHeight;
				startBounds.bottom += deltaHeight;
			}

			// Hides the small view while the enlarged copy stands in for it; the end or cancel of
			// the zoom-out restores alpha 1.
			ViewHelper.setAlpha(view, 0f);
			expandedImageView.setVisibility(View.VISIBLE);

			// With the pivot at the top-left, scaling keeps the overlay's top-left corner at the
			// translated position that startBounds.left and top describe.
			ViewHelper.setPivotX(expandedImageView, 0f);
			ViewHelper.setPivotY(expandedImageView, 0f);

			AnimatorSet set1 = new AnimatorSet();

			Log.e("gir kardan test", "111111");
			set1.play(
					ObjectAnimator
							.ofFloat(expandedImageView, "translationX",
									startBounds.left, finalBounds.left))
					.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
							startBounds.top, finalBounds.top))
					.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScale,
							1f))
					.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScale,
							1f));
			// The zoom-in takes 1000 ms plus animDuration.
			set1.setDuration(1000 + animDuration);
			set1.setInterpolator(new DecelerateInterpolator());
			set1.addListener(new AnimatorListenerAdapter() {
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
			set1.start();
			currentAnimator = set1;
			zoomInSet = set1;


			final float startScaleFinal = startScale;

			AnimatorSet set2 = new AnimatorSet();
			
			// Single-value ofFloat animates from whatever value each property holds when set2
			// starts, which is the full-size state set1 leaves.
			set2.play(
					ObjectAnimator.ofFloat(expandedImageView, "translationX",
							startBounds.left))
					.with(ObjectAnimator.ofFloat(expandedImageView, "translationY",
							startBounds.top))
					.with(ObjectAnimator.ofFloat(expandedImageView, "scaleX",
							startScaleFinal))
					.with(ObjectAnimator.ofFloat(expandedImageView, "scaleY",
							startScaleFinal));

			
			// Both sets start now, and set2's start delay exceeds set1's duration, so the picture
			// stays full size for the difference. For the first picture that is (2500 +
			// animDuration) - (1000 + animDuration) = 1500 ms, rising by 500 ms per picture to
			// 3500 ms for the fifth.
			if (imageId == imageIds[0]) {
				      
				set2.setDuration(1000 + animDuration);
				set2.setStartDelay(2500 + animDuration);
				
						// The sound and title word change as the zoom-in begins, not when it ends.
						soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
				
				 titleText.setText(wordLabels[0]);
				
						  }
			else if (imageId == imageIds[1]) {

				set2.setDuration(1000 + animDuration);
				
				set2.setStartDelay(3000 + animDuration);
				soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
				
						  titleText.setText(wordLabels[1]);
                       } 
			else if (imageId == imageIds[2]) {
				
				set2.setDuration(1000 + animDuration);
				set2.setStartDelay(3500 + animDuration);
				soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
				
						  titleText.setText(wordLabels[2]);
			   } 
			else if (imageId == imageIds[3]) {
				
				set2.setDuration(1000 + animDuration);
				set2.setStartDelay(4000 + animDuration);
				soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
				
						  titleText.setText(wordLabels[3]);
		    	} 
			else if (imageId == imageIds[4]) {
				
				set2.setDuration(1000 + animDuration);
				set2.setStartDelay(4500 + animDuration);
				soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
				
						  titleText.setText(wordLabels[4]);
			    } 
		
			set2.setInterpolator(new DecelerateInterpolator());
			set2.addListener(new AnimatorListenerAdapter() {
					// Animator calls onAnimationEnd after onAnimationCancel as well, so this flag
					// keeps a cancel from starting the next picture.
					private boolean cancelled;

					@Override
					public void onAnimationEnd(Animator animation) {
						if (cancelled)
							return;
						Log.e("gir kardan test", "333333");
						ViewHelper.setAlpha(view, 1f);
						expandedImageView.setVisibility(View.GONE);
						currentAnimator = null;
						// Each picture's zoom-out end starts the next picture from the next small
						// view: first the anchor, then firstView through fourthView; the fifth
						// picture ends the chain.
						if (imageId == imageIds[0]) {
							Log.e("gir kardan test", "444444");
							zoomFromView(firstView, imageIds[1]);
						}
						else if (imageId == imageIds[1]) {
							zoomFromView(secondView, imageIds[2]);
						}
						else if (imageId == imageIds[2]) {
							zoomFromView(thirdView, imageIds[3]);
						}
						else if (imageId == imageIds[3]) {
							zoomFromView(fourthView, imageIds[4]);
						}
						else if (imageId == imageIds[4]) {

						}
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						Log.e("gir kardan test", "555555");
						cancelled = true;
						ViewHelper.setAlpha(view, 1f);
						expandedImageView.setVisibility(View.GONE);
						currentAnimator = null;
					}
				});
			
			// currentAnimator now points at set2 while set2 is still waiting out its start delay.
			set2.start();
			currentAnimator = set2;
			zoomOutSet = set2;

	}

}
