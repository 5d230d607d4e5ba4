/*
 * Plays a timed sequence that zooms each of five pictures from a card up to fill the screen
 * container, plays its sound and shows its word, then shrinks it back onto the card and moves on
 * to the next card. onCreate fills the parallel arrays pictureIds, words and soundIds. Once
 * startCard has been laid out, it starts the chain after 1.5 s. showPicture then calls itself from
 * the shrink animation's end listener, so each step triggers the next until the fifth picture. The
 * arrows finish this screen for a neighbouring one, and the lifecycle methods release the sound
 * pool and strip backgrounds when the activity is finishing.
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

public class ShowPictureDaal2Activity extends Activity {
	private MediaPlayer mediaPlayer;
	TextView wordLabel;
	SoundPool soundPool;
	/**
	 * pictureIds, words and soundIds are parallel: index i of each belongs to the same step, and
	 * showPicture finds the index by comparing pictureId with each pictureIds entry.
	 */
	int[] pictureIds;
	String[] words;
	View firstCard;
	View secondCard;
	View thirdCard;
	View fourthCard;
	View startCard;
	/**
	 * Sized 10, but onCreate fills only indices 0 to 4.
	 */
	int[] soundIds = new int[10];
	/**
	 * Platform long animation time, read in onCreate; showPicture adds fixed milliseconds to it
	 * for both durations and start delays.
	 */
	private int animDuration;
	/**
	 * Set to the animator set most recently started in showPicture; the end and cancel listeners
	 * of each set reset it to null.
	 */
	Animator runningAnimator;

	/**
	 * When finishing, removes the backgrounds and drawables of main_container's direct children, and the
	 * backgrounds one level inside RelativeLayout and LinearLayout children. The checks are not
	 * exclusive: every child also passes the final View check, so an ImageView goes through both
	 * its own branch and the generic one.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// A plain stop, such as moving to the background, keeps all views intact so the screen can
		// be shown again.
		if (!isFinishing()) {
			return;
		}
		FrameLayout frameLayout = (FrameLayout) this
				.findViewById(R.id.main_container);
		frameLayout.setBackgroundResource(0);

		for (int i = 0; i < frameLayout.getChildCount(); i++) {
			if (frameLayout.getChildAt(i) instanceof ImageView) {
				ImageView imageView = (ImageView) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageView");

				imageView.clearAnimation();
				imageView.setImageDrawable(null);
				imageView.setBackgroundResource(0);
			}
			if (frameLayout.getChildAt(i) instanceof Button) {
				Button button = (Button) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear Button");
				button.setBackgroundResource(0);
			}
			if (frameLayout.getChildAt(i) instanceof ImageButton) {
				ImageButton imageButton = (ImageButton) frameLayout
						.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ImageButton");
				imageButton.setBackgroundResource(0);
				imageButton.setImageDrawable(null);
			}
			if (frameLayout.getChildAt(i) instanceof RelativeLayout) {
				RelativeLayout rl = (RelativeLayout) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear rl");
				rl.setBackgroundResource(0);

				for (int j = 0; j < rl.getChildCount(); j++) {

					if (rl.getChildAt(j) instanceof ImageView) {

						ImageView imageView = (ImageView) rl.getChildAt(j);
						Log.e(this.getClass().getSimpleName(),
								"clear ImageView in rl");
						imageView.setBackgroundResource(0);
					}

				}

			}
			if (frameLayout.getChildAt(i) instanceof LinearLayout) {
				LinearLayout ll = (LinearLayout) frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear ll");
				ll.setBackgroundResource(0);

				for (int j = 0; j < ll.getChildCount(); j++) {

					if (ll.getChildAt(j) instanceof View) {

						View view = ll.getChildAt(j);
						Log.e(this.getClass().getSimpleName(),
								"clear view in ll");
						view.setBackgroundResource(0);
						view.clearAnimation();
					}

				}

			}
			if (frameLayout.getChildAt(i) instanceof View) {

				View view = frameLayout.getChildAt(i);
				Log.e(this.getClass().getSimpleName(), "clear view");
				view.setBackgroundResource(0);
				view.clearAnimation();

			}

		}

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showpicturedaal2);

		firstCard = findViewById(R.id.first_card);
		startCard = findViewById(R.id.start_card);
		secondCard = findViewById(R.id.second_card);
		thirdCard = findViewById(R.id.third_card);
		fourthCard = findViewById(R.id.fourth_card);

		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		pictureIds = new int[] { R.drawable.daal1, R.drawable.col1,
				R.drawable.sell1, R.drawable.tell1, R.drawable.kkaf1, };
		wordLabel = (TextView) findViewById(R.id.wordLabel);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(),
				"BKoodkBd.ttf");
		wordLabel.setTypeface(myTypeface);

		words = new String[] { "اردک", "دوچرخه", "رادیو", "داور",
				"خورشید", };

		soundIds[0] = soundPool.load(getApplicationContext(), R.raw.ardak2, 1);
		soundIds[1] = soundPool
				.load(getApplicationContext(), R.raw.daochrkhe, 1);
		soundIds[2] = soundPool.load(getApplicationContext(), R.raw.radio, 1);
		soundIds[3] = soundPool.load(getApplicationContext(), R.raw.davar2, 1);
		soundIds[4] = soundPool.load(getApplicationContext(), R.raw.khorsheed2,
				1);

		// showPicture measures the card with getGlobalVisibleRect, so it must wait until layout
		// has given startCard a size; the listener removes itself so the sequence starts only
		// once.
		startCard.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// removeOnGlobalLayoutListener exists only from JELLY_BEAN; older versions
						// need the older method name.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							startCard.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							startCard.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}
						// Created on the UI thread, so the Runnable runs there too; by then the
						// sounds loaded above have had 1.5 s to finish their asynchronous load.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								showPicture(startCard, pictureIds[0]);
							}
						}, 1500);
					}

				});

		animDuration = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		ImageView prevBtn = (ImageView) findViewById(R.id.prev_act);
		ImageView nextBtn = (ImageView) findViewById(R.id.next_act);

		prevBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// From HONEYCOMB on, the back arrow goes to LearnAlphabet, and before it to
				// Test1Activity; each path calls finish so this screen leaves the back stack.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					Intent nextScreen = new Intent(
							ShowPictureDaal2Activity.this,
							LearnAlphabet.class);
					startActivity(nextScreen);
					overridePendingTransition(R.anim.zoom_enter,
							R.anim.push_right_exit);
					finish();
				} else {
					Intent nextScreen = new Intent(
							ShowPictureDaal2Activity.this,
							Test1Activity.class);
					startActivity(nextScreen);
					overridePendingTransition(R.anim.zoom_enter,
							R.anim.push_right_exit);
					finish();
				}

			}

		});

		nextBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent nextScreen = new Intent(ShowPictureDaal2Activity.this,
						ShowPictureDe1Activity.class);
				startActivity(nextScreen);
				overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_forward);
				finish();
			}

		});

	}

	@Override
	protected void onPause() {
		// A pause that is not a finish keeps the pool, so the sounds can still play on return.
		if (isFinishing()) {
			if (soundPool != null)
				soundPool.release();
		}
		Context context = getApplicationContext();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares the package of the top task's top activity with this app's; in each branch the
		// pool is released only if the activity is finishing.
		List<RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
		if (!taskInfo.isEmpty()) {
			ComponentName topActivity;
			topActivity = taskInfo.get(0).topActivity;
			if (!topActivity.getPackageName().equals(context.getPackageName())) {
				if (soundPool != null && isFinishing()) {
					soundPool.release();
				}
			} else {
				if (soundPool != null && isFinishing())
					soundPool.release();
			}
		}
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.show_picture_daal2, menu);
		// Returning false means the inflated menu is not shown.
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

	/**
	 * Lays overlay_image, showing pictureId, over card's on-screen rectangle and grows it to fill
	 * main_container. After a delay that depends on the picture, it shrinks the image back onto
	 * the card. When that shrink ends, it restores the card and calls itself with the next card
	 * and picture: startCard with pictureIds[0], then firstCard through fourthCard with
	 * pictureIds[1] to [4].
	 */
	final void showPicture(final View card, final int pictureId) {

		final ImageView overlayImage = (ImageView) findViewById(R.id.overlay_image);
		overlayImage.setImageResource(pictureId);

		final Rect finalBounds = new Rect();
		final Rect startBounds = new Rect();
		final Point globalOffset = new Point();
		float startScale;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;

		// Both rectangles come back in window coordinates. globalOffset is the container's origin,
		// and subtracting it below puts both relative to the container, which is the space the
		// overlay's translation uses.
		card.getGlobalVisibleRect(startBounds);
		findViewById(R.id.main_container).getGlobalVisibleRect(
				finalBounds, globalOffset);

		startBounds.offset(-globalOffset.x, -globalOffset.y);
		finalBounds.offset(-globalOffset.x, -globalOffset.y);

		// finalAspect holds the container's width-to-height ratio and startAspect the card's.
		float finalAspect = (float) finalBounds.width()
				/ finalBounds.height();
		float startAspect = (float) startBounds.width()
				/ startBounds.height();

		// Widen the start bounds to the container's aspect ratio
		if (finalAspect > startAspect) {
			// Example: a 1080x1920 container (ratio 0.5625) and a 100x300 card (ratio 0.333). Then
			// startScale = 300/1920 ≈ 0.156, startWidth ≈ 169 and deltaWidth ≈ 34, so left and
			// right each move out by about 34.
			startScale = (float) startBounds.height()
					/ finalBounds.height();
			float startWidth = startScale * finalBounds.width();
			float deltaWidth = (startWidth - startBounds.width()) / 2;

			startBounds.left -= deltaWidth;
			startBounds.right += deltaWidth;
		} else {
			// Example: a 1080x1920 container (ratio 0.5625) and a 300x300 card (ratio 1.0) take
			// this branch. startScale = 300/1080 ≈ 0.278, startHeight ≈ 533 and deltaHeight ≈ 117,
			// so top moves up and bottom moves down by about 117.
			startScale = (float) startBounds.width()
					/ finalBounds.width();
			float startHeight = startScale * finalBounds.height();
			float deltaHeight = (startHeight - startBounds.height()) / 2;

			startBounds.top -= deltaHeight;
			startBounds.bottom += deltaHeight;
		}

		// The card is hidden while the overlay stands in for it; the shrink set's end or cancel
		// listener sets its alpha back to 1.
		ViewHelper.setAlpha(card, 0f);
		overlayImage.setVisibility(View.VISIBLE);

		// A top-left pivot makes scaling grow from the corner, so translating to bounds.left/top
		// together with scale lines the image up exactly with startBounds and finalBounds.
		ViewHelper.setPivotX(overlayImage, 0f);
		ViewHelper.setPivotY(overlayImage, 0f);
		AnimatorSet set = new AnimatorSet();

		Log.e("gir kardan test", "111111");
		set.play(ObjectAnimator.ofFloat(overlayImage, "translationX",
				startBounds.left, finalBounds.left))
				.with(ObjectAnimator.ofFloat(overlayImage, "translationY",
						startBounds.top, finalBounds.top))
				.with(ObjectAnimator.ofFloat(overlayImage, "scaleX", startScale, 1f))
				.with(ObjectAnimator.ofFloat(overlayImage, "scaleY", startScale, 1f));
		// The grow set lasts animDuration + 1000 ms; for example, with animDuration 500 it runs
		// 1.5 s.
		set.setDuration(animDuration + 1000);
		set.setInterpolator(new DecelerateInterpolator());
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "22222");
				runningAnimator = null;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "666666");
				runningAnimator = null;
			}
		});
		set.start();
		runningAnimator = set;

		// Shrinks the picture back onto the card after a delay
		final AnimatorSet finalSet = new AnimatorSet();
		// Only end values are given, so each animator reads its start value when the set actually
		// starts after the delay, that is, from the full-size state the grow set left.
		finalSet.play(ObjectAnimator
				.ofFloat(overlayImage, "translationX", startBounds.left))
				.with(ObjectAnimator.ofFloat(overlayImage, "translationY", startBounds.top))
				.with(ObjectAnimator.ofFloat(overlayImage, "scaleX", startScale))
				.with(ObjectAnimator.ofFloat(overlayImage, "scaleY", startScale));
		// Both sets start at once, so the picture stays full size for the start delay minus the
		// grow duration: 1500 ms for index 0, growing by 500 ms per index to 3500 ms for index 4.
		// Sound and word change as the grow begins. A pictureId matching none of the five gets no
		// sound, no word and no added delay.
		if (pictureId == pictureIds[0]) {
			finalSet.setDuration(animDuration + 1000);
			finalSet.setStartDelay(animDuration + 2500);
			// Priority 1, loop 0 (play once), rate 1f (normal speed).
			soundPool.play(soundIds[0], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[0]);
		} else if (pictureId == pictureIds[1]) {
			finalSet.setDuration(animDuration + 1000);
			finalSet.setStartDelay(animDuration + 3000);
			soundPool.play(soundIds[1], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[1]);
		} else if (pictureId == pictureIds[2]) {
			finalSet.setDuration(animDuration + 1000);
			finalSet.setStartDelay(animDuration + 3500);
			soundPool.play(soundIds[2], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[2]);
		} else if (pictureId == pictureIds[3]) {
			finalSet.setDuration(animDuration + 1000);
			finalSet.setStartDelay(animDuration + 4000);
			soundPool.play(soundIds[3], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[3]);
		} else if (pictureId == pictureIds[4]) {
			finalSet.setDuration(animDuration + 1000);
			finalSet.setStartDelay(animDuration + 4500);
			soundPool.play(soundIds[4], 100, 100, 1, 0, 1f);
			wordLabel.setText(words[4]);
		}

		finalSet.setInterpolator(new DecelerateInterpolator());
		finalSet.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				Log.e("gir kardan test", "333333");
				ViewHelper.setAlpha(card, 1f);
				overlayImage.setVisibility(View.GONE);
				runningAnimator = null;

				// Each step chains to the next card and picture; the pictureIds[4] branch does
				// nothing, so the sequence stops after the fifth picture. The call comes from a
				// listener callback, not a nested stack frame.
				if (pictureId == pictureIds[0]) {
					Log.e("gir kardan test", "444444");
					showPicture(firstCard, pictureIds[1]);
				} else if (pictureId == pictureIds[1]) {
					showPicture(secondCard, pictureIds[2]);
				} else if (pictureId == pictureIds[2]) {
					showPicture(thirdCard, pictureIds[3]);
				} else if (pictureId == pictureIds[3]) {
					showPicture(fourthCard, pictureIds[4]);
				} else if (pictureId == pictureIds[4]) {
				}

			}

			// A cancel restores the card and hides the overlay but does not go on to the next
			// picture.
			@Override
			public void onAnimationCancel(Animator animation) {
				Log.e("gir kardan test", "555555");
				ViewHelper.setAlpha(card, 1f);
				overlayImage.setVisibility(View.GONE);
				runningAnimator = null;

			}
		});
		finalSet.start();
		runningAnimator = finalSet;

	}
}
