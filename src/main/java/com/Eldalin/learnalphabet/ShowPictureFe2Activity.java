/*
 * Runs a show of five pictures: each picture zooms out of its slot view to fill the container, its
 * sound plays and its label shows, and it zooms back before the next slot's picture starts.
 * onCreate waits for the first layout pass, then after 1500 ms calls animateImageTo for slot0.
 * Each return animation's end listener calls animateImageTo again with the next slot and image, up
 * to the fifth. The handler and the two stored animator sets are shared so stopSequence can drop a
 * pending start and cancel the running pair. The sound pool is released in onPause and rebuilt in
 * onResume when soundPoolReleased is set.
 */
package com.Eldalin.learnalphabet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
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

public class ShowPictureFe2Activity extends Activity {
	/**
	 * slot1 to slot4 are the source views for pictures 1 to 4 in play order; observedView is
	 * slot0, which both shows the first picture and starts the sequence once it is laid out.
	 */
	View slot1View, slot2View, slot3View, slot4View, observedView;
	/**
	 * Indices 0 to 4 line up with imageResIds and labels: picture i plays soundIds[i] and shows
	 * labels[i].
	 */
	int[] soundIds = new int[10];
	private int longAnimTime;
	SoundPool soundPool;
	int[] imageResIds;
	TextView titleView;
	String[] labels;
	Animator currentAnimator;
	private MediaPlayer mediaPlayer;
	private final Handler handler = new Handler();
	/**
	 * The latest zoom-in and zoom-out sets, kept so stopSequence can cancel them; each call of
	 * animateImageTo overwrites both.
	 */
	private Animator zoomInAnimator, zoomOutAnimator;
	private boolean soundPoolReleased;

	/**
	 * Releases the sound pool when the activity is paused.
	 */
	@Override
	protected void onPause() {
		if (isFinishing()) {
			// Stopping first means cancelling the return set, which sets its listener's cancelled
			// flag, so its end callback does not start another picture.
			stopSequence();
			if (soundPool != null) {
				soundPool.release();
			}
		}
		// Checks whether the top activity belongs to this application; the
		// sound pool is released in either case.
		Context mContext = getApplicationContext();
		ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> mRunningTask = mActivityManager.getRunningTasks(1);
		if (!mRunningTask.isEmpty()) {
			ActivityManager.RunningTaskInfo currentActivity;
			currentActivity = mRunningTask.get(0);
			if (!currentActivity.topActivity.getPackageName().equals(mContext.getPackageName())) {

				if (soundPool != null) {
					soundPool.release();
				}

			} else {
				if (soundPool != null) {
					soundPool.release();
				}

			}

		}

		// True when either release path above ran; onResume reads it to decide whether to rebuild.
		soundPoolReleased = isFinishing() || !mRunningTask.isEmpty();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared first, then the pool is rebuilt with the five sounds in the onCreate
		// order so each soundIds slot keeps its sound.
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), 2131034251, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), 2131034178, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), 2131034231, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), 2131034301, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), 2131034179, 1);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the inflated menu from being shown.
		getMenuInflater().inflate(2131623971, menu); 
		return false;
	}

	/**
	 * Loads the pictures, labels and sounds, and starts the picture sequence
	 * once the layout is ready.
	 * */

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903111);

		slot1View = findViewById(R.id.slot1);
		observedView = findViewById(R.id.slot0);

		slot2View = findViewById(R.id.slot2);
		slot3View = findViewById(R.id.slot3);
		slot4View = findViewById(R.id.slot4);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// Index i here pairs with labels[i] and soundIds[i]; the chain in animateImageTo walks
		// indices 0 to 4 in this order.
		imageResIds = new int[] { 2130837611, 2130837776,
				2130837989, 2130837978, 2130837802 };
		titleView = (TextView) this.findViewById(R.id.txt_title);
		labels = new String[] { "کیف", "فیل", "کفش", "صدف", "فلوت" };

		// The font is read from the app's assets and used by titleView for every picture's label.
		Typeface type = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		titleView.setTypeface(type);
		soundIds[0] = soundPool.load(getApplicationContext(), 2131034251, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), 2131034178, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), 2131034231, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), 2131034301, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), 2131034179, 1);

		// Slot bounds are only valid after layout, so the sequence starts from the first global
		// layout of slot0. The listener removes itself on that first call so later layouts do not
		// restart the chain; the version check picks the removal method available on the device's
		// API level.
		ViewTreeObserver.OnGlobalLayoutListener mGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
					observedView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					observedView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// Posted on the shared handler, so stopSequence can drop it if the activity
				// finishes during the 1500 ms wait.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						animateImageTo(observedView, imageResIds[0]);
					}
				}, 1500);

			}

		};

		observedView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
		longAnimTime = getResources().getInteger(android.R.integer.config_longAnimTime);
		ImageView show_picture_fe_menu_next = (ImageView) findViewById(2131558500);
		ImageView show_picture_fe_menu_back = (ImageView) findViewById(2131558501);
		// The first button goes to LearnAlphabet on Honeycomb and later, otherwise to
		// Test1Activity; the second returns to ShowPictureFe1Activity. Each finishes this
		// activity.
		show_picture_fe_menu_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureFe2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(2130903235, 2130903237);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureFe2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(2130903235, 2130903237);
					finish();
				}

			}
		});
		show_picture_fe_menu_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureFe2Activity.this, ShowPictureFe1Activity.class);
				startActivity(intent);
				overridePendingTransition(2130903238, 2130903236);
				finish();
			}
		});

	}

	/**
	 * Zooms the picture from the source view to fill the container, plays its
	 * sound and label, zooms it back and then continues with the next picture.
	 */
	final void animateImageTo(final View sourceView, final int resId) {
		// One zoomed_image view is reused for every picture; each call replaces its drawable with
		// resId.
		final ImageView flyImage = (ImageView) findViewById(R.id.zoomed_image);
		flyImage.setImageResource(resId);
		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		final int height = metrics.heightPixels;
		final int width = metrics.widthPixels;
		// Both rects are made relative to the container by subtracting its global offset, which
		// matches the translation values the animators set on the image inside it.
		sourceView.getGlobalVisibleRect(startBounds);
		findViewById(R.id.container).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);
		float startScale;
		// Widens the start rect to the container's aspect ratio, so a uniform scale fits. Example:
		// a 800x400 container and a 100x100 source. The container is wider, so startScale =
		// 100/400 = 0.25 and the scaled width is 200. The offset is (200-100)/2 = 50, giving a
		// start rect 200x100 wide. Both heights must be non-zero, or the float ratios become
		// infinite or NaN.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width()/ startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Container taller than the source: scale by width and stretch the rect vertically.
			// Example: a 400x800 container and a 100x100 source give startScale 100/400 = 0.25 and
			// height 200, so 50 px are added above and below. Equal ratios also land here with no
			// stretch.
			startScale = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}
		// The slot is hidden while its picture is zoomed and shown again when the return ends or
		// is cancelled. Pivot 0,0 makes scaling grow from the top-left corner, so translationX and
		// translationY equal the rect's left and top.
		ViewHelper.setAlpha(sourceView, 0f);
		flyImage.setVisibility(View.VISIBLE);
		ViewHelper.setPivotX(flyImage, 0f);
		ViewHelper.setPivotY(flyImage, 0f);

		// Zoom in from the source view to the container bounds.
		AnimatorSet change = new AnimatorSet();

		Log.e("gir kardan test", "111111");

		// The four animators run together from the stretched start rect at startScale to the
		// container's bounds at scale 1, over 1000 ms plus the platform long animation time.
		ObjectAnimator transX = ObjectAnimator.ofFloat(flyImage,
				"translationX", new float[] { startBounds.left, finalBounds.left });

		ObjectAnimator transY = ObjectAnimator.ofFloat(flyImage,
				"translationY", new float[] { startBounds.top, finalBounds.top });

		ObjectAnimator scalX = ObjectAnimator.ofFloat(flyImage,
				"scaleX", new float[] { startScale, 1f });

		ObjectAnimator scalY = ObjectAnimator.ofFloat(flyImage,
				"scaleY", new float[] { startScale, 1f });
		change.play(transX).with(transY).with(scalX).with(scalY);
		change.setDuration(1000 + longAnimTime);
		change.setInterpolator(new DecelerateInterpolator());
		change.addListener(new AnimatorListenerAdapter() {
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
		change.start();
		currentAnimator = change;
		zoomInAnimator = change;

		// Zoom back to the source view after a delay that grows per picture.
		final AnimatorSet returnChange = new AnimatorSet();

		// The return set is built and started right away, alongside the zoom-in, so its start
		// delay counts from now and must exceed the zoom-in's duration. Each back animator is
		// given only an end value: the start rect and startScale.
		ObjectAnimator transXBack = ObjectAnimator.ofFloat(flyImage, "translationX", new float[] { startBounds.left });

		ObjectAnimator transYBack = ObjectAnimator.ofFloat(flyImage, "translationY", new float[] { startBounds.top });

		ObjectAnimator scalXBack = ObjectAnimator.ofFloat(flyImage, "scaleX", new float[] { startScale });

		ObjectAnimator scalYBack = ObjectAnimator.ofFloat(flyImage, "scaleY", new float[] { startScale });
		returnChange.play(transXBack).with(transYBack).with(scalXBack).with(scalYBack);

		// Chooses the hold time, sound and label by matching resId against imageResIds. The delay
		// grows by 500 ms per picture, so after the 1000 + longAnimTime zoom-in the picture stays
		// full size for 2500 - 1000 = 1500 ms for the first and 4500 - 1000 = 3500 ms for the
		// fifth. A resId outside the array gets no sound, label, delay or duration here.
		if (resId == imageResIds[0]) {
			returnChange.setDuration(1000 + longAnimTime);
			returnChange.setStartDelay(2500 + longAnimTime);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
			titleView.setText(labels[0]);

		} else if (resId == imageResIds[1]) {
			returnChange.setDuration(1000 + longAnimTime);
			returnChange.setStartDelay(3000 + longAnimTime);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
			titleView.setText(labels[1]);
		}

		else if (resId == imageResIds[2]) {
			returnChange.setDuration(1000 + longAnimTime);
			returnChange.setStartDelay(3500 + longAnimTime);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
			titleView.setText(labels[2]);
		}

		else if (resId == imageResIds[3]) {
			returnChange.setDuration(1000 + longAnimTime);
			returnChange.setStartDelay(4000 + longAnimTime);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
			titleView.setText(labels[3]);

		}

		else if (resId == imageResIds[4]) {
			returnChange.setDuration(1000 + longAnimTime);
			returnChange.setStartDelay(4500 + longAnimTime);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
			titleView.setText(labels[4]);
		}

		returnChange.setInterpolator(new DecelerateInterpolator());
		// cancelled belongs to this call's listener and is set by onAnimationCancel; Animator also
		// calls onAnimationEnd after a cancel, so the flag keeps a cancelled return from chaining
		// the next picture.
		returnChange.addListener(new AnimatorListenerAdapter() {
			private boolean cancelled;

			@Override
			public void onAnimationEnd(Animator animation) {
				if (cancelled)
					return;
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(sourceView, 1f);
				flyImage.setVisibility(View.GONE);
				currentAnimator = null;
				// Picture i hands off to slot i+1 with image i+1 by calling animateImageTo again
				// from this callback.
				if (resId == imageResIds[0]) {
					Log.e("gir kardan test", "444444");
					animateImageTo(slot1View, imageResIds[1]);
				}
				else if (resId == imageResIds[1]) {
					animateImageTo(slot2View, imageResIds[2]);
				}
				else if (resId == imageResIds[2]) {
					animateImageTo(slot3View, imageResIds[3]);
				}
				else if (resId == imageResIds[3]) {
					animateImageTo(slot4View, imageResIds[4]);
				}
				else if (resId == imageResIds[4]) {
					// last picture: the sequence ends here
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				cancelled = true;
				ViewHelper.setAlpha(sourceView, 1f);
				flyImage.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		// zoomOutAnimator and currentAnimator now hold this call's return set, which stopSequence
		// cancels.
		returnChange.start();
		zoomOutAnimator = returnChange;

		currentAnimator = returnChange;

	}

	// Clears backgrounds, drawables and animations of the container's children.
	@Override
	protected void onStop() {
		super.onStop();
		// Teardown only runs when the activity is finishing.
		if (!isFinishing())
			return;
		FrameLayout layout = (FrameLayout) findViewById(R.id.container);
		layout.setBackgroundResource(0);
		// Every child is a View, so the last check always runs; an ImageButton also passes the
		// ImageView check, and nested RelativeLayout and LinearLayout children get one level of
		// their own children cleared.
		for (int i = 0; i < layout.getChildCount(); ++i) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView iv = (ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				iv.clearAnimation();
				iv.setImageDrawable(null);
				iv.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof Button) {
				Button btn = (Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				btn.setBackgroundResource(0);
			}
			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton imgbtn = (ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				imgbtn.setBackgroundResource(0);
				imgbtn.setImageDrawable(null);
			}
			if (layout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rl = (RelativeLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				rl.setBackgroundResource(0);
				for (int j = 0; j < rl.getChildCount(); ++j) {
					if (rl.getChildAt(j) instanceof ImageView) {
						ImageView iv = (ImageView) rl.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");
						iv.setBackgroundResource(0);
					}
				}
			}
			if (layout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				ll.setBackgroundResource(0);
				for (int j = 0; j < ll.getChildCount(); ++j) {
					if (ll.getChildAt(j) instanceof View) {
						View view = ll.getChildAt(j);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						view.setBackgroundResource(0);
						view.clearAnimation();
					}
				}
			}
			if (layout.getChildAt(i) instanceof View) {
				View view = layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				view.setBackgroundResource(0);
				view.clearAnimation();
			}
		}
	}

	private void stopSequence() {
		// A null token removes every pending callback and message on this handler, including the
		// delayed first start.
		handler.removeCallbacksAndMessages(null);
		// If a set is still pending or running, cancelling the return set fires its
		// onAnimationCancel, which restores the slot's alpha and hides the zoomed image.
		if (zoomInAnimator != null) {
			zoomInAnimator.cancel();
		}
		if (zoomOutAnimator != null) {
			zoomOutAnimator.cancel();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Repeats the stop from onPause; removing callbacks and cancelling ended animators a
		// second time changes nothing.
		stopSequence();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
}
