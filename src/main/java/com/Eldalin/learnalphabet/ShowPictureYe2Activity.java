/*
 * Runs a five-picture slideshow. Once the first thumbnail has been laid out and 1.5 s have passed,
 * each picture zooms from its thumbnail slot to fill the main frame. While it is shown, its word
 * appears in a bundled font and its clip plays from a SoundPool. After a delay that depends on the
 * step, it shrinks back, and its end listener starts the next slot. The pool is released in
 * onPause and rebuilt in onResume when soundPoolReleased is set. currentAnimator lets onDestroy
 * cancel a pending zoom, and onStop strips drawables from the frame's children when the activity
 * is finishing.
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

public class ShowPictureYe2Activity extends Activity {
	/**
	 * Replaced by a new instance in onResume after onPause released it, so the IDs in soundIds
	 * belong only to the current instance.
	 */
	SoundPool soundPool;
	/**
	 * Sized for ten, but only indices 0 to 4 are filled, and index i matches pictureIds[i] and
	 * words[i].
	 */
	int[] soundIds = new int[10];
	/**
	 * Order defines the slideshow sequence; animateToPicture identifies its step by comparing a
	 * resource id against these entries.
	 */
	int[] pictureIds;
	/**
	 * The five slot fields are the thumbnails the expanded image zooms out of and back into,
	 * visited first to fifth.
	 */
	View firstSlot;
	TextView wordLabel;
	String[] words;
	View secondSlot;
	View thirdSlot;
	View fourthSlot;
	View fifthSlot;
	/**
	 * Platform long animation time in milliseconds; every zoom duration and delay is an offset
	 * from it.
	 */
	private int animDuration;
	/**
	 * Holds the most recently started AnimatorSet; listeners null it on end or cancel, and
	 * onDestroy cancels it when non-null.
	 */
	Animator currentAnimator;
	private MediaPlayer mediaPlayer;
	/**
	 * Created in the layout callback; onDestroy removes its pending callbacks so the delayed first
	 * zoom cannot run after destruction.
	 */
	private Handler handler;
	/**
	 * Set by onPause when the running-task list is non-empty; it tells onResume to build a fresh
	 * pool.
	 */
	private boolean soundPoolReleased;

	/**
	 * Acts only when finishing. It clears backgrounds, images and animations from the frame's
	 * direct children and from one level inside nested layouts, dropping the views' references to
	 * their drawables.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing())
			return;
		FrameLayout mainLayout = (FrameLayout) findViewById(R.id.flAliphba);
		mainLayout.setBackgroundResource(0);
		// A child can match several checks: an ImageButton is also an ImageView, and every child
		// is a View. Such a child is cleared more than once, and the last check reaches every
		// child.
		for (int i = 0; i < mainLayout.getChildCount(); i++) {
			if (mainLayout.getChildAt(i) instanceof ImageView) {
				ImageView d = (ImageView) mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");
				d.clearAnimation();
				d.setImageDrawable(null);
				d.setBackgroundResource(0);
			}

			if (mainLayout.getChildAt(i) instanceof Button) {
				Button d = (Button) mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				d.setBackgroundResource(0);

			}

			if (mainLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton d = (ImageButton) mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				d.setBackgroundResource(0);
				d.setImageDrawable(null);

			}

			if (mainLayout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout d = (RelativeLayout) mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear rl");
				d.setBackgroundResource(0);
				for (int k = 0; k < d.getChildCount(); k++) {
					if (d.getChildAt(k) instanceof ImageView) {
						ImageView s = (ImageView) d.getChildAt(k);
						Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
						s.setBackgroundResource(0);
					}
				}
			}

			if (mainLayout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout d = (LinearLayout) mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ll");
				d.setBackgroundResource(0);
				for (int k = 0; k < d.getChildCount(); k++) {
					if (d.getChildAt(k) instanceof View) {
						View s = d.getChildAt(k);
						Log.e(this.getClass().getSimpleName(), "clear view in ll");
						s.setBackgroundResource(0);
						s.clearAnimation();
					}
				}
			}

			if (mainLayout.getChildAt(i) instanceof View) {
				View v1 = mainLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear view");
				v1.setBackgroundResource(0);
				v1.clearAnimation();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_alphabet);

		secondSlot = findViewById(R.id.second_thumb);
		firstSlot = findViewById(R.id.first_thumb);
		thirdSlot = findViewById(R.id.third_thumb);
		fourthSlot = findViewById(R.id.fourth_thumb);
		fifthSlot = findViewById(R.id.fifth_thumb);

		// Allows ten simultaneous streams on the music stream; load returns an ID at once while
		// the clip is prepared.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureIds = new int[]{R.drawable.kik, R.drawable.peiaz, R.drawable.cheai, R.drawable.yekhchaal, R.drawable.eienak};

		wordLabel = (TextView) findViewById(R.id.txt_word_label);
		words = new String[]{"کیک", "پیاز", "چای", "یخچال", "عینک"};
		Typeface tf = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(tf);
		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.yeck, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.yepiaz, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.yecheai, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.yeyekhchaal, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.yeayenak, 1);

		// Waits for a layout pass so the thumbnails have real bounds before getGlobalVisibleRect
		// reads them; the listener removes itself so the slideshow starts only once.
		firstSlot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener exists only from Jelly Bean on; older versions must
				// use the deprecated name.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					firstSlot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					firstSlot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}

				handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						animateToPicture(firstSlot, pictureIds[0]);
					}
				}, 1500);
			}
		});

		// Used only from animateToPicture, which first runs 1.5 s after layout, so assigning it
		// here is early enough.
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView imgBackMain = (ImageView) findViewById(R.id.img_back_main_activity);
		ImageView imgBackYe1 = (ImageView) findViewById(R.id.img_back_yo1_activity);

		imgBackMain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// From Honeycomb on, this button returns to LearnAlphabet, and on older versions
				// to Test1Activity. Each branch finishes this activity so it is not left on the
				// back stack.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureYe2Activity.this, LearnAlphabet.class);
					startActivity(intent);
					overridePendingTransition(R.anim.open_main, R.anim.close_next);
					ShowPictureYe2Activity.this.finish();
				} else {
					Intent intent = new Intent(ShowPictureYe2Activity.this, Test1Activity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.open_main, R.anim.close_next);
					ShowPictureYe2Activity.this.finish();
				}

			}
		});

		imgBackYe1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowPictureYe2Activity.this, ShowPictureYe1Activity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.open_next, R.anim.close_main);
				ShowPictureYe2Activity.this.finish();
			}
		});
	}

	/**
	 * The pool is released when finishing and again in both branches of the top-task comparison.
	 * Whenever getRunningTasks returns an entry, the pool is released and flagged for rebuilding;
	 * with an empty list and no finish, it is kept.
	 */
	@Override
	protected void onPause() {
		if (isFinishing())
			if (soundPool != null)
				soundPool.release();

		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> services = activityManager.getRunningTasks(1);
		if (!services.isEmpty()) {
			if (!services.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null)
					soundPool.release();
			} else {
				if (soundPool != null)
					soundPool.release();
			}
			soundPoolReleased = true;
		}
		super.onPause();
	}

	/**
	 * Reloads the same five clips into the same slots so soundIds stays aligned with pictureIds
	 * and words.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (soundPoolReleased) {
			soundPoolReleased = false;
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
			soundIds[0] = soundPool.load(getApplicationContext(), R.raw.yeck, 1);
			soundIds[1] = soundPool.load(getApplicationContext(), R.raw.yepiaz, 1);
			soundIds[2] = soundPool.load(getApplicationContext(), R.raw.yecheai, 1);
			soundIds[3] = soundPool.load(getApplicationContext(), R.raw.yeyekhchaal, 1);
			soundIds[4] = soundPool.load(getApplicationContext(), R.raw.yeayenak, 1);
		}
	}

	/**
	 * The menu is inflated, but returning false keeps it from being shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.test, menu);
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
		if (currentAnimator != null)
			currentAnimator.cancel();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Zooms the shared expanded_image from the thumbnail's bounds to the frame's bounds, plays the
	 * clip and sets the label. It then starts a delayed zoom back, whose end begins the next slot.
	 * ResourceId must equal one of pictureIds; otherwise no clip, label or following step results.
	 */
	final void animateToPicture(final View view, final int ResourceId) {
		final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
		expandedImageView.setImageResource(ResourceId);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();
		final float startScaleFinal;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int heightPixels = metrics.heightPixels;
		int widthPixels = metrics.widthPixels;

		// Both rectangles are shifted into frame-local coordinates because the translation values
		// are relative to the frame; a thumbnail at global (100, 300) in a frame at (0, 50) starts
		// at (100, 250).
		view.getGlobalVisibleRect(startBounds);
		findViewById(R.id.flAliphba).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Stretches the start box to the frame's aspect ratio so a uniform scale keeps
		// proportions. Example: a 1000x500 frame and a 200x200 thumbnail give scale 200/500 = 0.4
		// and start width 400. The delta is (400 - 200) / 2 = 100, so the box grows to 400x200.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
			startScaleFinal = (float) startBounds.height() / finalBounds.height();
			float startWidth = startScaleFinal * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;
			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			startScaleFinal = (float) startBounds.width() / finalBounds.width();
			float startHeight = startScaleFinal * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;
			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}
		// Hide the thumbnail and show the zoomed-in view. When the animation
		// begins,
		// it will position the zoomed-in view in the place of the thumbnail.
		ViewHelper.setAlpha(view, 0f);
		// The expanded view is made visible before its transforms are applied by the animation.
		expandedImageView.setVisibility(View.VISIBLE);

		// Pivot at the top-left so that translating to startBounds.left/top and scaling by
		// startScaleFinal overlays the start box exactly.
		ViewHelper.setPivotX(expandedImageView, 0);
		ViewHelper.setPivotY(expandedImageView, 0);

		AnimatorSet set = new AnimatorSet();
		Log.e("gir kardan test", "111111");
		set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", startBounds.left, finalBounds.left)).with(ObjectAnimator.ofFloat(expandedImageView, "translationY", startBounds.top, finalBounds.top)).with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScaleFinal, 1f)).with(
				ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScaleFinal, 1f));
		// Zoom-in length is animDuration plus 1000 ms, under a decelerating curve.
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
		// This reference is replaced by the zoom-back set a few lines later.
		currentAnimator = set;

		// Zoom back to the thumbnail after a delay, then continue with the next picture
		set = new AnimatorSet();

		// Each single-value ObjectAnimator animates from the property's current value back to the
		// thumbnail's position and scale. The set starts right away but waits out its start delay.
		set.play(ObjectAnimator.ofFloat(expandedImageView, "translationX", startBounds.left)).with(ObjectAnimator.ofFloat(expandedImageView, "translationY", startBounds.top)).with(ObjectAnimator.ofFloat(expandedImageView, "scaleX", startScaleFinal)).with(ObjectAnimator.ofFloat(expandedImageView, "scaleY", startScaleFinal));

		// Each step waits 500 ms longer, from animDuration + 2500 for the first picture to
		// animDuration + 4500 for the fifth. Since zoom-in takes animDuration + 1000, a picture
		// stays full size for 1500 ms at step one and 3500 ms at step five.
		if (ResourceId == pictureIds[0]) {
			set.setDuration(animDuration + 1000);
			set.setStartDelay(animDuration + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1);
			wordLabel.setText(words[0]);
		} else if (ResourceId == pictureIds[1]) {
			set.setDuration(animDuration + 1000);
			set.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1);
			wordLabel.setText(words[1]);

		} else if (ResourceId == pictureIds[2]) {
			set.setDuration(animDuration + 1000);
			set.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1);
			wordLabel.setText(words[2]);

		} else if (ResourceId == pictureIds[3]) {
			set.setDuration(animDuration + 1000);
			set.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1);
			wordLabel.setText(words[3]);

		} else if (ResourceId == pictureIds[4]) {
			set.setDuration(animDuration + 1000);
			set.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1);
			wordLabel.setText(words[4]);
		}

		set.setInterpolator(new DecelerateInterpolator());
		// When the zoom back ends, the thumbnail is restored and the overlay is hidden before the
		// next slot is started. The isFinishing check stops the chain once the activity is
		// leaving, and the fifth picture ends the sequence.
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(view, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;

				if (isFinishing())
					return;
				if (ResourceId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					animateToPicture(secondSlot, pictureIds[1]);

				} else if (ResourceId == pictureIds[1]) {
					animateToPicture(thirdSlot, pictureIds[2]);

				} else if (ResourceId == pictureIds[2]) {
					animateToPicture(fourthSlot, pictureIds[3]);

				} else if (ResourceId == pictureIds[3]) {
					animateToPicture(fifthSlot, pictureIds[4]);

				} else if (ResourceId == pictureIds[4]) {

				}

			}

			// Cancellation restores the thumbnail and overlay but does not advance to the next
			// picture.
			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(view, 1f);
				expandedImageView.setVisibility(View.GONE);
				currentAnimator = null;
			}

		});
		set.start();
		currentAnimator = set;

	}
}
