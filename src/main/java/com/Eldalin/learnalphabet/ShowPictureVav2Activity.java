/*
 * Runs a timed picture sequence: after the first layout and a 1.5 s wait, a shared full-size image
 * zooms out of an anchor view, its word is shown and its sound played, and then it shrinks back so
 * the next of four slots takes its turn. animateToPicture drives each step and calls itself from
 * the end of the shrink, so the pictures, labels and sounds must stay in matching index order in
 * the three arrays built in onCreate. The chain checks isFinishing before each step. The two
 * buttons leave for the next or previous screen and finish this one, and onStop and onPause free
 * drawables and sounds only when finishing.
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

@SuppressWarnings("deprecation")
public class ShowPictureVav2Activity extends Activity {

	/**
	 * Base length for the zoom and shrink, read from the platform's long animation time; every
	 * duration and delay in animateToPicture adds a fixed offset to it.
	 */
	private int animDuration;
	/**
	 * Most recently started animator set; the listeners set it back to null when a set ends or is
	 * cancelled.
	 */
	Animator currentAnimator;

	/**
	 * anchorView carries the first picture and slot1 to slot4 the next four, in the order the
	 * chain visits them.
	 */
	View slot1, slot2, slot3, slot4, anchorView;
	TextView wordLabel;
	SoundPool soundPool;
	String[] wordLabels;

	/**
	 * Entry i is shown with wordLabels[i] and soundIds[i]; only the ids are compared, in
	 * animateToPicture, to pick the step.
	 */
	int[] pictureResIds;
	/**
	 * Filled from SoundPool.load; only the first five entries are used.
	 */
	int[] soundIds = new int[10];

	private MediaPlayer mediaPlayer;

	@Override
	protected void onStop() {
		super.onStop();
		// Cleanup runs only when the activity is going away for good, so a screen that is merely
		// hidden keeps its images.
		if (!isFinishing())
			return;

		FrameLayout layout = (FrameLayout) findViewById(R.id.FrameLayout11);

		layout.setBackgroundResource(0); // Frame Layout

		// Walks the frame's direct children and one level into RelativeLayout and LinearLayout
		// children, dropping images and backgrounds so the views stop holding their bitmaps. A
		// child can match several checks, since an ImageButton is also an ImageView and every
		// child is a View, so more than one block may clear it.
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView img = (ImageView) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageView");
				img.clearAnimation();
				img.setImageDrawable(null);
				img.setBackgroundResource(0);
			}

			if (layout.getChildAt(i) instanceof Button) {
				Button b = (Button) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear Button");
				b.setBackgroundResource(0);
			}

			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton ib = (ImageButton) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ImageButton");
				ib.setBackgroundResource(0);
				ib.setImageDrawable(null);
			}

			if (layout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout r = (RelativeLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear rl");
				r.setBackgroundResource(0);
				for (int n = 0; n < r.getChildCount(); n++) {
					if (r.getChildAt(n) instanceof ImageView) {
						ImageView im = (ImageView) r.getChildAt(n);
						Log.e(getClass().getSimpleName(), "clear ImageView in rl");
						im.setBackgroundResource(0);
					}
				}
			}

			if (layout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear ll");
				ll.setBackgroundResource(0);
				for (int n = 0; n < ll.getChildCount(); n++) {
					if (ll.getChildAt(n) instanceof View) {
						View vi = ll.getChildAt(n);
						Log.e(getClass().getSimpleName(), "clear view in ll");
						vi.setBackgroundResource(0);
						vi.clearAnimation();
					}

				}
			}

			if (layout.getChildAt(i) instanceof View) {
				View vv = layout.getChildAt(i);
				Log.e(getClass().getSimpleName(), "clear view");
				vv.setBackgroundResource(0);
				vv.clearAnimation();
			}

		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_picture_vav2);

		slot1 = findViewById(R.id.slot1);
		anchorView = findViewById(R.id.anchorImage);
		slot2 = findViewById(R.id.slot2);
		slot3 = findViewById(R.id.slot3);
		slot4 = findViewById(R.id.slot4);

		// Up to ten streams can play at once; loading runs in the background, and the first play
		// comes only after layout plus the 1.5 s delay below.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		pictureResIds = new int[] { R.drawable.farsi_01_wav2_01, R.drawable.farsi_01_wav2_04,
				R.drawable.farsi_01_wav2_02, R.drawable.farsi_01_wav2_03, R.drawable.farsi_01_wav2_05 };

		wordLabel = (TextView) findViewById(R.id.textWord);
		wordLabels = new String[] { "گاو", "داور", "سرو", "غواص", "وانت" };

		Typeface tf = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(tf);

		soundIds[0] = (soundPool.load(getApplicationContext(), R.raw.voice_b_wav2_01, 1));
		soundIds[1] = (soundPool.load(getApplicationContext(), R.raw.voice_b_wav2_02, 1));
		soundIds[2] = (soundPool.load(getApplicationContext(), R.raw.voice_b_wav2_03, 1));
		soundIds[3] = (soundPool.load(getApplicationContext(), R.raw.voice_b_wav2_04, 1));
		soundIds[4] = (soundPool.load(getApplicationContext(), R.raw.voice_b_wav2_05, 1));

		// Waits for the first layout pass so slot and frame bounds are measured before the zoom
		// reads them; the listener removes itself so later layouts do not restart the chain.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The removal method was renamed in Jelly Bean, so the old name is used on earlier
				// releases.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				// Starts the chain with the anchor view and the first picture, unless the activity
				// is already finishing by then.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (isFinishing())
							return;
						animateToPicture(anchorView, pictureResIds[0]);
					}
				}, 1500);
			}
		});

		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextButton = (ImageView) findViewById(R.id.btnNext);
		ImageView backButton = (ImageView) findViewById(R.id.btnClose);

		nextButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				// Honeycomb and later continue to LearnAlphabet and older releases to
				// Test1Activity; both branches finish this screen so it is removed from the back
				// stack.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(ShowPictureVav2Activity.this, LearnAlphabet.class);
					ShowPictureVav2Activity.this.startActivity(intent);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
				} else {
					Intent intent = new Intent(ShowPictureVav2Activity.this, Test1Activity.class);
					ShowPictureVav2Activity.this.startActivity(intent);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
				}
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to ShowPictureVav1Activity with the reverse transition and finishes this
				// screen.
				Intent intent = new Intent(ShowPictureVav2Activity.this, ShowPictureVav1Activity.class);
				ShowPictureVav2Activity.this.startActivity(intent);
				overridePendingTransition(R.anim.finishenter, R.anim.finishexit);
				finish();
			}// finish OnClick
		});
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		// The pool is released only while finishing, so a pause that is not final keeps the loaded
		// sounds.
		if ( isFinishing() && soundPool != null ){
			soundPool.release();
		}
		Context context = getApplicationContext();
		ActivityManager mngr = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		// Looks up the package of the top activity; in both branches a non-null pool is still
		// released only while finishing.
		List<ActivityManager.RunningTaskInfo> taskList = mngr
				.getRunningTasks(1);
		if (!taskList.isEmpty()) {
			ComponentName componentInfo = taskList.get(0).topActivity;
			if (componentInfo.getPackageName().equals(context.getPackageName())) {
				if ( soundPool != null && isFinishing() )
					soundPool.release();
			}else{
				if ( soundPool != null && isFinishing() )
					soundPool.release();
			}
		}
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu is inflated, but returning false means no options menu is shown.
		getMenuInflater().inflate(R.menu.show_picture_vav2, menu);
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player and clears the field so it is not released twice.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Zooms expanded_image from slot's on-screen bounds to fill FrameLayout11, plays the matching
	 * sound and shows the matching word, then after a hold shrinks it back over slot; the shrink's
	 * end listener calls this again with the next slot and picture. It must run after layout,
	 * since it reads visible rectangles.
	 */
	final void animateToPicture(final View slot, final int pictureResId) {

		final ImageView expandedImage = (ImageView) findViewById(R.id.expanded_image);
		expandedImage.setImageResource(pictureResId);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		final int fullScreen_Height = displayMetrics.heightPixels;
		final int fullScreen_Width = displayMetrics.widthPixels;

		// startBounds is the slot's visible rectangle and finalBounds the frame's, both in screen
		// coordinates; globalOffset receives the frame's screen origin.
		slot.getGlobalVisibleRect(startBounds);

		findViewById(R.id.FrameLayout11).getGlobalVisibleRect(finalBounds, globalOffset);

		// Shifting both by the frame origin measures them from the frame's corner, the space the
		// translation values below use.
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// Stretches startBounds to the frame's aspect ratio so one scale fits both axes. Example:
		// frame 1000x500, slot 100x100. Since 2 > 1, startScale = 100/500 = 0.2, startWidth = 200,
		// deltaWidth = 50, and startBounds becomes 200x100.
		float startScale;
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width()
				/ startBounds.height()) {
			startScale = (float) startBounds.height() / finalBounds.height();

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

		// Hiding the slot while the enlarged copy covers it makes the slot's own picture appear to
		// grow; the shrink's end and cancel listeners set it visible again.
		ViewHelper.setAlpha(slot, 0f);
		expandedImage.setVisibility(View.VISIBLE);

		// A top-left pivot keeps that corner at the translated position while scaling, matching
		// the left and top values animated below.
		ViewHelper.setPivotX(expandedImage, 0f);
		ViewHelper.setPivotY(expandedImage, 0f);

		AnimatorSet set = new AnimatorSet();

		Log.e("gir kardan test", "111111");
		// The zoom moves the image from the stretched start corner to the frame's corner while
		// scaling it from startScale to full size.
		set.play(ObjectAnimator.ofFloat(expandedImage, "translationX",
				new float[] { startBounds.left, finalBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top,
						finalBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScale, 1f }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScale, 1f }));
		set.setDuration(animDuration+1000);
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
		currentAnimator = set;

		final float startScaleFinal = startScale;

		// The shrink gives only end values, so each animator starts from the property's value when
		// it runs, which is the fully zoomed state once its start delay has passed.
		AnimatorSet returnSet = new AnimatorSet();
		returnSet.play(ObjectAnimator.ofFloat(expandedImage, "translationX",
				new float[] { startBounds.left }))
				.with(ObjectAnimator.ofFloat(expandedImage, "translationY", new float[] { startBounds.top }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleX", new float[] { startScaleFinal }))
				.with(ObjectAnimator.ofFloat(expandedImage, "scaleY", new float[] { startScaleFinal }));

		// The start delay grows by 500 ms per step while the zoom always takes animDuration+1000,
		// so the full-size hold is 1500 ms for the first picture, rising to 3500 ms for the fifth.
		// If the id matches none of the five, the shrink keeps default timing and no sound or
		// label is set.
		if (pictureResId == pictureResIds[0]) {
			returnSet.setDuration(animDuration+1000);
			returnSet.setStartDelay(animDuration+2500);
			// Both the zoom and the delayed shrink have already been started, so the sound and the
			// word come at the start of the zoom.
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			wordLabel.setText(wordLabels[0]);
		} else if (pictureResId == pictureResIds[1]) {
			returnSet.setDuration(animDuration+1000);
			returnSet.setStartDelay(animDuration+3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
			wordLabel.setText(wordLabels[1]);
		} else if (pictureResId == pictureResIds[2]) {
			returnSet.setDuration(animDuration+1000);
			returnSet.setStartDelay(animDuration+3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
			wordLabel.setText(wordLabels[2]);
		} else if (pictureResId == pictureResIds[3]) {
			returnSet.setDuration(animDuration+1000);
			returnSet.setStartDelay(animDuration+4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
			wordLabel.setText(wordLabels[3]);
		} else if (pictureResId == pictureResIds[4]) {
			returnSet.setDuration(animDuration+1000);
			returnSet.setStartDelay(animDuration+4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
			wordLabel.setText(wordLabels[4]);
		}
		returnSet.setInterpolator(new DecelerateInterpolator());
		returnSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {

				Log.e("gir kardan test", "333333");
				// Restores the slot and hides the copy before deciding whether to continue.
				ViewHelper.setAlpha(slot, 1f);
				expandedImage.setVisibility(View.GONE);
				currentAnimator = null;

				if (isFinishing())
					return;
				// Picture i on one view leads to picture i+1 on the next: anchor, then slot1 to
				// slot4. After the fifth picture nothing more is scheduled and the sequence stops.
				if (pictureResId == pictureResIds[0]) {
					Log.e("gir kardan test", "444444");
					animateToPicture(slot1, pictureResIds[1]);
				} else if (pictureResId == pictureResIds[1]) {
					animateToPicture(slot2, pictureResIds[2]);
				} else if (pictureResId == pictureResIds[2]) {
					animateToPicture(slot3, pictureResIds[3]);
				} else if (pictureResId == pictureResIds[3]) {
					animateToPicture(slot4, pictureResIds[4]);
				} else if (pictureResId == pictureResIds[4]) {

				}

			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				// A cancelled shrink restores the views but does not continue the chain.
				ViewHelper.setAlpha(slot, 1f);
				expandedImage.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});
		returnSet.start();
		currentAnimator = returnSet;
	}

}
