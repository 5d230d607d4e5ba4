/*
 * Plays a timed sequence of five word pictures, each one zooming out of a small slot view to fill
 * the picture frame, then shrinking back. While the picture is enlarged, the matching word sound
 * plays and the word's text is shown. The sequence starts 1500 ms after the first layout pass.
 * From then on, animatePictureTo calls itself from the end listener of each shrink animation to
 * move to the next picture. The arrays pictureIds, soundIds and wordTexts are matched by index.
 * Two image buttons leave for the next or previous screen and finish this one.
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

public class Showpicturee2 extends Activity {
	SoundPool soundPool;
	/**
	 * Holds the sample ids returned by SoundPool.load, not raw resource ids. Only indices 0–4 are
	 * filled, in the same order as pictureIds and wordTexts, so the branches in animatePictureTo
	 * can pick the sound by the picture's position.
	 */
	int[] soundIds = new int[10];
	View firstSlot, secondSlot, thirdSlot, fourthSlot, startSlot;

	int[] pictureIds;

	TextView wordLabel;
	String[] wordTexts;

	private int animDuration;
	/**
	 * The set most recently started by animatePictureTo. The end and cancel listeners reset it to
	 * null.
	 */
	Animator currentAnimator;

	private MediaPlayer mediaPlayer;

	@Override
	protected void onStop() {
		super.onStop();
		if (!isFinishing()) {
			return;
		}
		FrameLayout layout = (FrameLayout) this.findViewById(R.id.pictureFrame);
		layout.setBackgroundResource(0);
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (layout.getChildAt(i) instanceof ImageView) {
				ImageView vw = (ImageView) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");

				vw.clearAnimation();
				vw.setImageDrawable(null);
				vw.setBackgroundResource(0);
			}

			if (layout.getChildAt(i) instanceof Button) {
				Button bt = ((Button) layout.getChildAt(i));
				Log.e(this.getClass().getSimpleName(), "clear Button");
				bt.setBackgroundResource(0);
			}

			if (layout.getChildAt(i) instanceof ImageButton) {
				ImageButton ib = (ImageButton) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				ib.setBackgroundResource(0);
				ib.setImageDrawable(null);

			}

			if (layout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rl1 = (RelativeLayout) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear rl");
				rl1.setBackgroundResource(0);
				for (int j = 0; j < rl1.getChildCount(); j++) {
					if (rl1.getChildAt(j) instanceof ImageView) {
						ImageView vw = (ImageView) rl1.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear ImageView in rl");
						vw.setBackgroundResource(0);
					}
				}

			}

			if (layout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout rl1 = (LinearLayout) layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ll");
				rl1.setBackgroundResource(0);
				for (int j = 0; j < rl1.getChildCount(); j++) {
					if (rl1.getChildAt(j) instanceof View) {
						View vw = rl1.getChildAt(j);
						Log.e(this.getClass().getSimpleName(), "clear view in ll");
						vw.setBackgroundResource(0);
						vw.clearAnimation();
					}
				}

			}
			// Every child passes this check, so every direct child of the frame gets its
			// background cleared and its animation stopped, in addition to any type-specific
			// branch above.
			if (layout.getChildAt(i) instanceof View) {
				View vw = layout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear view");
				vw.setBackgroundResource(0);
				vw.clearAnimation();
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showpicturee2);

		firstSlot = findViewById(R.id.firstpict1);
		startSlot = findViewById(R.id.startpict);
		secondSlot = findViewById(R.id.picture2);
		thirdSlot = findViewById(R.id.picture3);
		fourthSlot = findViewById(R.id.picture4);

		// Allows up to 10 simultaneous streams on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		pictureIds = new int[] { R.drawable.khane, R.drawable.panjere, R.drawable.parvane, R.drawable.eskie, R.drawable.derakht };

		wordLabel = (TextView) findViewById(R.id.wordLabel);
		wordTexts = new String[] { "خانه", "پنجره", "پروانه", "اسکی", "درخت" };
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "BKoodkBd.ttf");
		wordLabel.setTypeface(typeFace);

		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.khane, 1);
		soundIds[1] = soundPool.load(getApplicationContext(), R.raw.panjereh, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.parvaneh, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.skiy, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.derakht, 1);

		// View bounds are only meaningful after layout, so the first zoom waits for startSlot's
		// first global layout pass. It then waits a further 1500 ms.
		startSlot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on its first callback so the sequence starts only
				// once. The older method name is used below Jelly Bean, where
				// removeOnGlobalLayoutListener is not available.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					startSlot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					startSlot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animatePictureTo(startSlot, pictureIds[0]);
					}
				}, 1500);
			}
		});

		// The system's long animation time is the base for every duration and start delay in
		// animatePictureTo.
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);

		ImageView nextBtn = (ImageView) findViewById(R.id.nextPage);
		ImageView listBtn = (ImageView) findViewById(R.id.back);

		nextBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The target screen depends on the platform level: Honeycomb and newer go to
				// LearnAlphabet, and older versions go to Test1Activity.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent mainIntent = new Intent(Showpicturee2.this, LearnAlphabet.class);

					Showpicturee2.this.startActivity(mainIntent);


					// The transition is overridden right after startActivity so that the slide
					// animations apply to this switch. finish then removes this screen from the
					// back stack.
					Showpicturee2.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
					Showpicturee2.this.finish();
				} else {
					Intent mainIntent = new Intent(Showpicturee2.this, Test1Activity.class);

					Showpicturee2.this.startActivity(mainIntent);


					Showpicturee2.this.overridePendingTransition(R.anim.push_up_in, R.anim.push_down_out);
					Showpicturee2.this.finish();
				}
			}
		});
		listBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent mainIntent = new Intent(Showpicturee2.this, Showpicturee1.class);
				Showpicturee2.this.startActivity(mainIntent);

				Showpicturee2.this.overridePendingTransition(R.anim.push_up_out, R.anim.push_down_in);
				Showpicturee2.this.finish();
			}
		});

	}

	@Override
	protected void onPause() {
		// When finishing, the pool is released here and again in onDestroy. Otherwise only the
		// streams are paused.
		if (this.isFinishing()) {
			if (soundPool != null) {
				soundPool.release();
			}
		}
		Context context = getApplicationContext();
		ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most the front task. An empty list skips the pause.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName componentInfo = taskInfo.get(0).topActivity;
			if (!componentInfo.getPackageName().equals(context.getPackageName())) {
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
		// autoResume restarts only the streams that autoPause paused in onPause.
		if (soundPool != null) {
			soundPool.autoResume();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_showpicturee2, menu);
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (soundPool != null) {
			soundPool.release();
		}

	}

	// Zooms the picture from the given slot to the full frame and back, then
	// continues with the next picture in the sequence.
	final void animatePictureTo(final View view, final int pictureId) {
		// One overlay ImageView is reused for every picture. Each call swaps its image, and the
		// end or cancel listener of the shrink hides it again.
		final ImageView flyingView = (ImageView) findViewById(R.id.flyingView);
		flyingView.setImageResource(pictureId);

		final Rect startBounds = new Rect();
		final Rect finalBounds = new Rect();
		final Point globalOffset = new Point();

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;

		// Offsetting both rectangles by the frame's global offset makes them relative to the
		// frame's top-left corner, which is the origin the translation values below use.
		view.getGlobalVisibleRect(startBounds);
		findViewById(R.id.pictureFrame).getGlobalVisibleRect(finalBounds, globalOffset);
		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		float startScale;
		// This widens or heightens startBounds to the frame's aspect ratio so the scale is
		// uniform. For example, with an 800×400 frame and a 100×100 slot, ratio 2 > 1, so
		// startScale = 100/400 = 0.25 and startWidth = 200. That gives deltaWidth = 50, so the
		// start rectangle grows to 200×100.
		if ((float) finalBounds.width() / finalBounds.height() > (float) startBounds.width() / startBounds.height()) {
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

		// The slot is made transparent while its enlarged copy moves. Pivots at 0,0 make scaling
		// grow from the top-left corner, matching the translation to startBounds.left and
		// startBounds.top.
		ViewHelper.setAlpha(view, 0f);
		flyingView.setVisibility(View.VISIBLE);
		ViewHelper.setPivotX(flyingView, 0f);
		ViewHelper.setPivotY(flyingView, 0f);

		// Animate the four positioning/sizing properties in parallel.
		AnimatorSet set1 = new AnimatorSet();
		Log.e("gir kardan test", "111111");

		ObjectAnimator xIn = ObjectAnimator.ofFloat(flyingView, "translationX", startBounds.left, finalBounds.left);
		ObjectAnimator yIn = ObjectAnimator.ofFloat(flyingView, "translationY", startBounds.top, finalBounds.top);
		ObjectAnimator scaleXIn = ObjectAnimator.ofFloat(flyingView, "scaleX", startScale, 1f);
		ObjectAnimator scaleYIn = ObjectAnimator.ofFloat(flyingView, "scaleY", startScale, 1f);
		set1.play(xIn).with(yIn).with(scaleXIn).with(scaleYIn);
		// The zoom-in lasts animDuration + 1000 ms.
		set1.setDuration(animDuration + 1000);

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

		final float startScaleFinal = startScale;
		AnimatorSet set2 = new AnimatorSet();
		// Each of these animators has only a target value, so it animates from the property's
		// value when set2 actually begins (after its start delay, the full-size values left by
		// set1) back to the slot's position and scale.
		ObjectAnimator xOut = ObjectAnimator.ofFloat(flyingView, "translationX", startBounds.left);
		ObjectAnimator yOut = ObjectAnimator.ofFloat(flyingView, "translationY", startBounds.top);
		ObjectAnimator scaleXOut = ObjectAnimator.ofFloat(flyingView, "scaleX", startScaleFinal);
		ObjectAnimator scaleYOut = ObjectAnimator.ofFloat(flyingView, "scaleY", startScaleFinal);
		set2.play(xOut).with(yOut).with(scaleXOut).with(scaleYOut);
		// The value passed to set2.setStartDelay rises by 500 per picture, from 2500 to 4500
		// above animDuration. A pictureId that matches no entry gets no sound, no word and none
		// of these values.
		if (pictureId == pictureIds[0]) {
			// Timing example with animDuration = D: set1 ends at D + 1000 and this set begins at D
			// + 2500, so the first picture stays at full size for 1500 ms. The fifth picture,
			// starting at D + 4500, stays for 3500 ms. Sound and text are set at the start of the
			// call, during the zoom-in.
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 2500);
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[0]);
		} else if (pictureId == pictureIds[1]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[1]);
		} else if (pictureId == pictureIds[2]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[2]);
		} else if (pictureId == pictureIds[3]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[3]);
		} else if (pictureId == pictureIds[4]) {
			set2.setDuration(animDuration + 1000);
			set2.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1.0f);
			wordLabel.setText(wordTexts[4]);
		}

		set2.setInterpolator(new DecelerateInterpolator());
		set2.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(view, 1f);
				flyingView.setVisibility(View.GONE);
				currentAnimator = null;

				// Each finished shrink starts the next picture from the next slot. After
				// pictureIds[4] nothing follows, so the sequence stops there.
				if (pictureId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					animatePictureTo(firstSlot, pictureIds[1]);
				} else if (pictureId == pictureIds[1]) {
					animatePictureTo(secondSlot, pictureIds[2]);
				} else if (pictureId == pictureIds[2]) {
					animatePictureTo(thirdSlot, pictureIds[3]);
				} else if (pictureId == pictureIds[3]) {
					animatePictureTo(fourthSlot, pictureIds[4]);
				} else if (pictureId == pictureIds[4]) {

				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				// A cancel restores the slot and hides the overlay but does not start the next
				// picture, so the chain ends.
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(view, 1f);
				flyingView.setVisibility(View.GONE);
				currentAnimator = null;
			}
		});

		set2.start();
		// This replaces the reference to set1 right away, while set1 is still running.
		currentAnimator = set2;
	}

}
