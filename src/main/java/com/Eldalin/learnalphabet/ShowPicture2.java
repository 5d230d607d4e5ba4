/*
 * Zooms five pictures one after another, each with a sound and a caption. After the anchor's first
 * layout pass and a 1.5 s delay, animatePictureTo zooms an overlay picture from a destination
 * view's bounds to fill the frame, then zooms it back after a start delay. The zoom-back end
 * listener calls animatePictureTo again with the next slot and picture until the fifth. The
 * picture resource id passed in selects the sound slot, the caption index and the hold delay. The
 * SoundPool is paused and resumed with the lifecycle, and onStop clears backgrounds in the layout
 * tree when finishing.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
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

public class ShowPicture2 extends Activity {


	/**
	 * Filled in the global layout callback; only index 0 is used, to start the chain.
	 */
	int[] startIds;
	SoundPool soundPool;
	/**
	 * Slots 0 to 4 are filled in onCreate and share their index with captions. animatePictureTo
	 * plays slot k together with captions[k].
	 */
	int soundIds[]=new int[10];

	View anchorView;
	View slotOne;
	View slotTwo;
	View slotThree;
	View slotFour;
	/**
	 * Holds the latest started animator set. The end and cancel listeners reset it to null.
	 */
	Animator runningAnimator;
	private MediaPlayer mediaPlayer;
	TextView captionView;
	/**
	 * The platform's long animation time in milliseconds; every zoom duration and start delay is
	 * offset from it.
	 */
	private int animDuration;
	String[] captions;
	/**
	 * Each direct child of the root ends up in the final View check, so every child has its
	 * background and animation cleared. Children of RelativeLayout and LinearLayout children get
	 * one extra level of clearing.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		FrameLayout root;
		root = (FrameLayout) findViewById(R.id.fl);
		root.setBackgroundResource(0);

		for (int i = 0; i < root.getChildCount(); i++) {

			if (root.getChildAt(i) instanceof ImageView) {
				ImageView imagechild = (ImageView) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				imagechild.clearAnimation();
				imagechild.setImageDrawable(null);
				imagechild.setBackgroundResource(0);
			}
			if (root.getChildAt(i) instanceof Button) {
				Button Buttonchild = (Button) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");

				Buttonchild.setBackgroundResource(0);

			}

			if (root.getChildAt(i) instanceof ImageButton) {
				ImageButton ImgButtonchild = (ImageButton) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");

				ImgButtonchild.setBackgroundResource(0);
				ImgButtonchild.setImageDrawable(null);
			}
			if (root.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rlchild = (RelativeLayout) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				rlchild.setBackgroundResource(0);

				for (int j = 0; j < rlchild.getChildCount(); j++) {
					if (rlchild.getChildAt(j) instanceof ImageView) {
						ImageView imvchild = (ImageView) rlchild.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");

						imvchild.setBackgroundResource(0);
					}

				}
			}
			if (root.getChildAt(i) instanceof LinearLayout) {
				LinearLayout llchild = (LinearLayout) root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				llchild.setBackgroundResource(0);

				for (int j = 0; j < llchild.getChildCount(); j++) {
					// This check passes for any child the layout returns, so every view in the
					// LinearLayout is cleared.
					if (llchild.getChildAt(j) instanceof View) {
						View vchild= llchild.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");

						vchild.setBackgroundResource(0);
						vchild.clearAnimation();
					}

				}
			}
			if (root.getChildAt(i) instanceof View) {
				View vchild= root.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");

				vchild.setBackgroundResource(0);
				vchild.clearAnimation();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(2130903102);

		slotOne = findViewById(R.id.slot_1);
		anchorView = findViewById(R.id.anchor);
		slotTwo = findViewById(R.id.slot_2);
		slotThree = findViewById(R.id.slot_3);
		slotFour = findViewById(R.id.slot_4);


		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundIds[0] = soundPool.load(getApplicationContext(), 2131034128, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034134, 1);		
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034121, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), 2131034131, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), 2131034314, 1);	

		captionView= (TextView) findViewById(R.id.tvCaption);
		captions = new String[]{"آلبالو","آسمان","آهو","عصا","ستاره"};
		Typeface font = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		captionView.setTypeface(font);
		// getGlobalVisibleRect only gives real bounds after layout, so the chain starts from the
		// first global layout callback. The listener removes itself first so later layout passes
		// do not restart it, using the old method name below Jelly Bean.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
							anchorView.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
						} else {
							anchorView.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
						}


						startIds = new int [] {
								2130837592,
								2130837997
						};

						// The Handler is created on the main thread inside the callback, so the
						// first zoom runs on the UI thread 1500 ms later.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								animatePictureTo(anchorView, startIds[0] );
							}
						}, 1500);
					}
				});

		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);


		ImageView imgDHome = (ImageView) findViewById(R.id.imgDHome);
		ImageView imgList = (ImageView) findViewById(R.id.imgList);

		imgDHome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The home target depends on the platform version, Honeycomb or later versus
				// earlier. Both paths use the same transition and then finish.
				if((android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.HONEYCOMB)){
					Intent i = new Intent(ShowPicture2.this,
							LearnAlphabet.class);
					startActivity(i);
					overridePendingTransition(2130903235, 2130903237);
					finish();}
				else{
					Intent i = new Intent(ShowPicture2.this,
							Test1Activity.class);
					startActivity(i);
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}
			}
		});

		imgList.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(ShowPicture2.this,
						ShowPicture.class);
				startActivity(i);
				overridePendingTransition(2130903238, 2130903236);
				finish();
			}
		});
	}

	/**
	 * Both branches of the top-task check only call autoPause, so while not finishing the pool
	 * stays loaded and onResume can autoResume its streams.
	 */
	@Override
	protected void onPause() {

		if (isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}

		final Context context = getApplicationContext();

		final ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		final List<RunningTaskInfo> services = activityManager
				.getRunningTasks(1);

		if (!services.isEmpty()) {

			final ComponentName topActivity = services.get(0).topActivity;

			if (!topActivity.getPackageName().equals(context.getPackageName())) {

				if (soundPool != null) {
					soundPool.autoPause();
				}
			} else {

				if (soundPool != null) {
					soundPool.autoPause();
				}

			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (soundPool != null) {
			soundPool.autoResume();
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu
		getMenuInflater().inflate(2131623971, menu);
		// Returning false means the inflated menu is not shown.
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulling after release means a repeated check here skips the release.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer=null;}


	}
	/**
	 * Shows picture i in the overlay, zooms it from destinationView's bounds to the full frame,
	 * then zooms it back and chains to the next picture. It reads view bounds, so it must run
	 * after layout and on the UI thread.
	 */
	@SuppressLint("NewApi")
	final void animatePictureTo(final View destinationView, final int i) {

		final ImageView animView = (ImageView) findViewById(R.id.animating_picture);
		animView.setImageResource(i);
		final Rect startRect = new Rect();
		final Rect endRect = new Rect();
		final Point globalOffset = new Point();
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		// Get the global rectangles for both views. Create scale boxes that stay the same 
		// aspect ratio for the animation.
		destinationView.getGlobalVisibleRect(startRect);
		final View rl;
		rl = findViewById(R.id.fl);
		// endRect is the frame's global rectangle and globalOffset is its top-left corner.
		rl.getGlobalVisibleRect(endRect, globalOffset);
		// Shifting both rectangles into frame-local coordinates lets their left and top values
		// serve directly as translationX and translationY of the overlay inside the frame.
		startRect.offset(-globalOffset.x, -globalOffset.y);
		endRect.offset(-globalOffset.x, -globalOffset.y);
		float startScale;
		// The start box is widened or heightened to the frame's aspect ratio. For example, with a
		// 1000×500 frame (ratio 2) and a 100×100 destination (ratio 1), startScale = 100/500 =
		// 0.2, startWidth = 200 and deltaWidth = 50, so the start box becomes 200×100, centred on
		// the destination.
		if ((float) endRect.width() / endRect.height() >
		(float) startRect.width() / startRect.height()) {
			// Extend start bounds horizontally
			startScale = (float) startRect.height() / endRect.height();
			float startWidth = startScale * endRect.width();
			float deltaWidth = (startWidth - startRect.width()) / 2;
			startRect.left -= deltaWidth;
			startRect.right += deltaWidth;
		} else {
			// Extend start bounds vertically
			startScale = (float) startRect.width() / endRect.width();
			float startHeight = startScale * endRect.height();
			float deltaHeight = (startHeight - startRect.height()) / 2;
			startRect.top -= deltaHeight;
			startRect.bottom += deltaHeight;
		}

		// Hide the destination view and show the zoomed-in view. When the animation
		// begins, it will position the zoomed-in view in the place of the
		// destination view.
		ViewHelper.setAlpha(destinationView, 0f);
		animView.setVisibility(View.VISIBLE);
		// A top-left pivot makes scaling shrink toward the same corner that translation places, so
		// translation plus scale map the overlay exactly onto startRect.
		ViewHelper.setPivotX(animView, 0f);
		ViewHelper.setPivotY(animView, 0f);

		// Construct and run the parallel zoom in animator.
		final AnimatorSet zoomIn = new AnimatorSet();
		Log.e("gir kardan test", "111111");

		ObjectAnimator zoomInX = ObjectAnimator.ofFloat(animView, "translationX", new float[]{startRect.left, endRect.left});

		ObjectAnimator zoomInY = ObjectAnimator.ofFloat(animView,
				"translationY", new float[]{startRect.top, endRect.top});

		ObjectAnimator zoomInScaleX = ObjectAnimator.ofFloat(animView,
		"scaleX", new float[]{startScale, 1f});
		ObjectAnimator zoomInScaleY = ObjectAnimator.ofFloat(animView,
		"scaleY", new float[]{startScale, 1f});
		// All four animators run together, moving the overlay's corner from startRect to endRect
		// while scaling from startScale to 1.
		zoomIn.play(zoomInX).with(zoomInY).with(zoomInScaleX).with(zoomInScaleY);

		// If the long animation time were 500 ms, the zoom-in would last 1500 ms.
		zoomIn.setDuration(animDuration+1000);
		zoomIn.setInterpolator(new DecelerateInterpolator());
		zoomIn.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				runningAnimator = null;
			}
			@Override
			public void onAnimationCancel(Animator animation) {
				runningAnimator = null;
			}
		});
		zoomIn.start();
		runningAnimator= zoomIn;


		// Each zoom-back animator has one value, so it animates from the property's current value
		// back to the start box. It is started at once but waits for its start delay.
		AnimatorSet zoomOut2 = new AnimatorSet();

		ObjectAnimator zoomOutX2 = ObjectAnimator.ofFloat(animView, "translationX", new float[]{startRect.left});

		ObjectAnimator zoomOutY2 = ObjectAnimator.ofFloat(animView, "translationY", new float[]{startRect.top});

		ObjectAnimator zoomOutScaleX2 = ObjectAnimator.ofFloat(animView, "scaleX", new float[]{startScale});

		ObjectAnimator zoomOutScaleY2 = ObjectAnimator.ofFloat(animView, "scaleY", new float[]{startScale});

		zoomOut2.play(zoomOutX2).with(zoomOutY2).with(zoomOutScaleX2).with(zoomOutScaleY2);
		// Each picture id selects its sound slot, caption and delay. The delay grows by 500 ms per
		// step, from animDuration+2500 to animDuration+4500, and the zoom-in takes
		// animDuration+1000, so the picture holds the full frame for 1500 ms at step one and up to
		// 3500 ms at step five. An id matching none of the five sets no sound, caption, duration
		// or delay.
		if(i == 2130837592){
			zoomOut2.setDuration(animDuration+1000);
			zoomOut2.setStartDelay(animDuration+2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			captionView.setText(captions[0]);
		}
		if(i == 2130837997){
			zoomOut2.setDuration(animDuration+1000);
			zoomOut2.setStartDelay(animDuration+3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
			captionView.setText(captions[1]);
		}
			if(i == 2130837590){
			zoomOut2.setDuration(animDuration+1000);
			zoomOut2.setStartDelay(animDuration+3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
			captionView.setText(captions[2]);
			}
			if(i == 2130837606){
			zoomOut2.setDuration(animDuration+1000);
			zoomOut2.setStartDelay(animDuration+4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
			captionView.setText(captions[3]);
			}
				if(i == 2130838009){
				zoomOut2.setDuration(animDuration+1000);
				zoomOut2.setStartDelay(animDuration+4500);
				soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);	
				captionView.setText(captions[4]);	
				}
		zoomOut2.setInterpolator(new DecelerateInterpolator());
		// Restores the destination, hides the overlay, then chains: the first picture goes to
		// slotOne, and so on through slotFour. The fifth picture's branch is empty, so the
		// sequence ends there.
		zoomOut2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Hide the zoomed-in view and show the destination view again,
				// then move on to the next picture
				ViewHelper.setAlpha(destinationView, 1f);
				animView.setVisibility(View.GONE);
				runningAnimator = null;
				if(i ==2130837592){
					animatePictureTo(slotOne, 2130837997);	
				}
				if(i ==2130837997){
					animatePictureTo(slotTwo,2130837590);		
				}
				if(i ==2130837590){
					animatePictureTo(slotThree,2130837606);			
				}
				if(i ==2130837606){
					animatePictureTo(slotFour,2130838009);					
				}
				if(i ==2130838009){
				}
			}
			// A cancel restores the views but does not chain, so the sequence stops at the
			// cancelled picture.
			@Override
			public void onAnimationCancel(Animator animation) {
				// Restore the destination view visibility
				// and hide the zoomed-in picture.
				Log.e("gir kardan test","555555");
				ViewHelper.setAlpha(destinationView, 1f);
				animView.setVisibility(View.GONE);
				runningAnimator = null;

			}

		});
		zoomOut2.start();
		runningAnimator= zoomOut2;
	}


}
